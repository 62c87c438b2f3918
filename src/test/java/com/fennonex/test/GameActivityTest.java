package com.fennonex.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import android.app.Activity;
import android.content.Intent;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.AuthResultHandler;
import com.garnorio.ccsdk.OnPermissionsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host example starts and runs the SDK init: its state is readable through SDK. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void hostExampleStartsAndInitsTheSdk() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertSame(activity.getApplication(), SDK.getInstance().getApplication());
        assertEquals(100, SDK.getInstance().getAppId());
        assertFalse(SDK.getInstance().isLogin());
        assertEquals("SDK 初始化完成，appId=100", activity.resultView.getText().toString());
    }

    @Test
    public void permissionAnswerForwardedByTheHostReachesTheRequester() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        StringBuilder answers = new StringBuilder();
        SDK.getInstance().requestStoragePermission(activity, 2, new OnPermissionsListener() {
            public void onSuccess(int requestCode) { answers.append("ok").append(requestCode); }
            public void onFail(int requestCode) { answers.append("fail").append(requestCode); }
            public void onCancel() { answers.append("cancel"); }
            public boolean onShowTipDialog() { return false; }
            public String getPermissionTip() { return ""; }
        });
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(asked.length > 0);
        activity.onRequestPermissionsResult(2, asked, new int[asked.length]);
        assertEquals("ok2", answers.toString());
        activity.onRequestPermissionsResult(2, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("ok2fail2", answers.toString());
    }

    @Test
    public void photoPickedForTheRealNameFormComesBackThroughTheHost() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        StringBuilder picked = new StringBuilder();
        AuthResultHandler.getInstance().addListener(file -> picked.append(file.getName()));
        activity.startActivityForResult(new Intent(), 1300);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", "/tmp/id.jpg"));
        assertEquals("id.jpg", picked.toString());
    }
}
