/*
 * Builds three login views from layouts and wires this package's listeners to them: a
 * protocol-confirm view, a phone plus SMS code view, and a two-page pager that switches between
 * phone registration and account login. In each view a privacy check view stores the agreement as
 * its selected flag. Tapping the check or its consent text toggles that flag, and the enter-game
 * listener reads it before acting. When the flag is unselected, the listener calls
 * showPrivacyDialog with a runnable that selects the check and clicks the button again. The
 * listeners call back into showTab, showPrivacyDialog and sendLoginRequest.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.ViewPagerAdapter;
import com.garnorio.ccpay.dialog.LoginDialogListener2;
import com.garnorio.ccpay.dialog.NoticeStyle2Dialog;
import com.garnorio.ccpay.network.protocols.RegisterByPhoneProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.NetworkUtils;
import com.garnorio.ccpay.view.SecurityCode;
import com.garnorio.ccpay.widget.MoreAccountLayout;
import com.garnorio.ccpay.widget2.LinkTouchMethod;

import java.util.ArrayList;
import java.util.List;

public class LoginViewFactory {

    // 确认协议并去登录
    public static View createProtocolLoginView(Context context, LoginDialogListener2 dialog) {
        View layout = LayoutUtils.inflate(context, R.layout.lion_layout_login_auth);
        View viewXy = layout.findViewById(R.id.lion_dlg_login_privacy_check);
        TextView textView = (TextView) layout.findViewById(R.id.lion_dlg_login_protocol);
        // A TextView only sends taps to clickable spans when it has a movement method, so this is
        // what makes the consent links respond.
        textView.setMovementMethod(LinkTouchMethod.getInstance());
        // A transparent highlight keeps a tapped span from showing a colored background.
        textView.setHighlightColor(context.getResources().getColor(R.color.lion_common_transparent));
        // The consent text embeds a span that flips viewXy, so tapping the text counts the same as
        // tapping the check.
        textView.setText(InputViewUtils.buildConsentText(context, new ProtocolTextClickListener(viewXy)));
        // The check's selected flag is the only agreement state that GotoGameClickListener reads.
        viewXy.setOnClickListener(new ToggleSelectClickListener());

        TextView enterGameView = (TextView) layout.findViewById(R.id.lion_dlg_tv_goto_game);
        // The listener keeps its own button so that, after the privacy dialog, the agree runnable
        // can click it again.
        enterGameView.setOnClickListener(new GotoGameClickListener(viewXy, context, enterGameView, dialog));

        return layout;
    }

    // 手机号码验证码登录
    public static View createPhoneLoginView(Context context, String name, LoginDialogListener2 dialog) {
        View layout = LayoutUtils.inflate(context, R.layout.lion_layout_login_phone);
        LinearLayout inputPhoneLayout = (LinearLayout) layout.findViewById(R.id.lion_dlg_ll_input_phone);
        LinearLayout securityLayout = (LinearLayout) layout.findViewById(R.id.lion_dlg_input_security_code_ll);
        final EditText inputPhone = (EditText) layout.findViewById(R.id.lion_dlg_input_phone);
        final EditText securityCode = (EditText) layout.findViewById(R.id.lion_dlg_input_security);
        TextView enterGame = (TextView) layout.findViewById(R.id.lion_dlg_tv_goto_game);

        SecurityCode viewSecurity = (SecurityCode) layout.findViewById(R.id.lion_dlg_get_security);
        // bindPhoneInput returns the SecurityCode that the API setting below applies to.
        SecurityCode code = viewSecurity.bindPhoneInput(inputPhone);
        // Chooses which SMS API the code button calls; createRegisterPhoneView sets a different
        // one.
        code.setSmsApi("v3.user.sdk.loginByPhoneNumSendSms");
        View viewXy = layout.findViewById(R.id.lion_dlg_login_privacy_check);
        TextView textView = (TextView) layout.findViewById(R.id.lion_dlg_login_protocol);
        textView.setMovementMethod(LinkTouchMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(R.color.lion_common_transparent));
        textView.setText(InputViewUtils.buildConsentText(context, new PhoneProtocolClickListener(viewXy)));
        viewXy.setOnClickListener(new PhoneCheckClickListener());

        // The passed name prefills the phone field only when it is non-empty and passes
        // isPhoneNumber. Setting the selection to name.length() places the cursor after the text.
        if (!TextUtils.isEmpty(name) && InputViewUtils.isPhoneNumber(name)){
            inputPhone.requestFocus();
            inputPhone.setText(name);
            inputPhone.setSelection(name.length());
        }
        // PhoneLoginClickListener checks the phone, then the code, then the agreement.
        enterGame.setOnClickListener(new PhoneLoginClickListener(inputPhone, securityCode, viewXy, context, enterGame, dialog));

        TextView quickLoginByShanYan = (TextView) layout.findViewById(R.id.lion_layout_quick_login_by_shanyan);

        // The quick login entry is shown only when NetworkUtils.isShanyanAvailable returns true
        // for this context.
        quickLoginByShanYan.setVisibility(NetworkUtils.isShanyanAvailable(context) ? View.VISIBLE : View.GONE);
        quickLoginByShanYan.setOnClickListener(new DialogCloseListener(dialog));

        return layout;
    }

    /**
     * Page 0 is phone registration and page 1 is account login. One enter-game button serves both
     * pages, and AccountLoginClickListener picks the branch from the pager's current item.
     */
    public static View createAccountLoginView(Context context, String account, String passWord, LoginDialogListener2 dialog) {
        View layout = LayoutUtils.inflate(context, R.layout.lion_layout_login_account_pager);

        TextView registerTextView = (TextView) layout.findViewById(R.id.lion_layout_login_account_register);
        TextView loginTextView = (TextView) layout.findViewById(R.id.lion_layout_login_account_login);
        TextView enterGameView = (TextView) layout.findViewById(R.id.lion_dlg_tv_goto_game);
        ViewPager viewPager = (ViewPager) layout.findViewById(R.id.lion_dlg_login_account_viewpager);
        TextView textView = (TextView) layout.findViewById(R.id.lion_dlg_login_protocol);
        View viewXy = layout.findViewById(R.id.lion_dlg_login_privacy_check);

        // The register tab maps to page 0 and the login tab to page 1; each click listener styles
        // the tabs and then moves the pager.
        registerTextView.setOnClickListener(new TabZeroClickListener(context, registerTextView, loginTextView, enterGameView, viewPager));
        loginTextView.setOnClickListener(new TabOneClickListener(context, registerTextView, loginTextView, enterGameView, viewPager));

        // The adapter wraps this list, which stays empty until both pages are built below.
        List<View> viewList = new ArrayList<>();
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewList);
        // With only two pages, a limit of 1 keeps both instantiated, so the inputs that
        // AccountLoginClickListener reads stay attached while the other page is showing.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        // Swiping updates the tab styling through onPageSelected, the same path that a tab tap
        // takes.
        viewPager.setOnPageChangeListener(new TabPageChangeListener(context, registerTextView, loginTextView, enterGameView));

        textView.setMovementMethod(LinkTouchMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(R.color.lion_common_transparent));
        textView.setText(InputViewUtils.buildConsentText(context, new RegisterProtocolClickListener(viewXy)));
        viewXy.setOnClickListener(new PrivacyCheckClickListener());

        View loginRegisterView = createRegisterPhoneView(context);
        // These lookups search only the registration page, so they cannot match the account page's
        // field that has the same password id.
        EditText inputPhone = (EditText) loginRegisterView.findViewById(R.id.lion_dlg_input_phone);
        EditText inputSecurity = (EditText) loginRegisterView.findViewById(R.id.lion_dlg_input_security);
        EditText inputPassword = (EditText) loginRegisterView.findViewById(R.id.lion_dlg_edit_account_pwd);

        // createAccountView prefills the account page from account and passWord.
        View accountLoginView = createAccountView(context, account, passWord, dialog);
        EditText inputAccount = (EditText) accountLoginView.findViewById(R.id.lion_dlg_edit_input_account);
        EditText inputAccountPwd = (EditText) accountLoginView.findViewById(R.id.lion_dlg_edit_account_pwd);
        enterGameView.setOnClickListener(new AccountLoginClickListener(viewPager, inputPhone, inputPassword, inputSecurity, context,viewXy, enterGameView, dialog, inputAccount, inputAccountPwd));

        viewList.add(loginRegisterView);
        viewList.add(accountLoginView);
        // This must run before setCurrentItem, because ViewPager ignores setCurrentItem while its
        // adapter reports no pages.
        pagerAdapter.notifyDataSetChanged();
        // Opens page 0 when both account and passWord are null or empty, and page 1 otherwise; for
        // example, account "abc" with an empty password opens the account login page.
        int defaultIndex = TextUtils.isEmpty(account) && TextUtils.isEmpty(passWord) ? 0 : 1;
        viewPager.setCurrentItem(defaultIndex);
        // The tabs are styled directly here because setCurrentItem(0) on a pager already at page 0
        // reports no page change, so TabPageChangeListener would not run.
        showTab(context, defaultIndex, registerTextView, loginTextView, enterGameView);

        return layout;
    }

    /**
     * Builds the account login page: account and password inputs, a saved-account list opened by
     * an arrow, a clear button and a forgot-password link.
     */
    private static View createAccountView(Context context, String account, String passWord, LoginDialogListener2 dialog) {
        View layout = LayoutUtils.inflate(context, R.layout.lion_layout_login_account);
        LinearLayout accountInputLayout = (LinearLayout) layout.findViewById(R.id.lion_dlg_input_account_layout);
        LinearLayout accountPasswordLayout = (LinearLayout) layout.findViewById(R.id.lion_dlg_input_pwd_layout);

        EditText inputAccount = (EditText) layout.findViewById(R.id.lion_dlg_edit_input_account);
        EditText inputPwd = (EditText) layout.findViewById(R.id.lion_dlg_edit_account_pwd);
        MoreAccountLayout moreAccountLayout = (MoreAccountLayout) layout.findViewById(R.id.lion_dlg_more_account_layout);
        ImageView moreAccounts = (ImageView) layout.findViewById(R.id.lion_dlg_iv_get_more);
        ImageView clearAccount = (ImageView) layout.findViewById(R.id.lion_dlg_iv_clear_input);
        TextView forgotPwd = (TextView) layout.findViewById(R.id.lion_dlg_forgot_pwd);

        View scanPwdView = layout.findViewById(R.id.lion_dlg_edit_account_pwd_scan);
        InputViewUtils.bindPasswordToggle(scanPwdView, inputPwd);

        // These watchers are attached before the setText calls below, so they also run for the
        // prefilled values.
        inputAccount.addTextChangedListener(new AccountInputWatcher(moreAccountLayout, moreAccounts));
        inputAccount.addTextChangedListener(new PasswordSyncWatcher(inputPwd));
        inputPwd.addTextChangedListener(new ForgotPwdWatcher(forgotPwd));
        layout.setOnTouchListener(new MoreAccountTouchListener(moreAccountLayout));

        // The arrow starts hidden when there are no saved accounts.
        if (!moreAccountLayout.hasAccounts()) {
            moreAccounts.setVisibility(View.GONE);
        }

        InputViewUtils.bindClearButton(clearAccount, inputAccount);
        InputViewUtils.bindVisibilityWatcher(clearAccount, inputAccount);

        InputViewUtils.applyDefaultTextColor(inputPwd);
        // The password is filled before the account, so the account field's watchers fire with the
        // prefilled password already in place.
        inputPwd.setText(passWord);

        inputAccount.setText(account);
        InputViewUtils.moveCursorToEnd(inputAccount);
        forgotPwd.setOnClickListener(new EmCancelClickListener(dialog));
        moreAccounts.setOnClickListener(new MoreAccountToggleListener(moreAccountLayout, inputAccount, context));
        // Unselected matches the hidden list; MoreAccountToggleListener flips this flag on each
        // open or close.
        moreAccounts.setSelected(false);
        moreAccountLayout.setOnItemSelectAction(new AccountItemSelectListener(inputAccount, inputPwd, moreAccountLayout, moreAccounts));

        return layout;
    }

    /**
     * Builds the phone registration page with phone, SMS code and password inputs.
     * createAccountLoginView reads those inputs by id from the returned view.
     */
    private static View createRegisterPhoneView(Context context) {
        View layout = LayoutUtils.inflate(context, R.layout.lion_dlg_register_phone);
        final EditText inputPhone = (EditText) layout.findViewById(R.id.lion_dlg_input_phone);
        final EditText inputSecurity = (EditText) layout.findViewById(R.id.lion_dlg_input_security);
        final EditText inputPassword = (EditText) layout.findViewById(R.id.lion_dlg_edit_account_pwd);
        LinearLayout phoneInputLayout = (LinearLayout) layout.findViewById(R.id.lion_dlg_ll_input_phone);
        LinearLayout securityInputLayout = (LinearLayout) layout.findViewById(R.id.lion_dlg_input_security_code_ll);
        LinearLayout passwordInputLayout = (LinearLayout) layout.findViewById(R.id.lion_dlg_register_input_pwd_layout);
        ImageView clearInput = (ImageView) layout.findViewById(R.id.lion_dlg_iv_clear_phone);
        View scanInput = layout.findViewById(R.id.lion_dlg_input_scan_pwd);

        InputViewUtils.bindPasswordToggle(scanInput, inputPassword);

        SecurityCode getSecurity = (SecurityCode) layout.findViewById(R.id.lion_dlg_get_security);
        // Uses the registration SMS API, unlike the phone login view.
        getSecurity.setSmsApi("v3.user.sendRegisterSms");
        getSecurity.bindPhoneInput(inputPhone);
        InputViewUtils.bindClearButton(clearInput, inputPhone);
        InputViewUtils.bindVisibilityWatcher(clearInput, inputPhone);

        InputViewUtils.applyDefaultTextColor(inputSecurity);
        InputViewUtils.applyDefaultTextColor(inputPassword);
        InputViewUtils.applyDefaultTextColor(inputPhone);

        return layout;
    }

    /**
     * Delegates to showTab; the tab listeners in this package call this method.
     */
    static void updateTabSelection(Context context , int position, View registerTabView, View loginTabView, TextView enterGameView) {
        showTab(context, position, registerTabView, loginTabView, enterGameView);
    }

    /**
     * Position 0 selects and highlights the register tab and puts the register text on the
     * enter-game button; any other value selects the login tab. Each branch clears the other tab's
     * selection and background, so only one tab looks active.
     */
    static void showTab(Context context, int position, View registerTabView, View loginTabView, TextView enterGameView) {
        if (position == 0){
            registerTabView.setSelected(true);
            registerTabView.setBackground(context.getResources().getDrawable(R.drawable.lion_common_shape_red_radius_14));
            loginTabView.setSelected(false);
            loginTabView.setBackground(null);
            enterGameView.setText(context.getResources().getString(R.string.lion_dlg_register_enter_game));

        } else {
            loginTabView.setSelected(true);
            loginTabView.setBackground(context.getResources().getDrawable(R.drawable.lion_common_shape_red_radius_14));
            registerTabView.setSelected(false);
            registerTabView.setBackground(null);
            enterGameView.setText(context.getResources().getString(R.string.lion_dlg_enter_game));

        }
    }

    /**
     * Entry point for the listeners; the runnable runs only if the user confirms.
     */
    static void showPrivacyDialog(final Context context, final Runnable callback) {
        showPrivacy(context, callback);
    }

    /**
     * Confirm dismisses the dialog and posts the callback through PrivacyDialogConfirmListener.
     * Cancel only dismisses, so the callback is dropped and the agreement check stays unselected.
     */
    private static void showPrivacy(Context context, final Runnable callback) {
        NoticeStyle2Dialog dlg = new NoticeStyle2Dialog(context);
        dlg.setLinkMovable(true);
        dlg.setTitle(context.getResources().getString(R.string.lion_text_privacy_and_protocol));// 标题
        dlg.setRichContent(InputViewUtils.buildUserConsentNotice(context));
        dlg.setSureText(context.getResources().getString(R.string.lion_text_wallet_order_notice_1));// 确定按钮
        dlg.setSureListener(new PrivacyDialogConfirmListener(dlg, callback));
        dlg.setCloseText(context.getResources().getString(R.string.lion_dlg_cancel));// 取消按钮
        dlg.setCloseListener(new PrivacyDialogCancelListener(dlg));
        dlg.show();
    }

    /**
     * Posts a RegisterByPhoneProtocol request with the phone, code and password. RegisterCallback
     * shows loading, toasts the outcome and passes the new user to the dialog.
     */
    static void sendLoginRequest(Context context, String phone, String securityCode, String pwd, LoginDialogListener2 dialog) {
        RegisterByPhoneProtocol protocol = new RegisterByPhoneProtocol(context, phone, securityCode, pwd, new RegisterCallback(dialog, context));
        protocol.postRequest();
    }
}
