package com.garnorio.ccpay.view.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;


import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.app.community.CommunitySubjectDetailActivity;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.standin.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Praising a subject or a comment on its page: the count goes up once; a second praise is refused, locally or by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPraiseTest {

    private static final String SEED = "{\"accounts\":[{\"username\":\"player1\",\"password\":\"pass123\"}],"
            + "\"subjects\":[{\"subjectId\":\"s1\",\"title\":\"攻略\",\"praiseCount\":4}],"
            + "\"comments\":[{\"commentId\":\"c1\",\"subjectId\":\"s1\",\"content\":\"有用\",\"floor\":1,\"praiseCount\":2}]}";

    private BackendServer server;

    @After
    public void stopServer() {
        SDK.getInstance().logout();
        server.stop();
    }


    private GameActivity loggedInHost() throws Exception {
        return UserSession.logIn(server = BackendServer.start(SEED), "player1", "pass123");
    }

    /** The praise view of the header of a subject's page opened as an activity row opens it, once it shows the count. */
    private static CommunitySubjectPraiseView praiseView(GameActivity host, String count) throws Exception {
        CommunitySubjectDetailActivity page = subjectPage(host);
        CommunitySubjectPraiseView view = page.findViewById(R.id.lion_activity_community_subject_detail_header_praise);
        UserSession.waitFor(() -> count.contentEquals(view.getText()));
        return view;
    }

    private static CommunitySubjectDetailActivity subjectPage(GameActivity host) {
        CommunityNavigator.startSubjectDetail(host, "攻略", "s1");
        return Robolectric.buildActivity(CommunitySubjectDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void praiseCountsOnceAndASecondTapIsRefusedLocally() throws Exception {
        GameActivity host = loggedInHost();
        CommunitySubjectPraiseView view = praiseView(host, "4");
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
        CommunitySubjectPraiseView first = praiseView(host, "4");
        first.performClick();
        UserSession.waitFor(() -> first.isSelected());
        // A page opened later shows the server's count but not that this player praised it.
        CommunitySubjectPraiseView later = praiseView(host, "5");
        assertEquals(false, later.isSelected());
        later.performClick();
        UserSession.waitFor(() -> later.isSelected());
        assertTrue(later.isSelected());
        assertEquals("5", later.getText().toString());
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void praisingACommentOnTheSubjectsPageCountsIt() throws Exception {
        CommunitySubjectDetailActivity page = subjectPage(loggedInHost());
        ListView list = page.findViewById(R.id.lion_layout_listview);
        UserSession.waitFor(() -> list != null && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        CommunitySubjectPraiseView praise = row.findViewById(R.id.lion_layout_comment_item_info_praise);
        assertEquals("2", praise.getText().toString());
        praise.performClick();
        UserSession.waitFor(() -> praise.isSelected());
        assertEquals("3", praise.getText().toString());
    }
}
