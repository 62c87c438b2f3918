package com.garnorio.ccpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.garnorio.ccpay.app.user.UserAntiAddictSystemActivity;
import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;
import com.garnorio.ccpay.view.item.UserItemView;
import com.garnorio.pay.sdk.lion.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the user centre and the account pages, from the host example against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest {

    private UserSession session;

    @After
    public void stop() {
        session.stop();
        ShanyanHelper.getInstance().release();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private CCPayUserCenterActivity openUserCentre() {
        CCPayNavigator.startUserCenter(session.host);
        CCPayUserCenterActivity centre = next(session.host, CCPayUserCenterActivity.class);
        assertTrue(UserSession.waitFor(() -> "player01".equals(text(centre, R.id.lion_activity_ccpay_my_center_nick_name))));
        return centre;
    }

    private static Dialog clickForDialog(Activity activity, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(id).performClick();
        UserSession.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void userCentreShowsTheAccountAndItsEntriesOpenTheirPages() throws Exception {
        session = new UserSession(seed -> { });
        CCPayUserCenterActivity centre = openUserCentre();
        assertEquals("0.0", ((UserItemView) centre.findViewById(R.id.lion_activity_ccpay_my_center_balance)).getDesc());
        assertEquals("未认证", text(centre, R.id.lion_activity_ccpay_my_center_auth_info));
        assertEquals("139****0001", text(centre, R.id.lion_activity_ccpay_my_center_auth));
        centre.findViewById(R.id.lion_activity_ccpay_my_center_auth_layout).performClick();
        assertEquals(UserAntiAddictSystemActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        centre.findViewById(R.id.lion_activity_ccpay_my_center_activity).performClick();
        assertEquals(ActivityAndRebateActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(clickForDialog(centre, R.id.lion_activity_ccpay_my_center_user_subsidiary_info).isShowing());
    }

    @Test
    public void accountInformationChangesTheNicknameAndRefusesAWrongOldPassword() throws Exception {
        session = new UserSession(seed -> { });
        CCPayUserCenterActivity centre = openUserCentre();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_user_info).performClick();
        CCPayUserInformationActivity info = next(centre, CCPayUserInformationActivity.class);
        Dialog nickname = clickForDialog(info, R.id.lion_activity_ccpay_user_info_nick_name);
        type(nickname, R.id.lion_dlg_input_nickname, "新昵称");
        nickname.findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(UserSession.waitFor(() -> "新昵称".equals(((UserItemView) info.findViewById(R.id.lion_activity_ccpay_user_info_nick_name)).getDesc())));
        assertFalse(nickname.isShowing());
        Dialog password = clickForDialog(info, R.id.lion_activity_ccpay_user_info_update_pwd);
        type(password, R.id.lion_dlg_input_old_pwd, "wrong01");
        type(password, R.id.lion_dlg_input_new_pwd, "secret02");
        type(password, R.id.lion_dlg_input_second_pwd, "secret02");
        password.findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(UserSession.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(password.isShowing());
    }

    @Test
    public void bindingAPhoneBySmsAndAPhoneOfAnotherAccountIsRefused() throws Exception {
        session = new UserSession(seed -> {
            try {
                JSONObject player = seed.getJSONArray("accounts").getJSONObject(0).put("phone", "");
                seed.getJSONArray("accounts").put(new JSONObject(player.toString()).put("username", "player02").put("phone", "13900000002"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        AccountBean account = new AccountBean(new JSONObject().put("account", "player01").put("phone", ""));
        CCPayUserInformationActivity info = Robolectric.buildActivity(CCPayUserInformationActivity.class,
                new Intent(session.host, CCPayUserInformationActivity.class).putExtra("data", account)).setup().get();
        for (String phone : new String[]{"13900000002", "13900000003"}) {
            Dialog bind = bindBySms(info, R.id.lion_activity_ccpay_user_info_phone, phone);
            UserSession.waitFor(() -> !bind.isShowing() || "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("13900000003", SDK.getInstance().getPhone());
        assertEquals("13900000003", ((UserItemView) info.findViewById(R.id.lion_activity_ccpay_user_info_phone)).getDesc());
    }

    /**
     * The user centre of player01 without a phone, on a server whose seed has key set to value (null
     * removes it), once the carrier has been asked for the SIM's number on this server.
     */
    private CCPayUserCenterActivity openUnboundCentre(String key, Object value) throws Exception {
        session = new UserSession(seed -> {
            try {
                seed.put(key, value).getJSONArray("accounts").getJSONObject(0).put("phone", "");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        ShanyanHelper.getInstance().release();
        ShanyanHelper.getInstance().init(session.host.getApplication());
        assertTrue(UserSession.waitFor(() -> ShanyanHelper.getInstance().isPhoneInfoCallbackDone()));
        return openUserCentre();
    }

    @Test
    public void anUnboundPlayerBindsTheSimsPhoneOneKeyFromTheUserCentre() throws Exception {
        CCPayUserCenterActivity centre = openUnboundCentre("simPhone", "13900000009");
        assertEquals(centre.getString(R.string.lion_text_unbind), text(centre, R.id.lion_activity_ccpay_my_center_auth));
        centre.findViewById(R.id.lion_activity_ccpay_my_center_auth).performClick();
        assertTrue(UserSession.waitFor(() -> OneKeyLoginManager.getInstance().getAuthPage() != null));
        OneKeyLoginManager.getInstance().clickLogin();
        assertTrue(UserSession.waitFor(() -> "13900000009".equals(SDK.getInstance().getPhone())));
        assertEquals(centre.getString(R.string.lion_toast_phone_is_bind), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheSimsNumberTheUserCentreBindsThePhoneBySms() throws Exception {
        String phone = "13900000003";
        // the carrier finds no number for this SIM
        CCPayUserCenterActivity centre = openUnboundCentre("simPhone", null);
        Dialog bind = bindBySms(centre, R.id.lion_activity_ccpay_my_center_auth, phone);
        assertTrue(UserSession.waitFor(() -> "139****0003".equals(text(centre, R.id.lion_activity_ccpay_my_center_auth)) && !bind.isShowing()));
        assertEquals(phone, SDK.getInstance().getPhone());
    }

    @Test
    public void theImageCodeTheServerAsksForComesBeforeTheSmsCodeAndAWrongOneIsRefused() throws Exception {
        String phone = "13900000003";
        CCPayUserCenterActivity centre = openUnboundCentre("imageCodeAfterSms", 0);
        centre.findViewById(R.id.lion_activity_ccpay_my_center_user_info).performClick();
        CCPayUserInformationActivity info = next(centre, CCPayUserInformationActivity.class);
        Dialog bind = clickForDialog(info, R.id.lion_activity_ccpay_user_info_phone);
        type(bind, R.id.lion_dlg_input_phone, phone);
        bind.findViewById(R.id.lion_dlg_get_security).performClick();
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dlg_input_verify_code) != null));
        Dialog verify = ShadowDialog.getLatestDialog();
        type(verify, R.id.dlg_input_verify_code, "x");
        verify.findViewById(R.id.dlg_sure).performClick();
        assertTrue(UserSession.waitFor(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(verify.isShowing());
        type(verify, R.id.dlg_input_verify_code, session.server.imageCode(phone));
        verify.findViewById(R.id.dlg_sure).performClick();
        assertTrue(UserSession.waitFor(() -> session.server.latestSmsCode(phone) != null && !verify.isShowing()));
    }

    /** Opens the bind dialog behind id and submits phone with the SMS code the server sent it. */
    private Dialog bindBySms(Activity page, int id, String phone) {
        Dialog bind = clickForDialog(page, id);
        type(bind, R.id.lion_dlg_input_phone, phone);
        bind.findViewById(R.id.lion_dlg_get_security).performClick();
        assertTrue(UserSession.waitFor(() -> session.server.latestSmsCode(phone) != null));
        type(bind, R.id.lion_dlg_input_security, session.server.latestSmsCode(phone));
        bind.findViewById(R.id.lion_dlg_sure).performClick();
        return bind;
    }

    @Test
    public void accountDeletionNeedsAReasonAndLogsTheUserOut() throws Exception {
        session = new UserSession(seed -> { });
        AccountBean account = new AccountBean(new JSONObject().put("account", "player01").put("accountName", "player01").put("phone", "13900000001"));
        ApplyDeleteActivity page = Robolectric.buildActivity(ApplyDeleteActivity.class,
                new Intent(session.host, ApplyDeleteActivity.class).putExtra("EXTRA_NAME_USER", account)).setup().get();
        page.findViewById(R.id.lion_activity_cancel_account_apply).performClick();
        assertEquals("请填写注销原因", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.lion_activity_cancel_account_apply_reason)).setText("不玩了");
        ((EditText) page.findViewById(R.id.lion_activity_cancel_account_sms_phone)).setText("13900000001");
        Dialog confirm = clickForDialog(page, R.id.lion_activity_cancel_account_apply);
        assertEquals("是否注销账号player01", ((TextView) confirm.findViewById(R.id.lion_dlg_apply_delete_account)).getText().toString());
        confirm.findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(UserSession.waitFor(page::isFinishing));
        assertFalse(SDK.getInstance().isLogin());
    }

    @Test
    public void subAccountsRefuseAnEmptyNameAndListANewOne() throws Exception {
        session = new UserSession(seed -> { });
        CCPayUserCenterActivity centre = openUserCentre();
        // prompts queued after login (game time) go first
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        centre.findViewById(R.id.lion_activity_ccpay_my_center_user_subsidiary).performClick();
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_choice_subsidiary_list) != null));
        Dialog list = ShadowDialog.getLatestDialog();
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.lion_dlg_choice_subsidiary_list);
        int before = rows.getAdapter().getCount();
        list.findViewById(R.id.lion_dlg_choice_subsidiary_add).performClick();
        UserSession.waitFor(() -> ShadowDialog.getLatestDialog() != list);
        Dialog add = ShadowDialog.getLatestDialog();
        type(add, R.id.lion_dlg_add_subsidiary_et, "");
        add.findViewById(R.id.lion_dlg_add_subsidiary_submit).performClick();
        assertEquals("请输入小号名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.lion_dlg_add_subsidiary_et, "小号二");
        add.findViewById(R.id.lion_dlg_add_subsidiary_submit).performClick();
        assertTrue(UserSession.waitFor(() -> rows.getAdapter().getCount() == before + 1));
    }

    @Test
    public void exitFromTheHostShowsTheAdvertDialogAndItsSureEndsTheGame() throws Exception {
        session = new UserSession(seed -> { });
        java.util.ArrayList<android.view.View> buttons = new java.util.ArrayList<>();
        session.host.getWindow().getDecorView().findViewsWithText(buttons, "退出游戏", android.view.View.FIND_VIEWS_WITH_TEXT);
        Dialog before = ShadowDialog.getLatestDialog();
        buttons.get(0).performClick();
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(session.host.isFinishing());
    }
}
