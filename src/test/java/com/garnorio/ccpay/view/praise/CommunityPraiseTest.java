package com.garnorio.ccpay.view.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.AccountLoginRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.standin.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Praising a subject: the count goes up once; a second praise is refused, locally or by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPraiseTest {

    private static final String SEED = "{\"accounts\":[{\"username\":\"player1\",\"password\":\"pass123\"}],"
            + "\"subjects\":[{\"subjectId\":\"s1\",\"title\":\"攻略\",\"praiseCount\":4}]}";

    private BackendServer server;

    @After
    public void stopServer() {
        SDK.getInstance().logout();
        server.stop();
    }


    private GameActivity loggedInHost() throws Exception {
        server = BackendServer.start(SEED);
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        java.util.concurrent.atomic.AtomicBoolean loggedIn = new java.util.concurrent.atomic.AtomicBoolean();
        new AccountLoginRequest(host, "player1", "pass123", new EmptyRequestListener() {
            @Override
            public void onSuccess(Object result) {
                SDK.getInstance().onLoginSuccess((SdkUser) ((Pair) result).second);
                loggedIn.set(true);
            }
        }).postRequest();
        UserSession.waitFor(loggedIn::get);
        return host;
    }

    private static CommunitySubjectPraiseView praiseView(GameActivity host) throws Exception {
        CommunitySubjectPraiseView view = new CommunitySubjectPraiseView(host);
        SubjectBean subject = new SubjectBean(new JSONObject("{\"subjectId\":\"s1\",\"praiseCount\":4}"));
        view.setPraiseData(subject.praiseCount, subject.praised, subject.subjectId, subject);
        return view;
    }

    @Test
    public void praiseCountsOnceAndASecondTapIsRefusedLocally() throws Exception {
        GameActivity host = loggedInHost();
        CommunitySubjectPraiseView view = praiseView(host);
        view.performClick();
        UserSession.waitFor(() -> view.isSelected());
        assertEquals("5", view.getText().toString());
        view.performClick();
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals("5", view.getText().toString());
    }

    @Test
    public void praiseTheServerAlreadyHasMarksItWithoutCounting() throws Exception {
        GameActivity host = loggedInHost();
        CommunitySubjectPraiseView first = praiseView(host);
        first.performClick();
        UserSession.waitFor(() -> first.isSelected());
        // Another view of the same subject that still shows it unpraised, as a stale list row would.
        CommunitySubjectPraiseView stale = praiseView(host);
        stale.performClick();
        UserSession.waitFor(() -> stale.isSelected());
        assertTrue(stale.isSelected());
        assertEquals("4", stale.getText().toString());
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
    }
}
