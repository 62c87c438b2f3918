package com.garnorio.ccpay.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.garnorio.ccpay.utils.shanyan.ShanyanAdultHelper;
import com.garnorio.ccpay.utils.shanyan.AdultCheckCallback;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.protocols.AddAuthProtocol;
import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.ChoicePhotoActivity;
import com.garnorio.ccpay.app.UserCenterJobsTest;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.dialog.UserAuthDialog;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.AuthConfigUtils;
import com.garnorio.ccpay.utils.session.SessionGameTimeTest;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.pay.sdk.lion.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The real-name dialog and pages, from the host example against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AntiAddictJobsTest {

    private UserSession session;

    @Before
    public void start() throws Exception {
        session = new UserSession(seed -> { });
    }

    @After
    public void stop() {
        session.stop();
    }

    public static void fill(View form, String name, String card) {
        ((EditText) form.findViewById(R.id.lion_layout_user_anti_addict_system_content_name)).setText(name);
        ((EditText) form.findViewById(R.id.lion_layout_user_anti_addict_system_content_card)).setText(card);
    }

    /** The host's user-centre button, the centre loaded. */
    private CCPayUserCenterActivity userCentre() {
        ((ViewGroup) ((ViewGroup) session.host.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        CCPayUserCenterActivity centre = UserCenterJobsTest.next(session.host, CCPayUserCenterActivity.class);
        assertTrue(UserSession.waitFor(() -> "player01".equals(((TextView) centre.findViewById(R.id.lion_activity_ccpay_my_center_nick_name)).getText().toString())));
        return centre;
    }

    /** The colour a tab's underline shows. */
    public static int underline(View tab) {
        return ((ColorDrawable) tab.findViewById(R.id.lion_layout_tab_item_line).getBackground().getCurrent()).getColor();
    }

    /** The centre's real-name entry: the domestic anti-addiction page. */
    private static UserAntiAddictSystemActivity authPage(CCPayUserCenterActivity centre) {
        centre.findViewById(R.id.lion_activity_ccpay_my_center_auth_layout).performClick();
        return UserCenterJobsTest.next(centre, UserAntiAddictSystemActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void realNameDialogRefusesAnEmptyNameAndAMalformedIdNumberThenAnAdultStopsTheCountdown() throws Exception {
        // the seed's player, not yet real-named, counts down the game time
        SessionGameTimeTest.loginAgainFromTheHost(session.host);
        assertTrue(UserSession.waitFor(SyncGameTimeHelper.getInstance()::isCountingDown));
        DialogManager.getInstance().showPrivacyDialogCancelable(session.host, false);
        UserSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lion_layout_user_auth_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the title leaves the close button on the screen
        assertTrue(dialog.findViewById(R.id.lion_activity_user_auth_close_layout).getGlobalVisibleRect(new Rect()));
        // the overseas tab turns to the overseas page, the inland tab back; a tab reads on one line, only the chosen one underlined
        View overseasTab = dialog.findViewById(R.id.lion_dlg_user_auth_overseas);
        View inlandTab = dialog.findViewById(R.id.lion_dlg_user_auth_inland);
        overseasTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overseasTab.findViewById(R.id.lion_layout_tab_item_text).isSelected());
        assertEquals(1, ((TextView) overseasTab.findViewById(R.id.lion_layout_tab_item_text)).getLineCount());
        assertNotEquals(underline(inlandTab), underline(overseasTab));
        inlandTab.performClick();
        assertFalse(overseasTab.findViewById(R.id.lion_layout_tab_item_text).isSelected());
        View inland = dialog.findViewById(R.id.lion_layout_user_auth_content);
        View submit = inland.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        fill(inland, " ", "110101199003078515");
        submit.performClick();
        assertEquals(View.VISIBLE, inland.findViewById(R.id.lion_layout_user_anti_addict_system_content_name_error).getVisibility());
        // the dialog's submit ignores a second tap within a second
        Thread.sleep(1000);
        fill(inland, "张三", "110101199003078510");
        submit.performClick();
        assertEquals(View.VISIBLE, inland.findViewById(R.id.lion_layout_user_anti_addict_system_content_card_error).getVisibility());
        fill(inland, "张三", "110101199003078515");
        // the dialog's submit ignores a second tap within a second
        Thread.sleep(1000);
        submit.performClick();
        assertTrue(UserSession.waitFor(() -> "auth_sucess_adult".equals(SDK.getInstance().getEntityAuthBean().userAuthStatus)));
        assertEquals("110101199003078515", SDK.getInstance().getEntityAuthBean().userCard);
        assertFalse(SyncGameTimeHelper.getInstance().isCountingDown());
    }

    @Test
    public void adultCheckAfterAOneKeyLoginReadsTheRealNameTheServerKeepsAndEndsTheCountdown() throws Exception {
        // the player's game time counts down; then real-named as an adult on the server while this device
        // still has the player as not real-named
        SessionGameTimeTest.loginAgainFromTheHost(session.host);
        assertTrue(UserSession.waitFor(SyncGameTimeHelper.getInstance()::isCountingDown));
        boolean[] done = new boolean[2];
        new AddAuthProtocol(session.host, new EmptyRequestListener() {
            public void onFinish() { done[0] = true; }
        }).setRealName("张三").setIdCardNumber("110101199003078515").postRequest();
        UserSession.waitFor(() -> done[0]);
        assertFalse(SDK.getInstance().getEntityAuthBean().isAdult());
        new ShanyanAdultHelper().checkAdult(session.host, new AdultCheckCallback() {
            public void onSuccess() { done[1] = true; }
            public void onFailure(String message) { }
        });
        UserSession.waitFor(() -> done[1]);
        assertTrue(SDK.getInstance().getEntityAuthBean().isAdult());
        assertTrue(UserSession.waitFor(() -> !SyncGameTimeHelper.getInstance().isCountingDown()));
        // the adult's next login from the host counts no game time down
        SessionGameTimeTest.loginAgainFromTheHost(session.host);
        assertTrue(UserSession.waitFor(() -> SyncGameTimeHelper.getInstance().getTimeInfo() != null));
        assertFalse(SyncGameTimeHelper.getInstance().isCountingDown());
    }

    /** The real-name dialog a new login opens when the game's config asks for real name with verifyModal. */
    private Dialog realNameDialogAfterLogin(String verifyModal) throws Exception {
        session.stop();
        CCPaySdk.getInstance().logout();
        session = new UserSession(seed -> {
            try {
                seed.getJSONObject("config").put("appAuthFlag", "must_auth").put("verifyModal", verifyModal);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        SessionGameTimeTest.loginAgainFromTheHost(session.host);
        Dialog[] shown = new Dialog[1];
        assertTrue(UserSession.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                shown[0] = dialog instanceof UserAuthDialog && dialog.isShowing() ? dialog : shown[0];
            }
            return shown[0] != null;
        }));
        return shown[0];
    }

    @Test
    public void realNameDialogOpensAfterLoginWhenTheServerAsksCannotBeSkippedAndAnAcceptedIdClosesItAndTheWindowBesideTheBall() throws Exception {
        Dialog dialog = realNameDialogAfterLogin("show_not_skip");
        assertEquals(View.GONE, dialog.findViewById(R.id.lion_activity_user_auth_skip).getVisibility());
        assertTrue(SDK.getInstance().getEntityAuthBean().mustAuth());
        // the "未实名认证" window beside the ball shows until the ID number is accepted
        ShadowWindowManagerImpl windows = Shadow.extract(session.host.getWindowManager());
        BooleanSupplier authWindow = () -> windows.getViews().stream().anyMatch(window -> window.findViewById(R.id.lion_layout_floating_auth) != null);
        assertTrue(UserSession.waitFor(authWindow));
        View form = dialog.findViewById(R.id.lion_layout_user_auth_content);
        fill(form, "张三", "110101199003078515");
        form.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit).performClick();
        assertTrue(UserSession.waitFor(() -> !dialog.isShowing()));
        assertFalse(authWindow.getAsBoolean());
        CCPaySdk.getInstance().logout();
    }

    @Test
    public void realNameDialogTheServerLetsBeSkippedClosesWithItsSkipButton() throws Exception {
        Dialog dialog = realNameDialogAfterLogin("show_can_skip");
        View skip = dialog.findViewById(R.id.lion_activity_user_auth_skip);
        // the title leaves the button on the screen
        assertTrue(skip.getGlobalVisibleRect(new Rect()));
        skip.performClick();
        assertFalse(dialog.isShowing());
        CCPaySdk.getInstance().logout();
    }

    @Test
    public void antiAddictPageFromTheUserCentreAuthenticatesAMinorAndItsModifyModeOpensTheFormAgain() throws Exception {
        // a game whose config lets a real name be changed, its session started from the host
        session.stop();
        session = new UserSession(seed -> {
            try {
                seed.getJSONObject("config").put("allowChange", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        SessionGameTimeTest.loginAgainFromTheHost(session.host);
        CCPayUserCenterActivity centre = userCentre();
        UserAntiAddictSystemActivity page = authPage(centre);
        fill(page.mUserAuthContentLayout, "李四", "110101201503078511");
        page.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit).performClick();
        assertTrue(UserSession.waitFor(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("auth_sucess_teenage", SDK.getInstance().getEntityAuthBean().userAuthStatus);
        // back in the centre, its real-name label reads the new state
        TextView label = centre.findViewById(R.id.lion_activity_ccpay_my_center_auth_info);
        assertEquals("未认证", label.getText().toString());
        shadowOf(centre).receiveResult(new Intent(centre, UserAntiAddictSystemActivity.class), Activity.RESULT_OK, null);
        assertTrue(UserSession.waitFor(() -> "已认证".equals(label.getText().toString())));
        // the page now shows the real name; its modify entry opens the form, without the overseas entry
        UserAntiAddictSystemActivity already = authPage(centre);
        assertTrue(UserSession.waitFor(() -> already.findViewById(R.id.lion_layout_user_anti_addict_system_already_modify_auth).getVisibility() == View.VISIBLE));
        already.findViewById(R.id.lion_layout_user_anti_addict_system_already_modify_auth).performClick();
        UserAntiAddictSystemActivity modify = UserCenterJobsTest.next(already, UserAntiAddictSystemActivity.class);
        assertNotNull(modify.mUserAuthContentLayout);
        assertEquals(View.GONE, modify.findViewById(R.id.lion_layout_user_anti_addict_system_content_auth_overseas).getVisibility());
    }

    @Test
    public void overseasPageFromTheDomesticOneUploadsBothPhotosAndGoesIntoReview() throws Exception {
        // a player abroad (the server tells by the address it sees): the domestic page offers the overseas one
        session.stop();
        session = new UserSession(seed -> {
            try {
                seed.put("foreignIps", new JSONArray().put(""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        CCPayUserCenterActivity centre = userCentre();
        assertTrue(UserSession.waitFor(() -> !AuthConfigUtils.getInstance().isOverseasAuthHidden()));
        UserAntiAddictSystemActivity domestic = authPage(centre);
        domestic.findViewById(R.id.lion_layout_user_anti_addict_system_content_auth_overseas).performClick();
        UserOverSeasAntiAddictSystemActivity page = UserCenterJobsTest.next(domestic, UserOverSeasAntiAddictSystemActivity.class);
        int[] icons = {R.id.lion_layout_user_anti_addict_system_content_icon, R.id.lion_layout_user_anti_addict_system_content_icon_2};
        for (int icon : icons) {
            page.findViewById(icon).performClick();
            Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(ChoicePhotoActivity.class.getName(), pick.getComponent().getClassName());
            File photo = File.createTempFile("idphoto", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
            assertNotNull(page.findViewById(icon).getTag());
        }
        fill(page.overseasLayout, "Wang", "P1234567");
        page.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit).performClick();
        assertTrue(UserSession.waitFor(page::isFinishing));
        assertEquals("auth_ing", SDK.getInstance().getEntityAuthBean().userAuthStatus);
        assertTrue(SDK.getInstance().getEntityAuthBean().photoUrl.length() > 0);
    }
}
