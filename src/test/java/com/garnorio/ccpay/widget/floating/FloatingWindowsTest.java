package com.garnorio.ccpay.widget.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.dialog.UserAuthDialog;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.FwHelper;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.utils.session.SessionGameTimeTest;
import com.garnorio.pay.sdk.lion.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating ball and the real-name floating window beside it. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowsTest {

    private UserSession session;

    @Before
    public void start() throws Exception {
        session = new UserSession(seed -> { });
    }

    @After
    public void stop() {
        session.stop();
    }

    /** The view of id in the floating windows shown on the host. */
    private View window(int id) {
        View found = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(session.host.getWindowManager())).getViews()) {
            found = found != null ? found : window.findViewById(id);
        }
        return found;
    }

    @Test
    public void ballOpensTheUserCentreWhoseHideEntryHidesItForThisLaunch() {
        // what the SDK does with the host's login result
        FwHelper.getInstance().showFloating(session.host, 0, null);
        View ball = window(R.id.lion_layout_floating_icon);
        ball.performClick();
        Intent intent = shadowOf(session.host).getNextStartedActivity();
        assertEquals(CCPayUserCenterActivity.class.getName(), intent.getComponent().getClassName());
        CCPayUserCenterActivity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class, intent).setup().get();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_hide_floating).performClick();
        UserSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_fw_hide_sensor) != null);
        Dialog hide = ShadowDialog.getLatestDialog();
        hide.findViewById(R.id.lion_dlg_fw_hide_this_launch).performClick();
        hide.findViewById(R.id.lion_dlg_sure).performClick();
        assertFalse(ZhuanfuPreferences.getInstance().isCanShow());
        assertTrue(centre.isFinishing());
        assertFalse(ball.isAttachedToWindow());
    }

    @Test
    public void realNameWindowBesideTheBallOpensTheRealNameDialog() throws Exception {
        // the session from the host's login: the real-name state comes with the game's config
        SessionGameTimeTest.loginAgainFromTheHost(session.host);
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) Shadow.extract(session.host.getWindowManager());
        View[] found = new View[1];
        assertTrue(UserSession.waitFor(() -> {
            for (View window : windows.getViews()) {
                found[0] = found[0] != null ? found[0] : window.findViewById(R.id.lion_layout_floating_auth);
            }
            return found[0] != null;
        }));
        View auth = found[0];
        auth.performClick();
        UserSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserAuthDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(auth.isAttachedToWindow());
        CCPaySdk.getInstance().logout();
    }
}
