package com.garnorio.ccpay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.SystemMsgListActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.dialog.LoginDialog;
import com.garnorio.ccpay.dialog.NoticeDetailDialog;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.FwHelper;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.standin.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** System messages open from the user centre's message entry and list what the server keeps; the unread count and the login notice. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgAreaTest {

    private BackendServer server;
    private UserSession session;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        if (session != null) {
            FwHelper.getInstance().dismissFloating();
            session.stop();
        }
    }

    /** The message list the centre's message entry opens, once its first page has loaded. */
    private static SystemMsgListActivity messagesFrom(Activity centre) throws Exception {
        centre.findViewById(R.id.lion_activity_ccpay_my_center_new_msg_layout).performClick();
        SystemMsgListActivity page = Robolectric.buildActivity(SystemMsgListActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        View loading = page.findViewById(R.id.lion_loading_layout_loading);
        UserSession.waitFor(() -> !loading.isShown());
        return page;
    }

    private SystemMsgListActivity openMessages(java.util.function.Consumer<JSONObject> edit) throws Exception {
        session = new UserSession(edit);
        CCPayNavigator.startUserCenter(session.host);
        return messagesFrom(Robolectric.buildActivity(CCPayUserCenterActivity.class, shadowOf(session.host).getNextStartedActivity()).setup().get());
    }

    @Test
    public void messagesAreListedWithTheirRepliesTenAPage() throws Exception {
        SystemMsgListActivity page = openMessages(seed -> {
            for (int i = 0; i < 10; i++) {
                seed.optJSONArray("messages").put(seed.optJSONArray("messages").opt(0));
            }
        });
        ListView list = (ListView) page.findViewById(R.id.lion_layout_listview);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.lion_fragment_system_msg_item_title);
        assertEquals("关于\"维护公告\"的回复", title.getText().toString());
        // scrolled to the end of the first ten, the eleventh is fetched
        int shown = list.getAdapter().getCount();
        shadowOf(list).getOnScrollListener().onScroll(list, 0, shown, shown);
        assertTrue(UserSession.waitFor(() -> list.getAdapter().getCount() == shown + 1));
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        SystemMsgListActivity page = openMessages(seed -> seed.optJSONArray("messages").remove(0));
        TextView noData = (TextView) page.findViewById(R.id.lion_loading_layout_nodata_tv);
        assertEquals(page.getString(R.string.lion_text_system_msg_1), noData.getText().toString());
    }

    @Test
    public void unreadRepliesBadgeTheBallAndTheCentreUntilRead() throws Exception {
        session = new UserSession(seed -> seed.remove("activities"));
        // a login shows the floating ball, which fetches the corner mark and then the unread count
        FwHelper.getInstance().showFloating(session.host, 0, null);
        View ball = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(session.host.getWindowManager())).getViews()) {
            ball = window.findViewById(R.id.lion_layout_floating_icon) != null ? window : ball;
        }
        TextView badge = (TextView) ball.findViewById(R.id.lion_layout_floating_icon_badge);
        UserSession.waitFor(badge::isShown);
        assertEquals("1", badge.getText().toString());

        ball.findViewById(R.id.lion_layout_floating_icon).performClick();
        ActivityController<CCPayUserCenterActivity> centre = Robolectric.buildActivity(CCPayUserCenterActivity.class,
                shadowOf(session.host).getNextStartedActivity()).setup();
        assertEquals("1", ((TextView) centre.get().findViewById(R.id.lion_activity_ccpay_my_center_new_msg_count)).getText().toString());
        messagesFrom(centre.get());
        // leaving the centre refreshes the ball: the reply has been read
        centre.pause();
        UserSession.waitFor(() -> !badge.isShown());
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void afterLoginTheServersNoticeShowsAndItsDetailOpensTheLink() throws Exception {
        JSONObject seed = new JSONObject(new String(getClass().getResourceAsStream("/backend-seed.json").readAllBytes(), StandardCharsets.UTF_8));
        // no activity or welfare prompt to wait behind: the notice comes last in the prompt queue
        seed.remove("v3.sdk.activityMsg");
        seed.remove("activityInfos");
        seed.remove("couponGoods");
        DialogQueue.getInstance().clear();
        server = BackendServer.start(seed.toString());
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ZhuanfuPreferences.getInstance().agreePrivacy();
        CCPaySdk.getInstance().login(game, game);
        settle(() -> ShadowDialog.getLatestDialog() instanceof LoginDialog);
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.lion_dlg_login_account).performClick();
        settle(() -> false);
        View pager = (View) login.findViewById(R.id.lion_dlg_login_account_viewpager).getParent();
        pager.findViewById(R.id.lion_layout_login_account_login).performClick();
        ((TextView) login.findViewById(R.id.lion_dlg_edit_input_account)).setText("player01");
        ((TextView) login.findViewById(R.id.lion_dlg_input_pwd_layout).findViewById(R.id.lion_dlg_edit_account_pwd)).setText("secret01");
        if (!pager.findViewById(R.id.lion_dlg_login_privacy_check).isSelected()) {
            pager.findViewById(R.id.lion_dlg_login_privacy_check).performClick();
        }
        pager.findViewById(R.id.lion_dlg_tv_goto_game).performClick();
        settle(() -> shownNotice() != null);
        Dialog notice = shownNotice();
        assertEquals("维护公告", ((TextView) notice.findViewById(R.id.lion_dlg_title)).getText().toString());
        TextView sure = (TextView) notice.findViewById(R.id.lion_dlg_sure);
        assertEquals("查看详情", sure.getText().toString());
        sure.performClick();
        assertFalse(notice.isShowing());
        Intent web = shadowOf(game).getNextStartedActivity();
        assertEquals("https://www.example/notice/1", web.getStringExtra("url"));
        CCPaySdk.getInstance().logout();
    }

    private static Dialog shownNotice() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NoticeDetailDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static void settle(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
