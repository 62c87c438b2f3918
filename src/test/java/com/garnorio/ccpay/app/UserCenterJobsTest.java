package com.garnorio.ccpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.garnorio.ccpay.app.user.GetGameCouponActivity;
import com.garnorio.ccpay.app.user.MyWalletRechargeCCActivity;
import com.garnorio.ccpay.app.user.UserAntiAddictSystemActivity;
import com.garnorio.ccpay.app.welfare.WelfareCardBuyActivity;
import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.prefs.ShanyanPreferences;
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

/** The user centre and the account pages, from the host example against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest {

    private UserSession session;

    @After
    public void stop() {
        session.stop();
        ShanyanHelper.getInstance().release();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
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
        assertEquals("12.0", ((UserItemView) centre.findViewById(R.id.lion_activity_ccpay_my_center_welfare_balance)).getDesc());
        assertEquals("未认证", text(centre, R.id.lion_activity_ccpay_my_center_auth_info));
        assertEquals("139****0001", text(centre, R.id.lion_activity_ccpay_my_center_auth));
        centre.findViewById(R.id.lion_activity_ccpay_my_center_auth_layout).performClick();
        assertEquals(UserAntiAddictSystemActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        centre.findViewById(R.id.lion_activity_ccpay_my_center_activity).performClick();
        assertEquals(ActivityAndRebateActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(clickForDialog(centre, R.id.lion_activity_ccpay_my_center_user_subsidiary_info).isShowing());
        assertTrue(UserSession.waitFor(() -> "2".equals(text(centre, R.id.lion_activity_ccpay_my_center_gift_badge))));
        int[] entries = {R.id.lion_activity_ccpay_my_center_charge, R.id.lion_activity_ccpay_my_center_coupon_layout,
                R.id.lion_activity_ccpay_my_center_get_coupon_layout, R.id.lion_activity_ccpay_my_center_gift,
                R.id.lion_activity_ccpay_my_center_welfare, R.id.lion_activity_ccpay_my_center_welfare_center,
                R.id.lion_ccpay_my_center_privacy, R.id.lion_ccpay_my_center_info_list, R.id.lion_ccpay_my_center_share_list,
                R.id.lion_activity_ccpay_my_center_change};
        Class<?>[] pages = {MyWalletRechargeCCActivity.class, FullScreenWebViewActivity.class, GetGameCouponActivity.class,
                GiftListActivity.class, WelfareCardBuyActivity.class, FullScreenWebViewActivity.class, WebViewActivity.class,
                WebViewActivity.class, WebViewActivity.class, FullScreenWebViewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertTrue(centre.findViewById(entries[i]).isShown());
            centre.findViewById(entries[i]).performClick();
            assertEquals(pages[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, centre.findViewById(R.id.lion_activity_ccpay_my_center_gift_badge).getVisibility());
    }

    @Test
    public void accountInformationChangesTheNicknameAndThePasswordAfterRefusingAWrongOldOne() throws Exception {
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
        type(password, R.id.lion_dlg_input_old_pwd, "secret01");
        password.findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(UserSession.waitFor(() -> !password.isShowing()));
        assertEquals(info.getString(R.string.lion_toast_update_user_info_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountInformationShowsTheQqBindingAndChangesTheBoundPhoneAfterTheCurrentPhonesCode() throws Exception {
        session = new UserSession(seed -> {
            try {
                seed.getJSONArray("accounts").getJSONObject(0).put("bindList", new org.json.JSONArray().put(new JSONObject().put("type", "qq").put("name", "QQ玩家")));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        CCPayUserCenterActivity centre = openUserCentre();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_user_info).performClick();
        CCPayUserInformationActivity info = next(centre, CCPayUserInformationActivity.class);
        assertEquals("QQ玩家", ((UserItemView) info.findViewById(R.id.lion_activity_ccpay_user_info_qq)).getDesc());
        assertEquals(info.getString(R.string.lion_text_unbind), ((UserItemView) info.findViewById(R.id.lion_activity_ccpay_user_info_wechat)).getDesc());
        Dialog notice = clickForDialog(info, R.id.lion_activity_ccpay_user_info_qq);
        assertEquals("如需解除QQ绑定，请前往狮游中心操作", ((TextView) notice.findViewById(R.id.lion_dlg_unbind_notice)).getText().toString());
        notice.dismiss();
        Dialog current = clickForDialog(info, R.id.lion_activity_ccpay_user_info_phone);
        current.findViewById(R.id.lion_dlg_get_security).performClick();
        assertTrue(UserSession.waitFor(() -> session.server.latestSmsCode("13900000001") != null));
        type(current, R.id.lion_dlg_input_security, session.server.latestSmsCode("13900000001"));
        current.findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_tv_sure_bind) != null));
        Dialog next = ShadowDialog.getLatestDialog();
        assertFalse(current.isShowing());
        type(next, R.id.lion_dlg_input_phone, "13900000004");
        next.findViewById(R.id.lion_dlg_get_security).performClick();
        assertTrue(UserSession.waitFor(() -> session.server.latestSmsCode("13900000004") != null));
        type(next, R.id.lion_dlg_input_security, session.server.latestSmsCode("13900000004"));
        next.findViewById(R.id.lion_dlg_tv_sure_bind).performClick();
        assertTrue(UserSession.waitFor(() -> "13900000004".equals(((UserItemView) info.findViewById(R.id.lion_activity_ccpay_user_info_phone)).getDesc())));
        assertEquals("13900000004", SDK.getInstance().getPhone());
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
        Dialog refused = bindBySms(info, R.id.lion_activity_ccpay_user_info_phone, "13900000002");
        assertTrue(UserSession.waitFor(() -> ShadowToast.showedToast("该手机号已绑定其他账号：player02")));
        refused.dismiss();
        Dialog bind = bindBySms(info, R.id.lion_activity_ccpay_user_info_phone, "13900000003");
        UserSession.waitFor(() -> !bind.isShowing());
        assertEquals("13900000003", SDK.getInstance().getPhone());
        assertEquals("13900000003", ((UserItemView) info.findViewById(R.id.lion_activity_ccpay_user_info_phone)).getDesc());
    }

    /**
     * The user centre of player01 without a phone (player02 has 13900000002), on a server whose seed has
     * key set to value (null removes it), once the carrier has been asked for the SIM's number on this server.
     */
    private CCPayUserCenterActivity openUnboundCentre(String key, Object value) throws Exception {
        session = new UserSession(seed -> {
            try {
                JSONObject player = seed.put(key, value).getJSONArray("accounts").getJSONObject(0).put("phone", "");
                seed.getJSONArray("accounts").put(new JSONObject(player.toString()).put("username", "player02").put("phone", "13900000002"));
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
        // player02's phone is refused, naming that account
        Dialog refused = bindBySms(centre, R.id.lion_activity_ccpay_my_center_auth, "13900000002");
        assertTrue(UserSession.waitFor(() -> ShadowToast.showedToast("该手机号已绑定其他账号：player02")));
        refused.dismiss();
        Dialog bind = bindBySms(centre, R.id.lion_activity_ccpay_my_center_auth, phone);
        assertTrue(UserSession.waitFor(() -> "139****0003".equals(text(centre, R.id.lion_activity_ccpay_my_center_auth)) && !bind.isShowing()));
        assertEquals(phone, SDK.getInstance().getPhone());
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The SDK's own one-key bind page, opened by the carrier page's "使用其他手机号" from the user
     * centre of a player without a phone, on a SIM of simPhone whose number an earlier one-key bind
     * on this device kept as stored.
     */
    private BindPhoneActivity openOneKeyBindPage(String simPhone, String stored) throws Exception {
        CCPayUserCenterActivity centre = openUnboundCentre("simPhone", simPhone);
        ShanyanPreferences.getInstance().setBindPhone(stored);
        centre.findViewById(R.id.lion_activity_ccpay_my_center_auth).performClick();
        assertTrue(UserSession.waitFor(() -> OneKeyLoginManager.getInstance().getAuthPage() != null));
        ShanYanUIConfig carrierPage = OneKeyLoginManager.getInstance().getAuthPage();
        assertEquals("使用其他手机号", ((TextView) carrierPage.customViews.get(1)).getText().toString());
        carrierPage.customClicks.get(1).onClick(centre, carrierPage.customViews.get(1));
        BindPhoneActivity page = next(centre, BindPhoneActivity.class);
        page.findViewById(R.id.fragment_sy_auth_bind_privacy_check).performClick();
        page.findViewById(R.id.fragment_sy_auth_bind_btn).performClick();
        return page;
    }

    @Test
    public void theOneKeyBindPageBindsTheSimsPhone() throws Exception {
        BindPhoneActivity page = openOneKeyBindPage("13900000009", "13900000009");
        assertEquals("139****0009", text(page, R.id.fragment_sy_auth_bind_phone));
        assertTrue(UserSession.waitFor(page::isFinishing));
        assertEquals("13900000009", SDK.getInstance().getPhone());
        assertEquals(page.getString(R.string.lion_toast_phone_is_bind), ShadowToast.getTextOfLatestToast());
        // the page opened again names the service and terms of the number's carrier
        BindPhoneActivity again = Robolectric.buildActivity(BindPhoneActivity.class, page.getIntent()).setup().get();
        assertEquals("中国移动提供认证服务", text(again, R.id.fragment_sy_auth_bind_service));
        assertTrue(text(again, R.id.fragment_sy_auth_bind_privacy).contains("中国移动认证服务条款"));
    }

    @Test
    public void theOneKeyBindPageKeepsAPhoneOfAnotherAccountOpenAndItsOtherWayOpensTheSmsPage() throws Exception {
        BindPhoneActivity page = openOneKeyBindPage("13900000002", "13900000002");
        assertTrue(UserSession.waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(page.isFinishing());
        page.findViewById(R.id.fragment_sy_auth_bind_other_way).performClick();
        assertTrue(next(page, BindPhoneActivity.class).findViewById(R.id.fragment_bind_phone_qr_code_bind_btn) != null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void withNoNumberKeptTheOneKeyBindFailsOverToTheSmsPageWhichBindsByCode() throws Exception {
        String phone = "13900000003";
        BindPhoneActivity oneKey = openOneKeyBindPage("13900000009", "");
        assertTrue(UserSession.waitFor(oneKey::isFinishing));
        assertEquals(oneKey.getString(R.string.lion_text_bind_oauth_bind_fail), ShadowToast.getTextOfLatestToast());
        BindPhoneActivity page = next(oneKey, BindPhoneActivity.class);
        ((EditText) page.findViewById(R.id.fragment_bind_phone_qr_code_input_phone)).setText(phone);
        page.findViewById(R.id.fragment_bind_phone_qr_code_input_get_security_code).performClick();
        assertTrue(UserSession.waitFor(() -> session.server.latestSmsCode(phone) != null));
        ((EditText) page.findViewById(R.id.fragment_bind_phone_qr_code_input_security_code)).setText(session.server.latestSmsCode(phone));
        page.findViewById(R.id.fragment_bind_phone_qr_code_bind_btn).performClick();
        assertTrue(UserSession.waitFor(page::isFinishing));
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
        int toasts = ShadowToast.shownToastCount();
        bind.findViewById(R.id.lion_dlg_get_security).performClick();
        // the code is sent and its reply told before the bind goes out
        assertTrue(UserSession.waitFor(() -> session.server.latestSmsCode(phone) != null && ShadowToast.shownToastCount() > toasts));
        type(bind, R.id.lion_dlg_input_security, session.server.latestSmsCode(phone));
        bind.findViewById(R.id.lion_dlg_sure).performClick();
        return bind;
    }

    /** The deletion page opened from the account information of player01 with balance on a server, the reason and contact phone filled in and confirmed. */
    private ApplyDeleteActivity applyForDeletion(double balance) throws Exception {
        session = new UserSession(seed -> {
            try {
                seed.getJSONArray("accounts").getJSONObject(0).put("balance", balance);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        CCPayUserCenterActivity centre = openUserCentre();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_user_info).performClick();
        CCPayUserInformationActivity info = next(centre, CCPayUserInformationActivity.class);
        info.findViewById(R.id.lion_activity_ccpay_user_info_apply_delete).performClick();
        ApplyDeleteActivity page = next(info, ApplyDeleteActivity.class);
        page.findViewById(R.id.lion_activity_cancel_account_apply).performClick();
        assertEquals("请填写注销原因", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.lion_activity_cancel_account_apply_reason)).setText("不玩了");
        ((EditText) page.findViewById(R.id.lion_activity_cancel_account_sms_phone)).setText("13900000001");
        Dialog confirm = clickForDialog(page, R.id.lion_activity_cancel_account_apply);
        assertEquals("是否注销账号player01", ((TextView) confirm.findViewById(R.id.lion_dlg_apply_delete_account)).getText().toString());
        confirm.findViewById(R.id.lion_dlg_sure).performClick();
        return page;
    }

    @Test
    public void accountDeletionNeedsAReasonAndLogsTheUserOut() throws Exception {
        ApplyDeleteActivity page = applyForDeletion(0);
        assertTrue(UserSession.waitFor(page::isFinishing));
        assertFalse(SDK.getInstance().isLogin());
    }

    @Test
    public void accountDeletionRefusedByTheServerKeepsThePlayerLoggedIn() throws Exception {
        ApplyDeleteActivity page = applyForDeletion(5);
        assertTrue(UserSession.waitFor(() -> "账号还有余额，暂不能注销".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(page.isFinishing());
        assertTrue(SDK.getInstance().isLogin());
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
        rows.getAdapter().getView(before, null, rows).findViewById(R.id.lion_subsidiary_item_enter).performClick();
        assertTrue(UserSession.waitFor(() -> "小号二".equals(SDK.getInstance().getSubsidiary() == null ? null : SDK.getInstance().getSubsidiary().name)));
        assertFalse(list.isShowing());
    }

    /** The exit dialog the host example's exit button brings up. */
    private Dialog pressExit() {
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        session.host.getWindow().getDecorView().findViewsWithText(buttons, "退出游戏", View.FIND_VIEWS_WITH_TEXT);
        Dialog before = ShadowDialog.getLatestDialog();
        buttons.get(0).performClick();
        assertTrue(UserSession.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitFromTheHostShowsTheAdvertDialogWhoseCloseStaysAndSureEndsTheGame() throws Exception {
        session = new UserSession(seed -> { });
        Dialog exit = pressExit();
        exit.findViewById(R.id.lion_dlg_close).performClick();
        assertFalse(exit.isShowing());
        assertFalse(session.host.isFinishing());
        pressExit().findViewById(R.id.lion_dlg_sure).performClick();
        assertTrue(session.host.isFinishing());
    }
}
