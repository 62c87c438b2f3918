package com.garnorio.ccpay.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.CustomerServiceActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.pay.sdk.lion.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The avatar sheet's camera (from the user centre's service page) and album entries. */
@RunWith(RobolectricTestRunner.class)
public class AvatarDialogTest {

    private UserSession session;

    @Before
    public void start() throws Exception {
        session = new UserSession(seed -> { });
    }

    @After
    public void stop() {
        session.stop();
    }

    /** The user centre's service page, its web page asking for a photo: the avatar sheet shows on it. */
    private CustomerServiceActivity openPhotoSheet(Uri[][] chosen) {
        // the page asks for all-files access on Android 11 and later
        ShadowEnvironment.addExternalDir("sdcard");
        session.host.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                session.host.getApplicationInfo().uid, session.host.getPackageName(), AppOpsManager.MODE_ALLOWED);
        CCPayNavigator.startUserCenter(session.host);
        Activity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class, shadowOf(session.host).getNextStartedActivity()).setup().get();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_service).performClick();
        Intent service = shadowOf(centre).getNextStartedActivity();
        // started activities are kept app-wide: the user centre itself may come first
        while (!service.getComponent().getClassName().equals(CustomerServiceActivity.class.getName())) {
            service = shadowOf(centre).getNextStartedActivity();
        }
        CustomerServiceActivity page = Robolectric.buildActivity(CustomerServiceActivity.class, service).setup().get();
        WebView web = page.findViewById(R.id.lion_layout_webview);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AvatarDialog && ShadowDialog.getLatestDialog().isShowing()));
        return page;
    }

    @Test
    public void cameraFromTheUserCentresServicePageHandsThePhotoToThePage() {
        shadowOf(session.host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Uri[][] chosen = new Uri[1][];
        CustomerServiceActivity page = openPhotoSheet(chosen);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(output.getPath(), chosen[0][0].getPath());
    }

    @Test
    public void cameraWithoutPermissionExplainsThenAsksAndCapturesOnceGranted() {
        CustomerServiceActivity page = openPhotoSheet(new Uri[1][]);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dlg_camera).performClick();
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_sure).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, grantAndNext(page, 1).getAction());
    }

    /** Grants what page last asked for (request code) as the system would and gives the page it opens next. */
    private Intent grantAndNext(Activity page, int requestCode) {
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(requestCode, asked.requestCode);
        // the system's permission page
        assertEquals(requestCode, shadowOf(page).getNextStartedActivityForResult().requestCode);
        shadowOf(session.host.getApplication()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    @Test
    public void albumRefusedStorageOffersTheAppSettings() {
        CustomerServiceActivity page = openPhotoSheet(new Uri[1][]);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_notice_content) != null));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((android.widget.TextView) tip.findViewById(R.id.lion_dlg_title)).getText().toString());
        tip.findViewById(R.id.lion_dlg_sure).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(1199, settings.requestCode);
    }

    @Test
    public void albumAsksForStorageAndOpensThePickerForResultTwoOnceGranted() {
        CustomerServiceActivity page = openPhotoSheet(new Uri[1][]);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album).performClick();
        assertEquals(Intent.ACTION_PICK, grantAndNext(page, 2).getAction());
    }
}
