package com.garnorio.ccpay.utils.session;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.dialog.CommonDialog;
import com.garnorio.ccpay.dialog.RemainGameTimeDialog;
import com.garnorio.ccpay.sdk.CCPaySdk;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 6 job 4: a minor's short game time counts down after login and ends in the must-auth prompt. */
@RunWith(RobolectricTestRunner.class)
public class SessionGameTimeTest {

    private UserSession session;

    @After
    public void stop() {
        CCPaySdk.getInstance().logout();
        session.stop();
    }

    @Test
    public void shortGameTimeCountsDownAndEndsInTheMustAuthPrompt() throws Exception {
        session = new UserSession(seed -> {
            try {
                seed.getJSONObject("gameTime").put("surplusSeconds", 3).put("limitType", 2).put("mustAuth", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        SyncGameTimeHelper helper = SyncGameTimeHelper.getInstance();
        // as the SDK's login result does
        helper.syncGameTime();
        assertTrue(UserSession.waitFor(helper::isCountingDown));
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RemainGameTimeDialog));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(!helper.isCountingDown() && helper.getSurplusTime() == 0);
    }
}
