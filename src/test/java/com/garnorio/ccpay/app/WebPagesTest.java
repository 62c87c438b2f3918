package com.garnorio.ccpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spanned;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.js.CCPayOrderJs;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.widget.LoadingLayout;
import com.garnorio.ccpay.widget2.PressableSpan;
import com.garnorio.ccsdk.OnPermissionsListener;
import com.garnorio.pay.sdk.lion.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The login notice's privacy link opens the web page; the customer-service page uploads what it captures. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void privacyLinkOpensWebPageWithItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        Spanned notice = (Spanned) InputViewUtils.buildPrivacyNotice(app);
        int at = notice.toString().indexOf("《隐私政策》");
        notice.getSpans(at, at + 1, PressableSpan.class)[0].onClick(null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.lion_layout_actionbar_title)).getText().toString());
        WebView web = page.findViewById(R.id.lion_layout_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(UrlConfig.privacyUrl, shadow.getLastLoadedUrl());

        // Loading shows until the page has finished.
        LoadingLayout loading = (LoadingLayout) web.getParent();
        assertFalse(loading.isContentShown());
        shadow.getWebViewClient().onPageFinished(web, UrlConfig.privacyUrl);
        assertTrue(loading.isContentShown());

        // The page's order bridge keeps the recharge reminder it was given.
        CCPayOrderJs order = (CCPayOrderJs) shadow.getJavascriptInterface("ccpayOrder");
        assertFalse(order.existRechargeReminder("30"));
        order.saveRechargeReminder("30");
        assertTrue(order.existRechargeReminder("30"));
    }

    /** Opens the customer-service page from the user centre's service entry, logged in as player01. */
    private static CustomerServiceActivity openServicePage(UserSession session) {
        CCPayNavigator.startUserCenter(session.host);
        Activity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class, shadowOf(session.host).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_service).performClick();
        return Robolectric.buildActivity(CustomerServiceActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
    }

    @Test
    public void customerServicePageLoadsItsUrlGivesThePageTheUserAndUploadsACapturedVideo() throws Exception {
        UserSession session = new UserSession(seed -> { });
        try {
            CustomerServiceActivity page = openServicePage(session);
            shadowOf(Looper.getMainLooper()).idle();
            WebView web = page.findViewById(R.id.lion_layout_webview);
            // the centre gives no address: the page's own customer-service address loads
            assertEquals("https://static.payhost.example/qiyukf/h5/index.html", shadowOf(web).getLastLoadedUrl());
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertTrue(((LoadingLayout) web.getParent()).isContentShown());
            Object bridge = shadowOf(web).getJavascriptInterface("ccsdk");
            java.lang.reflect.Method userConfig = bridge.getClass().getMethod("getUserConfig");
            userConfig.setAccessible(true);
            assertEquals(SDK.getInstance().getUserId(), new JSONObject((String) userConfig.invoke(bridge)).getString("uid"));

            List<Uri[]> uploaded = new ArrayList<>();
            WebChromeClient chrome = shadowOf(web).getWebChromeClient();
            chrome.onShowFileChooser(web, uploaded::add, chooser("video/*"));
            Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
            Uri video = Uri.parse("content://media/video/7");
            shadowOf(page).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
            assertEquals(video, uploaded.get(0)[0]);
        } finally {
            session.stop();
        }
    }

    @Test
    public void customerServiceChooserCancelledOrWithoutStorageAccessHandsBackNothing() throws Exception {
        UserSession session = new UserSession(seed -> { });
        try {
            CustomerServiceActivity page = openServicePage(session);
            WebView web = page.findViewById(R.id.lion_layout_webview);
            List<Uri[]> uploaded = new ArrayList<>();
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, uploaded::add, chooser("video/*"));
            Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
            shadowOf(page).receiveResult(capture, Activity.RESULT_CANCELED, null);
            assertEquals(1, uploaded.size());
            assertNull(uploaded.get(0));
            // a photo without all-files access (Android 11+): the settings page is asked for, no photo sheet shows
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
            page.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    page.getApplicationInfo().uid, page.getPackageName(), AppOpsManager.MODE_IGNORED);
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, uploaded::add, chooser("image/*"));
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
            assertFalse(ShadowDialog.getLatestDialog() instanceof com.garnorio.ccpay.avatar.AvatarDialog);
        } finally {
            session.stop();
        }
    }

    @Test
    public void refusedStoragePermissionShowsTheTipNoticeWhoseButtonsOpenSettingsOrCancel() {
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        StringBuilder answers = new StringBuilder();
        OnPermissionsListener listener = new OnPermissionsListener() {
            public void onSuccess(int requestCode) { answers.append("ok "); }
            public void onFail(int requestCode) { answers.append("fail "); }
            public void onCancel() { answers.append("cancel"); }
            public boolean onShowTipDialog() { return true; }
            public String getPermissionTip() { return null; }
        };
        SDK.getInstance().requestStoragePermission(host, 2000, listener);
        String[] asked = shadowOf(host).getLastRequestedPermission().requestedPermissions;
        // refused twice: the tip's sure opens the settings, its close cancels
        for (int button : new int[]{R.id.lion_dlg_sure, R.id.lion_dlg_close}) {
            host.onRequestPermissionsResult(2000, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();
            Dialog tip = ShadowDialog.getLatestDialog();
            assertEquals("提示", ((TextView) tip.findViewById(R.id.lion_dlg_title)).getText().toString());
            tip.findViewById(button).performClick();
            assertFalse(tip.isShowing());
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).getNextStartedActivityForResult().intent.getAction());
        assertEquals("fail fail cancel", answers.toString());
    }

    private static WebChromeClient.FileChooserParams chooser(String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{type};
            }

            public boolean isCaptureEnabled() {
                return true;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
    }
}
