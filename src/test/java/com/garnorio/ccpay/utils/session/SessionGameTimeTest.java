package com.garnorio.ccpay.utils.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.dialog.CommonDialog;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.dialog.RemainGameTimeDialog;
import com.garnorio.ccpay.dialog.SubsidiaryAccountDialog;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.FwHelper;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.pay.sdk.lion.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Issue 6 job 4: a minor's game time after login: countdown, prompts, the remaining-time window and the server sync. */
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
        CCPaySdk.getInstance().logout();
        session.stop();
    }

    /** Logs player01 in with this game time on the stand-in, then syncs it as the SDK's login result does. */
    private void login(int surplusSeconds, int limitType, boolean mustAuth) throws Exception {
        session = new UserSession(seed -> {
            try {
                seed.getJSONObject("gameTime").put("surplusSeconds", surplusSeconds).put("limitType", limitType).put("mustAuth", mustAuth);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        helper.syncGameTime();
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
    public void everyThreeHundredTicksTheTimeLeftIsSyncedWithTheServer() throws Exception {
        login(5400, 0, false);
        assertTrue(UserSession.waitFor(helper::isCountingDown));
        // the stand-in logs each request it answers
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        // 299 seconds have passed since the last sync
        helper.tickCount = 299;
        assertTrue(UserSession.waitFor(() -> log.toString().lines().anyMatch(line -> line.contains("v4.sdkUser.syncGameTime") && line.contains("\"surplusTime\":53"))));
        assertTrue(helper.isCountingDown());
    }

    @Test
    public void mustAuthMinorSeesTheTimeLeftInTheFloatingWindow() throws Exception {
        login(100, 0, true);
        // as the login result does: the floating windows belong to the game's page
        FwHelper.getInstance().showFloating(session.host, 0, null);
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
