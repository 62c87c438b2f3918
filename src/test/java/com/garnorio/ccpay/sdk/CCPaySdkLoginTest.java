package com.garnorio.ccpay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.dialog.LoginDialog;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.standin.BackendServer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The host's login asks for the privacy consent once, then reaches the login dialogs; a login starts the session, a page logout ends it and reopens the login. */
@RunWith(RobolectricTestRunner.class)
public class CCPaySdkLoginTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(new String(getClass().getResourceAsStream("/backend-seed.json").readAllBytes(), StandardCharsets.UTF_8));
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
    }

    @After
    public void stop() {
        CCPaySdk.getInstance().logout();
        server.stop();
        System.clearProperty(HttpRequestManager.ORIGIN_PROPERTY);
    }

    @Test
    public void loginStartsTheSessionAndPageLogoutReopensTheLogin() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // the first login asks for the privacy consent: disagreeing cancels it, agreeing goes on to the login dialog
        List<String> told = new ArrayList<>();
        CCPaySdk.getInstance().login(activity, new SdkLoginListener() {
            public void onLoginSuccess(SdkUser user) { }
            public void onLoginCancel() { told.add("cancel"); }
            public void onLoginFail(String message) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_close).performClick();
        assertEquals("[cancel]", told.toString());
        CCPaySdk.getInstance().login(activity, activity);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof LoginDialog && first.isShowing());

        DialogManager.getInstance().loginAccount(activity, "player01", "secret01", null, new LoginResultListener(activity));
        for (int i = 0; i < 300 && !SDK.getInstance().isLogin(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(SDK.getInstance().isLogin());
        assertEquals("player01", SDK.getInstance().getUserName());

        CCPaySdk.getInstance().logout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SDK.getInstance().isLogin());
        assertFalse(SyncGameTimeHelper.getInstance().isCountingDown());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof LoginDialog && again.isShowing());
        assertNotSame(first, again);
    }
}
