package com.garnorio.ccpay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.WebViewActivity;
import com.garnorio.ccpay.app.user.AntiAddictJobsTest;
import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccpay.listener2.ChoiceListener;
import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.QuickRegisterInfoProtocol;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Each way into the game, from DialogManager.checkLogin through the real dialogs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    BackendServer server;
    GameActivity activity;
    final List<Object> results = new ArrayList<>();
    final SdkLoginListener listener = new SdkLoginListener() {
        public void onLoginSuccess(SdkUser user) { results.add(user); }
        public void onLoginCancel() { results.add("cancel"); }
        public void onLoginFail(String message) { results.add("fail " + message); }
    };

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start("{\"simPhone\":\"13800000001\",\"accounts\":[{\"username\":\"player01\",\"password\":\"secret123\",\"phone\":\"13900000002\"},{\"username\":\"ann02\",\"password\":\"secret456\",\"phone\":\"13900000006\"}],"
                + "\"v3.sdk.quickRegisterInfo\":{\"send_num\":\"10690000\",\"smsSuffixText\":\"注册\",\"loop_time\":3,\"status\":1,\"registWay\":\"sms\"}}");
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // the privacy consent the host's first login asks for is CCPaySdkLoginTest's
        ZhuanfuPreferences.getInstance().agreePrivacy();
        DialogManager.getInstance().checkLogin(activity, "", "", null, listener);
        waitFor(() -> dialog() instanceof LoginDialog);
    }

    @After
    public void tearDown() {
        DialogManager.getInstance().onDestroy();
        server.stop();
    }

    @Test
    public void accountLoginReachesTheHostAndWrongPasswordShowsTheServerMessage() {
        assertTrue(find(R.id.lion_dlg_login_phone).isSelected());
        assertEquals(View.GONE, find(R.id.lion_dlg_login_auth).getVisibility());
        // the consent notice's links open the agreement and the privacy policy
        TextView notice = (TextView) ((View) find(R.id.lion_layout_quick_login_by_shanyan).getParent()).findViewById(R.id.lion_dlg_login_protocol);
        List<String> pages = new ArrayList<>();
        for (ClickableSpan link : ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class)) {
            link.onClick(notice);
            Intent page = shadowOf(activity).getNextStartedActivity();
            pages.add(page == null ? null : page.getComponent().getClassName() + " " + page.getStringExtra("url"));
        }
        assertEquals(Arrays.asList(null, WebViewActivity.class.getName() + " " + UrlConfig.serviceTermsUrl, WebViewActivity.class.getName() + " " + UrlConfig.privacyUrl), pages);
        accountLogin("", "secret123");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        accountLogin("player01", "wrongpass");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()) && dialog() instanceof LoginDialog);
        assertTrue(find(R.id.lion_dlg_login_account).isSelected());
        accountLogin("player01", "secret123");
        waitFor(() -> !results.isEmpty());
        assertEquals("player01", ((SdkUser) results.get(0)).primaryUserName);
    }

    @Test
    public void phoneAndSmsCodeLoginWithMissingThenWrongCodeFirst() {
        View page = (View) find(R.id.lion_layout_quick_login_by_shanyan).getParent();
        type(page.findViewById(R.id.lion_dlg_input_phone), "13900000002");
        click(page.findViewById(R.id.lion_dlg_tv_goto_game));
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.lion_dlg_get_security));
        waitFor(() -> server.latestSmsCode("13900000002") != null);
        type(page.findViewById(R.id.lion_dlg_input_security), "000000".equals(server.latestSmsCode("13900000002")) ? "111111" : "000000");
        click(page.findViewById(R.id.lion_dlg_login_privacy_check));
        click(page.findViewById(R.id.lion_dlg_tv_goto_game));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()) && dialog() instanceof LoginDialog);
        page = (View) find(R.id.lion_layout_quick_login_by_shanyan).getParent();
        type(page.findViewById(R.id.lion_dlg_input_security), server.latestSmsCode("13900000002"));
        click(page.findViewById(R.id.lion_dlg_login_privacy_check));
        click(page.findViewById(R.id.lion_dlg_tv_goto_game));
        waitFor(() -> !results.isEmpty());
        assertEquals("player01", ((SdkUser) results.get(0)).primaryUserName);
    }

    @Test
    public void registerByPhoneInTheLoginDialogEndsLoggedIn() {
        click(find(R.id.lion_dlg_login_account));
        View page = (View) find(R.id.lion_dlg_register_input_pwd_layout).getParent();
        type(page.findViewById(R.id.lion_dlg_input_phone), "13700000003");
        click(page.findViewById(R.id.lion_dlg_get_security));
        waitFor(() -> server.latestSmsCode("13700000003") != null);
        type(page.findViewById(R.id.lion_dlg_input_security), server.latestSmsCode("13700000003"));
        type(page.findViewById(R.id.lion_dlg_edit_account_pwd), "newpass1");
        View pager = (View) find(R.id.lion_dlg_login_account_viewpager).getParent();
        click(pager.findViewById(R.id.lion_dlg_tv_goto_game));
        assertTrue(dialog() instanceof NoticeStyle2Dialog);
        click(find(R.id.lion_dlg_sure));
        waitFor(() -> !results.isEmpty());
        assertEquals("u13700000003", ((SdkUser) results.get(0)).primaryUserName);
    }

    @Test
    public void forgotPasswordResetsByPhoneThenTheNewPasswordLogsIn() {
        click(find(R.id.lion_dlg_login_account));
        click(((View) find(R.id.lion_dlg_login_account_viewpager).getParent()).findViewById(R.id.lion_layout_login_account_login));
        click(find(R.id.lion_dlg_forgot_pwd));
        // its back button brings the login dialog back
        click(find(R.id.lion_dlg_iv_back));
        waitFor(() -> dialog() instanceof LoginDialog);
        click(find(R.id.lion_dlg_login_account));
        click(((View) find(R.id.lion_dlg_login_account_viewpager).getParent()).findViewById(R.id.lion_layout_login_account_login));
        click(find(R.id.lion_dlg_forgot_pwd));
        assertTrue(dialog() instanceof ForgotPasswordDialog);
        type(find(R.id.lion_dlg_input_phone), "13900000002");
        click(find(R.id.lion_dlg_get_security));
        waitFor(() -> server.latestSmsCode("13900000002") != null);
        type(find(R.id.lion_dlg_input_security), server.latestSmsCode("13900000002"));
        click(find(R.id.lion_dlg_forget_pwd_next));
        waitFor(() -> dialog() instanceof ResetPasswordDialog);
        type(find(R.id.lion_dlg_pwd_input_one_layout).findViewById(R.id.lion_dlg_edit_account_pwd), "fresh456");
        type(find(R.id.lion_dlg_pwd_input_again_layout).findViewById(R.id.lion_dlg_edit_account_pwd), "fresh456");
        click(find(R.id.lion_dlg_tv_forget_pwd_commit));
        waitFor(() -> dialog() == null);
        DialogManager.getInstance().checkLogin(activity, "", "", null, listener);
        waitFor(() -> dialog() instanceof LoginDialog);
        accountLogin("player01", "fresh456");
        waitFor(() -> !results.isEmpty());
        assertEquals("player01", ((SdkUser) results.get(0)).primaryUserName);
    }

    @Test
    public void oneKeyLoginThroughTheCarrierStandInAndItsCloseButton() {
        openOneKeyPage();
        // the tab indexes as they stand before the process's first login dialog (without the market app)
        LoginDialog.TAB_PHONE = 1;
        LoginDialog.TAB_ACCOUNT = 2;
        assertTrue(OneKeyLoginManager.getInstance().clickCustomView(R.id.layout_actionbar_shanyan_close));
        waitFor(() -> dialog() instanceof LoginDialog && find(R.id.lion_dlg_login_phone).isSelected());
        click(find(R.id.lion_layout_quick_login_by_shanyan));
        waitFor(() -> OneKeyLoginManager.getInstance().getAuthPage() != null);
        OneKeyLoginManager.getInstance().clickLogin();
        waitFor(() -> !results.isEmpty());
        assertEquals("u13800000001", ((SdkUser) results.get(0)).primaryUserName);
        ShanyanHelper.getInstance().release();
    }

    @Test
    public void oneKeyTokenRefusedByTheBackendShowsTheFailure() throws Exception {
        openOneKeyPage();
        server.stop();
        server = BackendServer.start("{\"accounts\":[]}");
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        OneKeyLoginManager.getInstance().clickLogin();
        waitFor(() -> "未获取到本机号码~请重试".equals(ShadowToast.getTextOfLatestToast()) && dialog() instanceof LoginDialog);
        assertTrue(find(R.id.lion_dlg_login_phone).isSelected());
        assertTrue(results.isEmpty());
        ShanyanHelper.getInstance().release();
    }

    @Test
    public void oneKeyForgotPasswordThenBackBringsTheLoginDialogBack() {
        openOneKeyPage();
        assertTrue(OneKeyLoginManager.getInstance().clickCustomView(R.id.layout_actionbar_shanyan_forgot_pwd));
        waitFor(() -> dialog() instanceof ForgotPasswordDialog);
        assertNull(OneKeyLoginManager.getInstance().getAuthPage());
        click(find(R.id.lion_dlg_iv_back));
        waitFor(() -> dialog() instanceof LoginDialog && find(R.id.lion_dlg_login_account).isSelected());
        ShanyanHelper.getInstance().release();
    }

    @Test
    public void oneKeyPageIgnoresBackAndItsLandscapeButtonsDoWhatTheirNamesSay() {
        openOneKeyPage();
        // the page takes no back key: it stays until a button or the login
        OneKeyLoginManager.getInstance().pressBack();
        idle();
        assertTrue(OneKeyLoginManager.getInstance().getAuthPage() != null && results.isEmpty());
        RuntimeEnvironment.setQualifiers("+land");
        openOneKeyPage();
        assertTrue(OneKeyLoginManager.getInstance().clickCustomView(R.id.layout_actionbar_shanyan_close));
        waitFor(() -> dialog() instanceof LoginDialog && find(R.id.lion_dlg_login_phone).isSelected());
        click(find(R.id.lion_layout_quick_login_by_shanyan));
        waitFor(() -> OneKeyLoginManager.getInstance().getAuthPage() != null);
        assertTrue(OneKeyLoginManager.getInstance().clickCustomView(R.id.layout_actionbar_shanyan_forgot_pwd));
        waitFor(() -> dialog() instanceof ForgotPasswordDialog);
        ShanyanHelper.getInstance().release();
    }

    /** SIM ready, flash status checked and a token prefetched, the login dialog's one-key entry tapped. */
    void openOneKeyPage() {
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        ShanyanHelper.getInstance().init(activity.getApplication());
        ShanyanHelper.getInstance().checkFlashStatus();
        waitFor(() -> ShanyanHelper.getInstance().getFlashInfo() != null && OneKeyLoginManager.getInstance().getScripCache(activity));
        DialogManager.getInstance().checkLogin(activity, "", "", null, listener);
        waitFor(() -> dialog() instanceof LoginDialog);
        click(find(R.id.lion_layout_quick_login_by_shanyan));
        waitFor(() -> OneKeyLoginManager.getInstance().getAuthPage() != null);
    }

    @Test
    public void marketAppAuthTokenLogsIn() {
        String token = signIn().primaryToken;
        PackageInfo market = new PackageInfo();
        market.packageName = "com.garnorio.market";
        market.versionCode = 2020070100;
        shadowOf(activity.getPackageManager()).installPackage(market);
        DialogManager.getInstance().checkLogin(activity, "", "", null, listener);
        waitFor(() -> dialog() instanceof LoginDialog);
        assertTrue(find(R.id.lion_dlg_login_auth).isSelected());
        ViewGroup pager = ((LoginDialog) dialog()).mViewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.lion_layout_quick_login_by_shanyan) == null && page.findViewById(R.id.lion_dlg_login_account_viewpager) == null) {
                click(page.findViewById(R.id.lion_dlg_login_privacy_check));
                click(page.findViewById(R.id.lion_dlg_tv_goto_game));
            }
        }
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.garnorio.market", shadowOf(activity).getNextStartedActivity().getPackage());
        tokenLogsInPlayer01(token);
    }

    @Test
    public void hostLoginButtonStartsTheSessionAndExitAccountBringsTheLoginDialogBack() {
        DialogManager.getInstance().dismissLoginDialog();
        click(((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        waitFor(() -> dialog() instanceof LoginDialog);
        accountLogin("player01", "secret123");
        waitFor(() -> SDK.getInstance().isLogin());
        assertEquals("player01", SDK.getInstance().getUserName());
        CCPayUserCenterActivity centre = changeAccountInTheUserCentre();
        click(find(R.id.lion_dlg_sure));
        waitFor(() -> dialog() instanceof LoginDialog);
        assertFalse(SDK.getInstance().isLogin());
        // the centre closes; the login dialog comes back over the game's page
        assertTrue(centre.isFinishing());
        assertSame(activity, ((LoginDialog) dialog()).mContext);
    }

    @Test
    public void forcedPasswordChangeLogsOutThenTheNewPasswordWorks() {
        SDK.getInstance().onLoginSuccess(signIn());
        DialogManager.getInstance().showResetPasswordDialog2(activity, "请修改初始密码");
        waitFor(() -> dialog() instanceof ResetPasswordDialog2);
        type(find(R.id.lion_dlg_reset_password_edit), "changed789");
        type(find(R.id.lion_dlg_reset_password_edit_ensure), "changed789");
        click(find(R.id.dlg_sure));
        waitFor(() -> !SDK.getInstance().isLogin());
        DialogManager.getInstance().checkLogin(activity, "", "", null, listener);
        waitFor(() -> dialog() instanceof LoginDialog);
        accountLogin("player01", "changed789");
        waitFor(() -> !results.isEmpty());
    }

    @Test
    public void subAccountAddedThenChosenAndOtherAccountNotice() {
        SdkUser user = signIn();
        SDK.getInstance().onLoginSuccess(user);
        List<Object> chosen = new ArrayList<>();
        DialogManager.getInstance().showSubsidiaryAccounts(activity, user, new ArrayList<>(), true, new ChoiceListener() {
            public void onChoice(AccountItem item) { chosen.add(item.name); }
            public void onCancel() { chosen.add("cancel"); }
        });
        waitFor(() -> dialog() instanceof SubsidiaryAccountDialog);
        click(find(R.id.lion_dlg_choice_subsidiary_add));
        type(find(R.id.lion_dlg_add_subsidiary_et), "小号一");
        click(find(R.id.lion_dlg_add_subsidiary_submit));
        waitFor(() -> dialog() instanceof SubsidiaryAccountDialog && ((ListView) find(R.id.lion_dlg_choice_subsidiary_list)).getCount() == 1);
        ListView list = (ListView) find(R.id.lion_dlg_choice_subsidiary_list);
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.lion_subsidiary_item_enter));
        waitFor(() -> !chosen.isEmpty());
        assertEquals("[小号一]", chosen.toString());
        LoginRecord before = new LoginRecord();
        before.setUserName("oldplayer");
        before.setLoginType(1);
        LoginRecord now = new LoginRecord();
        now.setUserName("player01");
        now.setLoginType(2);
        DialogManager.getInstance().showCompareLoginAccount(activity, new LoginRecord[]{now, before});
        waitFor(() -> dialog() instanceof CompareLoginAccountDialog);
        assertEquals("oldpla...", ((TextView) find(R.id.dlg_compare_login_account_user_name_2)).getText().toString());
        assertEquals("2", ((TextView) find(R.id.dlg_compare_login_account_login_type_1)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quickRegisterByUsernameNeedsConsentThenEndsLoggedIn() {
        DialogManager.getInstance().showFastRegisterDialog(activity, "", "", "", 30, listener);
        waitFor(() -> dialog() instanceof DlgFastRegister);
        click(find(R.id.lion_register_account));
        // the tab reads on one line and only the chosen one is underlined; the button below shows its label
        assertEquals(1, ((TextView) find(R.id.lion_register_account).findViewById(R.id.lion_layout_tab_item_text)).getLineCount());
        assertNotEquals(AntiAddictJobsTest.underline(find(R.id.lion_register_phone)), AntiAddictJobsTest.underline(find(R.id.lion_register_account)));
        TextView enter = (TextView) find(R.id.lion_dlg_in_game_tv);
        assertTrue(enter.getHeight() >= enter.getPaddingTop() + enter.getLineHeight() + enter.getPaddingBottom());
        View page = (View) find(R.id.lion_dlg_edit_input_account_layout).getParent();
        type(page.findViewById(R.id.lion_dlg_edit_input_account), "newplayer");
        type(page.findViewById(R.id.lion_dlg_edit_account_pwd), "newpass22");
        click(find(R.id.lion_dlg_in_game_tv));
        assertEquals("请先阅读并勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(find(R.id.lion_dlg_ccpay_privacy_check));
        click(find(R.id.lion_dlg_in_game_tv));
        waitFor(() -> !results.isEmpty());
        assertEquals("newplayer", ((SdkUser) results.get(0)).primaryUserName);
    }

    @Test
    public void oneTapSmsRegisterShowsTheSaveYourAccountNoticeThenLogsIn() {
        DialogManager.getInstance().showFastStartDialog(activity, "13600000004", quickRegisterInfo(), listener);
        waitFor(() -> dialog() instanceof AccountNoticeDialog);
        // the code goes with the server's suffix to the server's number
        assertEquals("10690000", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertTrue(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText().endsWith("注册"));
        String notice = ((TextView) find(R.id.lion_dlg_notice_ccpay_account_content)).getText().toString();
        click(find(R.id.lion_dlg_notice_ccpay_account_not_bind_phone));
        waitFor(() -> !results.isEmpty());
        assertTrue(notice.contains(((SdkUser) results.get(0)).account));
    }

    @Test
    public void oneTapRegisterOfATakenPhoneFallsBackToPhoneRegistrationWhichLogsIn() {
        DialogManager.getInstance().showFastStartDialog(activity, "13900000002", quickRegisterInfo(), listener);
        waitFor(() -> dialog() instanceof LoginPhoneDialog);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", ((TextView) find(R.id.lion_dlg_input_phone)).getText().toString());
        type(find(R.id.lion_dlg_input_phone), "13500000005");
        click(find(R.id.lion_dlg_get_security));
        waitFor(() -> server.latestSmsCode("13500000005") != null);
        type(find(R.id.lion_dlg_input_security), server.latestSmsCode("13500000005"));
        type(find(R.id.lion_dlg_edit_account_pwd), "newpass5");
        click(find(R.id.lion_dlg_login_phone_agree_privacy));
        click(find(R.id.lion_dlg_in_game_tv));
        waitFor(() -> !results.isEmpty());
        assertEquals("u13500000005", ((SdkUser) results.get(0)).primaryUserName);
    }

    @Test
    public void anotherAccountThanLastTimeIsToldAndQueuedPromptsComeOneAtATime() {
        DialogManager.getInstance().dismissLoginDialog();
        click(((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        waitFor(() -> dialog() instanceof LoginDialog);
        accountLogin("ann02", "secret456");
        waitFor(() -> "ann02".equals(SDK.getInstance().getUserName()));
        assertFalse(dialog() instanceof CompareLoginAccountDialog);
        changeAccountInTheUserCentre();
        click(find(R.id.lion_dlg_sure));
        waitFor(() -> dialog() instanceof LoginDialog);
        // by phone and SMS code this time: the login type the request recorded is shown
        View page = (View) find(R.id.lion_layout_quick_login_by_shanyan).getParent();
        type(page.findViewById(R.id.lion_dlg_input_phone), "13900000002");
        click(page.findViewById(R.id.lion_dlg_get_security));
        waitFor(() -> server.latestSmsCode("13900000002") != null);
        type(page.findViewById(R.id.lion_dlg_input_security), server.latestSmsCode("13900000002"));
        click(page.findViewById(R.id.lion_dlg_login_privacy_check));
        click(page.findViewById(R.id.lion_dlg_tv_goto_game));
        waitFor(() -> dialog() instanceof CompareLoginAccountDialog);
        assertEquals("player...", ((TextView) find(R.id.dlg_compare_login_account_user_name_1)).getText().toString());
        assertEquals("ann02", ((TextView) find(R.id.dlg_compare_login_account_user_name_2)).getText().toString());
        assertEquals("2", ((TextView) find(R.id.dlg_compare_login_account_login_type_1)).getText().toString());
        assertEquals("1", ((TextView) find(R.id.dlg_compare_login_account_login_type_2)).getText().toString());
        DialogManager.getInstance().showSubsidiaryAccounts(activity, SDK.getInstance().getSdkUser(), new ArrayList<>(), true, null);
        idle();
        assertTrue(dialog() instanceof CompareLoginAccountDialog);
        click(find(R.id.dlg_compare_login_account_i_known));
        waitFor(() -> dialog() instanceof SubsidiaryAccountDialog);
    }

    @Test
    public void savedAccountDropDownListsTheEarlierLoginAndFillsTheForm() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn();
        DialogManager.getInstance().checkLogin(activity, "", "", null, listener);
        waitFor(() -> dialog() instanceof LoginDialog);
        click(find(R.id.lion_dlg_login_account));
        click(((View) find(R.id.lion_dlg_login_account_viewpager).getParent()).findViewById(R.id.lion_layout_login_account_login));
        click(find(R.id.lion_dlg_iv_get_more));
        ViewGroup list = (ViewGroup) find(R.id.lion_dlg_more_account_layout);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("player01", ((TextView) list.getChildAt(0)).getText().toString());
        click(list.getChildAt(0));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("player01", ((TextView) find(R.id.lion_dlg_edit_input_account)).getText().toString());
        assertEquals("secret123", ((TextView) find(R.id.lion_dlg_input_pwd_layout).findViewById(R.id.lion_dlg_edit_account_pwd)).getText().toString());
    }

    @Test
    public void fastRegisterTokenLoginFallsBackToTheDialogOnABadTokenThenLogsIn() {
        String token = signIn().primaryToken;
        DialogManager.getInstance().showFastRegisterDialog(activity, "", "", "", 30, listener);
        waitFor(() -> dialog() instanceof DlgFastRegister);
        DialogManager.getInstance().loginByToken("tk-none", "", "", "");
        waitFor(() -> dialog() instanceof DlgFastRegister && "登录凭证无效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        tokenLogsInPlayer01(token);
    }

    @Test
    public void theLastAccountLogsInByItselfAndItsSwitchButtonOpensTheAccountPage() {
        DialogManager.getInstance().dismissLoginDialog();
        View login = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        click(login);
        waitFor(() -> dialog() instanceof LoginDialog);
        accountLogin("player01", "secret123");
        waitFor(() -> SDK.getInstance().isLogin());
        CCPaySdk.getInstance().logout();
        click(login);
        waitFor(() -> dialog() instanceof LoginProgressDialog);
        waitFor(() -> SDK.getInstance().isLogin() && dialog() == null);
        assertEquals("player01", SDK.getInstance().getUserName());
        CCPaySdk.getInstance().logout();
        click(login);
        waitFor(() -> dialog() instanceof LoginProgressDialog);
        click(find(R.id.lion_dlg_tv_goto_login));
        waitFor(() -> dialog() instanceof LoginDialog && find(R.id.lion_dlg_login_account).isSelected());
        assertEquals("player01", ((TextView) find(R.id.lion_dlg_edit_input_account)).getText().toString());
        assertFalse(SDK.getInstance().isLogin());
    }

    /** The host's user-centre button, then the centre's "change account": the exit-account dialog. */
    CCPayUserCenterActivity changeAccountInTheUserCentre() {
        click(((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CCPayUserCenterActivity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class, intent).setup().get();
        click(centre.findViewById(R.id.lion_activity_ccpay_my_center_change_account));
        waitFor(() -> dialog() instanceof NoticeDetailDialog);
        return centre;
    }

    /** The quick-register settings as the server gives them (to the caller of showFastStartDialog), of the default type. */
    static QuickRegisterInfoBean quickRegisterInfo() {
        QuickRegisterInfoBean[] info = new QuickRegisterInfoBean[1];
        new QuickRegisterInfoProtocol(RuntimeEnvironment.getApplication(), new EmptyRequestListener() {
            @Override
            public void onSuccess(Object result) {
                info[0] = (QuickRegisterInfoBean) ((Pair) result).second;
            }
        }).postRequest();
        waitFor(() -> info[0] != null);
        info[0].dk = "send_sms";
        return info[0];
    }

    /** The token handed in as the market app does: the host hears player01 signed in. */
    void tokenLogsInPlayer01(String token) {
        DialogManager.getInstance().loginByToken(token, "", "", "");
        waitFor(() -> !results.isEmpty());
        assertEquals("player01", ((SdkUser) results.get(0)).primaryUserName);
    }

    /** Signs player01 in through the account page and returns the host's user, clearing the results. */
    SdkUser signIn() {
        accountLogin("player01", "secret123");
        waitFor(() -> !results.isEmpty());
        SdkUser user = (SdkUser) results.remove(0);
        waitFor(() -> dialog() == null);
        return user;
    }

    /** Account tab, login page, the two fields, consent ticked, "enter game". */
    void accountLogin(String account, String password) {
        click(find(R.id.lion_dlg_login_account));
        View pager = (View) find(R.id.lion_dlg_login_account_viewpager).getParent();
        click(pager.findViewById(R.id.lion_layout_login_account_login));
        type(find(R.id.lion_dlg_edit_input_account), account);
        type(find(R.id.lion_dlg_input_pwd_layout).findViewById(R.id.lion_dlg_edit_account_pwd), password);
        View consent = pager.findViewById(R.id.lion_dlg_login_privacy_check);
        if (!consent.isSelected()) {
            click(consent);
        }
        click(pager.findViewById(R.id.lion_dlg_tv_goto_game));
    }

    /** The newest dialog still on screen. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    static View find(int id) {
        return dialog().findViewById(id);
    }

    static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out, showing " + dialog() + " toast " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
