package com.garnorio.ccpay.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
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

/** Issue 7: the avatar sheet's camera (from the user centre's service page) and album entries. */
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
    public void albumAsksForStorageAndOpensThePickerForResultTwoOnceGranted() {
        CustomerServiceActivity page = openPhotoSheet(new Uri[1][]);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(2, asked.requestCode);
        // the system's permission page, not the picker yet
        assertEquals(asked.requestCode, shadowOf(page).getNextStartedActivityForResult().requestCode);
        shadowOf(session.host.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
    }
}
