package com.garnorio.ccpay.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.HelpActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.AccountLoginRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.navigation.HelpNavigator;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.standin.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/** Help opens from the host: the questions are listed, and feedback is sent or refused as too short. */
@RunWith(RobolectricTestRunner.class)
public class HelpAreaTest {

    private BackendServer server;

    @After
    public void stopServer() {
        SDK.getInstance().logout();
        server.stop();
    }


    private HelpActivity openHelp(int index) throws Exception {
        server = BackendServer.start("{\"accounts\":[{\"username\":\"player1\",\"password\":\"pass123\"}],"
                + "\"help\":[{\"title\":\"怎么充值？\",\"content\":\"在个人中心点充值\"}]}");
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        AtomicBoolean loggedIn = new AtomicBoolean();
        new AccountLoginRequest(host, "player1", "pass123", new EmptyRequestListener() {
            @Override
            public void onSuccess(Object result) {
                SDK.getInstance().onLoginSuccess((SdkUser) ((Pair) result).second);
                loggedIn.set(true);
            }
        }).postRequest();
        UserSession.waitFor(loggedIn::get);
        HelpNavigator.startHelpActivity(host, index);
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(HelpActivity.class, next).setup().get();
    }

    @Test
    public void helpListsItsQuestions() throws Exception {
        HelpActivity page = openHelp(0);
        ListView list = (ListView) page.findViewById(R.id.lion_layout_listview);
        UserSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.lion_layout_title_help);
        assertEquals("怎么充值？", title.getText().toString());
    }

    @Test
    public void feedbackTooShortIsRefusedAndAcceptedFeedbackClearsTheForm() throws Exception {
        HelpActivity page = openHelp(1);
        TextView content = (TextView) page.findViewById(R.id.lion_fragment_feedback_content);
        content.setText("卡");
        page.findViewById(R.id.lion_fragment_feedback_commit).performClick();
        assertEquals("反馈内容至少2个字", ShadowToast.getTextOfLatestToast());
        content.setText("登录后卡顿");
        page.findViewById(R.id.lion_fragment_feedback_commit).performClick();
        UserSession.waitFor(() -> content.getText().length() == 0);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
