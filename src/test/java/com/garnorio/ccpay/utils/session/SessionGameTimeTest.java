package com.garnorio.ccpay.utils.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.app.user.AntiAddictJobsTest;
import com.garnorio.ccpay.dialog.CommonDialog;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.dialog.RemainGameTimeDialog;
import com.garnorio.ccpay.dialog.SubsidiaryAccountDialog;
import com.garnorio.ccpay.dialog.UserAuthDialog;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.standin.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** A minor's game time after login: countdown, prompts, the remaining-time window and the server sync. */
@RunWith(RobolectricTestRunner.class)
public class SessionGameTimeTest {

    private final PrintStream out = System.out;
    private final SyncGameTimeHelper helper = SyncGameTimeHelper.getInstance();
    private UserSession session;

    @Before
    public void start() {
        // a session an earlier test left open ends first (its game time with it)
        CCPaySdk.getInstance().logout();
    }

    @After
    public void stop() {
        System.setOut(out);
        session.stop();
    }

    /** Logs player01 in with this game time on the stand-in, then again from the host's login button (as the last account). */
    private void login(int surplusSeconds, int limitType, boolean mustAuth) throws Exception {
        session = new UserSession(seed -> {
            try {
                seed.getJSONObject("gameTime").put("surplusSeconds", surplusSeconds).put("limitType", limitType).put("mustAuth", mustAuth);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        loginAgainFromTheHost(session.host);
    }

    /** The game's logout, then its login button: the SDK logs the last account in by itself and starts the session. */
    public static void loginAgainFromTheHost(Activity host) throws InterruptedException {
        CCPaySdk.getInstance().logout();
        ZhuanfuPreferences.getInstance().agreePrivacy();
        ((ViewGroup) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // the login dialog's progress page waits a moment (on the looper's clock) before it logs in
        for (long end = System.currentTimeMillis() + 10000; !SDK.getInstance().isLogin() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(SDK.getInstance().isLogin());
    }

    private static boolean showing(Class<? extends Dialog> type) {
        Dialog latest = ShadowDialog.getLatestDialog();
        return type.isInstance(latest) && latest.isShowing();
    }

    @Test
    public void shortGameTimeCountsDownAndEndsInTheMustAuthPrompt() throws Exception {
        login(3, 2, true);
        assertTrue(UserSession.waitFor(helper::isCountingDown));
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RemainGameTimeDialog));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(UserSession.waitFor(() -> showing(CommonDialog.class)));
        assertTrue(!helper.isCountingDown() && helper.getSurplusTime() == 0);
        // must real-name: no "知道了", and the back key does not close the prompt
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, prompt.findViewById(R.id.lion_dlg_close).getVisibility());
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        // real-named meanwhile (as from the real-name floating window), the prompt's "real name" button goes
        View certify = prompt.findViewById(R.id.lion_dlg_sure);
        assertEquals(View.VISIBLE, certify.getVisibility());
        DialogManager.getInstance().showPrivacyDialogCancelable(session.host, true);
        assertTrue(UserSession.waitFor(() -> showing(UserAuthDialog.class)));
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.lion_layout_user_auth_content);
        AntiAddictJobsTest.fill(form, "张三", "110101199003078515");
        form.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit).performClick();
        assertTrue(UserSession.waitFor(() -> certify.getVisibility() == View.GONE));
    }

    @Test
    public void hardLimitWithoutMustAuthKeepsKnownAndOffersRealNameOnlyUntilThePlayerIsRealNamed() throws Exception {
        login(0, 2, false);
        assertTrue(UserSession.waitFor(() -> showing(CommonDialog.class)));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.lion_dlg_close).getVisibility());
        prompt.findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(UserSession.waitFor(() -> showing(UserAuthDialog.class)));
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.lion_layout_user_auth_content);
        AntiAddictJobsTest.fill(form, "李四", "110101201503078511");
        form.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit).performClick();
        assertTrue(UserSession.waitFor(() -> !showing(UserAuthDialog.class)));
        // real-named as a minor, the next login's prompt has only "知道了", which closes it
        loginAgainFromTheHost(session.host);
        assertTrue(UserSession.waitFor(() -> showing(CommonDialog.class) && ShadowDialog.getLatestDialog() != prompt));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, again.findViewById(R.id.lion_dlg_sure).getVisibility());
        again.findViewById(R.id.lion_dlg_close).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void expiredSoftLimitAtLoginPromptsAndItsButtonFreesTheQueue() throws Exception {
        login(0, 1, false);
        assertTrue(UserSession.waitFor(() -> showing(CommonDialog.class)));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(helper.isCountingDown());
        assertEquals(View.GONE, prompt.findViewById(R.id.lion_dlg_close).getVisibility());
        prompt.findViewById(R.id.lion_dlg_sure).performClick();
        assertFalse(prompt.isShowing());
        // the config came back to the SDK's current application
        assertEquals("800012345", ServiceConfig.getServiceQQ(session.host));
        DialogManager.getInstance().showSubsidiaryAccounts(session.host, SDK.getInstance().getSdkUser(), new ArrayList<>(), true, null);
        assertTrue(UserSession.waitFor(() -> showing(SubsidiaryAccountDialog.class)));
    }

    @Test
    public void aConfigThatFailedToLoadIsAskedForAgainAtTheNextSync() throws Exception {
        session = new UserSession(seed -> { });
        // the server can't be reached when the login's sync asks for the config
        BackendServer gone = BackendServer.start("{}");
        gone.stop();
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, gone.origin());
        helper.syncGameTime();
        assertTrue(UserSession.waitFor(() -> ShadowLog.getLogsForTag("CCPaySdk").stream().anyMatch(log -> log.msg.contains("config failed to load"))));
        assertFalse(helper.isCountingDown());
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, session.server.origin());
        helper.syncGameTime();
        assertTrue(UserSession.waitFor(helper::isCountingDown));
    }

    @Test
    public void everyThreeHundredTicksAndAtFiveMinutesLeftTheTimeLeftIsSyncedWithTheServer() throws Exception {
        login(5400, 0, false);
        assertTrue(UserSession.waitFor(helper::isCountingDown));
        // the stand-in logs each request it answers
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        // 299 seconds have passed since the last sync
        helper.tickCount = 299;
        assertTrue(UserSession.waitFor(() -> log.toString().lines().anyMatch(line -> line.contains("v4.sdkUser.syncGameTime") && line.contains("\"surplusTime\":53"))));
        assertTrue(helper.isCountingDown());
        // and once when five minutes are left
        helper.mSurplusTime = 301;
        assertTrue(UserSession.waitFor(() -> log.toString().lines().anyMatch(line -> line.contains("v4.sdkUser.syncGameTime") && line.matches(".*\"surplusTime\":(300|299),.*"))));
    }

    @Test
    public void mustAuthMinorSeesTheTimeLeftInTheFloatingWindow() throws Exception {
        login(100, 0, true);
        ShadowWindowManagerImpl windows = Shadow.extract(session.host.getWindowManager());
        TextView[] time = new TextView[1];
        assertTrue(UserSession.waitFor(() -> {
            for (View view : windows.getViews()) {
                if (view.findViewById(R.id.lion_layout_floating_remain_game_time) != null) {
                    time[0] = view.findViewById(R.id.lion_layout_floating_remain_game_time);
                }
            }
            return time[0] != null && time[0].getText().toString().startsWith("剩余时间 01:");
        }));
        CCPaySdk.getInstance().logout();
        assertFalse(windows.getViews().contains(time[0].getRootView()));
    }
}
