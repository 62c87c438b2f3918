package com.garnorio.ccpay.avatar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.garnorio.ccpay.app.UserSession;
import com.garnorio.pay.sdk.lion.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Issue 7: the avatar sheet's album entry, once storage may be read, opens the album for result 2. */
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

    @Test
    public void albumOpensThePickerForResultTwo() {
        shadowOf(session.host.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AvatarDialog dialog = new AvatarDialog(session.host);
        dialog.show();
        UserSession.waitFor(dialog::isShowing);
        dialog.findViewById(R.id.dlg_photo_album).performClick();
        UserSession.waitFor(() -> shadowOf(session.host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(session.host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
    }
}
