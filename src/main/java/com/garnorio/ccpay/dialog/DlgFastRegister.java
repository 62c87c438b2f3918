/*
 * Builds a registration dialog with two pages, phone registration and account registration, held
 * in a ViewPager with two tab headers. initViews inflates both pages, wires focus backgrounds,
 * tabs, submit, close and the agreement toggle, then calls showRegisterPhone(true). On submit,
 * registerPhone or registerAccount checks the fields of its page in order, requires the agreement
 * view to be selected, and posts a request whose callback holds this dialog. mAction receives
 * forwarded events such as token login, cancel and dismiss. It is cleared on dismiss, so later
 * calls forward nothing.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.ViewPagerAdapter;
import com.garnorio.ccpay.network.protocols.RegisterByPhoneProtocol;
import com.garnorio.ccpay.network.protocols.RegisterByUsernameProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.view.FastRegisterSelectedView;
import com.garnorio.ccpay.view.SecurityCode;
import com.garnorio.ccpay.widget.LionTabBottomLineItem;
import com.garnorio.ccpay.widget2.LinkTouchMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速注册窗口
 */
@Deprecated
public class DlgFastRegister extends BaseDialog {

    /**
     * 是否同意协议
     */
    View mPrivacyAgree;

    /**
     * Stores the receiver for token login, cancel and dismiss events; it may be null, and every
     * use in this class checks for null.
     */
    public void setOnDlgFastRegisterAction(FastRegisterAction dlgFastRegisterAction) {
        mAction = dlgFastRegisterAction;
    }

    /**
     * Set by setOnDlgFastRegisterAction and reset to null by dismiss, so forwarding stops once the
     * dialog is gone.
     */
    FastRegisterAction mAction;

    /**
     * 使用token来登录帐号
     */
    public void loginByToken(String username, String token, String type, String phone) {
        // Forwards only while a receiver is set; with no receiver the token login is dropped
        // without any notice.
        if (mAction != null) {
            mAction.loginByToken(username, token, type, phone);
        }
    }

    /**
     * 手机号码注册输入框
     */
    private EditText mPhoneNumEt, mSecurityCodeEt, mPwdEt;
    /**
     * Wrappers of the three phone-page fields; initViews pairs each field with its wrapper through
     * bindFocusBackground.
     */
    private LinearLayout mPhoneNumLayout, mSecurityCodeLayout, mPhonePwdLayout;
    /**
     * 帐号注册输入框
     */
    private EditText mAccountEt, mAccountPwd;
    /**
     * Wrappers of the two account-page fields, paired with them the same way.
     */
    private LinearLayout mAccountLayout, mAccountPwdLayout;

    /**
     * 引导页面
     */
    private List mViews = new ArrayList();

    /**
     * 引导导航栏
     */
    FastRegisterSelectedView mSelectedView;
    /**
     * 引导
     */
    ViewPager mViewPager;
    /**
     * 适配器
     */
    private ViewPagerAdapter mAdapter;

    /**
     * Tab headers; showRegisterPhone keeps exactly one of them selected.
     */
    private LionTabBottomLineItem mRegisterPhone, mRegisterAccount;

    public DlgFastRegister(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for the dialog frame that holds the tabs, the pager and the buttons,
        // separate from the two page layouts.
        return R.layout.lion_dlg_fast_regiest;
    }


    @Override
    protected void initViews(View contentView) {
        // Clearing this window flag lets the text fields of this dialog take soft keyboard input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 注册初始化
        initRegisterPhone();
        // Order matters: the phone page is added to mViews first, so it is pager page 0 and the
        // account page is page 1. Both must be in mViews before the adapter is built below.
        initRegisterAccount();

        // 绑定输入框焦点
        InputViewUtils.bindFocusBackground(mPhoneNumEt, mPhoneNumLayout);
        InputViewUtils.bindFocusBackground(mSecurityCodeEt, mSecurityCodeLayout);
        InputViewUtils.bindFocusBackground(mPwdEt, mPhonePwdLayout);
        InputViewUtils.bindFocusBackground(mAccountEt, mAccountLayout);
        InputViewUtils.bindFocusBackground(mAccountPwd, mAccountPwdLayout);

        ImageView dlgClose = (ImageView) contentView.findViewById(R.id.lion_dlg_close);
        // The tab items come from the frame layout, not from the inflated pages, so they exist
        // independently of the pager contents.
        mRegisterPhone = ((LionTabBottomLineItem) contentView.findViewById(R.id.lion_register_phone));
        mRegisterAccount = ((LionTabBottomLineItem) contentView.findViewById(R.id.lion_register_account));
        mRegisterPhone.setText(mContext.getString(R.string.lion_text_register_phone));
        mRegisterAccount.setText(mContext.getString(R.string.lion_text_register_account));
        // 为手机tab添加点击事件
        mRegisterPhone.setOnClickListener(new ShowPhoneTabListener(this));
        // 为账号tabfu添加点击事件
        mRegisterAccount.setOnClickListener(new ShowAccountTabListener(this));

        mSelectedView = (FastRegisterSelectedView) contentView.findViewById(R.id.lion_dlg_fast_register_selected);
        mViewPager = ((ViewPager) contentView.findViewById(R.id.lion_dlg_fast_register_viewpager));
        // The adapter gets the list already filled by the two init methods; nothing adds pages
        // after this point.
        mAdapter = new ViewPagerAdapter(mViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new RegisterPageChangeListener(this));

        TextView tvGoTOGame = (TextView) contentView.findViewById(R.id.lion_dlg_in_game_tv);
        // 提交注册
        tvGoTOGame.setOnClickListener(new RegisterSubmitClickListener(this));

        // The close view gets a back listener here; the forgot-password view below is wired to the
        // cancel listener.
        contentView.findViewById(R.id.lion_dlg_close).setOnClickListener(new RegisterBackClickListener(this));

        contentView.findViewById(R.id.lion_dlg_forgot_pwd).setOnClickListener(new RegisterCancelClickListener(this));

        // 协议
        TextView tvProtocol = (TextView) contentView.findViewById(R.id.lion_dlg_ccpay_protocol_tv);
        // The link movement method makes clickable spans in the agreement text respond to taps,
        // and the transparent highlight color hides the tap highlight.
        tvProtocol.setMovementMethod(LinkTouchMethod.getInstance());
        tvProtocol.setHighlightColor(getContext().getResources().getColor(R.color.lion_common_transparent));
        // The agreement text is built with a click listener that holds this dialog.
        CharSequence agreement = InputViewUtils.buildConsentTextAlt(mContext, new PrivacyClickListener(this));
        tvProtocol.setText(agreement);
        // 同意协议
        mPrivacyAgree = contentView.findViewById(R.id.lion_dlg_ccpay_privacy_check);
        // The selected state of this view is the agreement flag that both submit methods read.
        mPrivacyAgree.setOnClickListener(new SelectToggleClickListener(this));

        // Starts on the phone tab with the agreement unchecked.
        showRegisterPhone(true);
        // This replaces the listener given to the same close view earlier in this method, because
        // a view keeps only one click listener; this back-press listener is the one that runs.
        dlgClose.setOnClickListener(new BackPressClickListener(this));
    }

    @Override
    public void onBackPressed() {
        if (mAction != null) {
            // Notifies the receiver of a cancel before the base class closes the dialog, so the
            // receiver still sees the dialog open.
            mAction.onLoginCancel();
        }
        super.onBackPressed();
    }

    /**
     * 初始化手机号码注册
     */
    private void initRegisterPhone() {
        // Inflated on its own and added to mViews at the end, rather than being part of the dialog
        // frame layout.
        View vRegisterPhoneLayout = LayoutUtils.inflate(mContext, R.layout.lion_dlg_register_phone);
        // 手机号码
        mPhoneNumEt = (EditText) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_input_phone);
        // 验证码
        mSecurityCodeEt = (EditText) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_input_security);
        // 密码输入框
        mPwdEt = (EditText) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_edit_account_pwd);
        // 手机号码输入框包裹
        mPhoneNumLayout = (LinearLayout) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_ll_input_phone);
        mSecurityCodeLayout = (LinearLayout) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_input_security_code_ll);
        mPhonePwdLayout = (LinearLayout) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_register_input_pwd_layout);
        // 清除手机文本
        ImageView ivClearPhone = (ImageView) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_iv_clear_phone);
        // 可见性
        InputViewUtils.bindPasswordToggle(vRegisterPhoneLayout.findViewById(R.id.lion_dlg_input_scan_pwd), mPwdEt);

        // 获取验证码
        SecurityCode securityCode = (SecurityCode) vRegisterPhoneLayout.findViewById(R.id.lion_dlg_get_security);
        // The code widget gets the name of the registration SMS endpoint and the phone field it is
        // bound to.
        securityCode.setSmsApi("v3.user.sendRegisterSms");
        securityCode.bindPhoneInput(mPhoneNumEt);
        // 删除输入框文字
        InputViewUtils.bindClearButton(ivClearPhone, mPhoneNumEt);
        // 给输入框添加内容监听
        InputViewUtils.bindVisibilityWatcher(ivClearPhone, mPhoneNumEt);

        InputViewUtils.applyDefaultTextColor((TextView) mPhoneNumEt);
        InputViewUtils.applyDefaultTextColor((TextView) mSecurityCodeEt);
        InputViewUtils.applyDefaultTextColor((TextView) mPwdEt);

        // Added first, so this page is pager page 0.
        mViews.add(vRegisterPhoneLayout);
    }

    /**
     * 注册手机
     */
    final void registerPhone() {
        // 验证手机号码
        if (!InputViewUtils.validatePhoneView((TextView) mPhoneNumEt)) {
            // Stops at the first failing check, so later checks run only after earlier ones pass;
            // the order is phone, code, password, then agreement.
            return;
        }
        // 验证验证码
        if (!InputViewUtils.checkVerificationCode(mSecurityCodeEt)) {
            return;
        }
        // 验证密码长度
        if (!InputViewUtils.checkPasswordLength(mPwdEt)) {
            return;
        }
        // The agreement is checked last, after field validation, and its failure shows a toast
        // here rather than inside a validator.
        if (!mPrivacyAgree.isSelected()) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_agree_user_privacy);
            return;
        }
        // Values are trimmed before sending, so spaces typed around the phone, code or password
        // are not part of the request.
        String accountName = InputViewUtils.getTrimmedText(mPhoneNumEt);
        String securityCode = InputViewUtils.getTrimmedText(mSecurityCodeEt);
        String pwd = InputViewUtils.getTrimmedText(mPwdEt);
        registerByPhone(accountName, securityCode, pwd);
    }

    /**
     * 去注册
     */
    private void registerByPhone(String phone, String code, String pwd) {
        // The callback gets this dialog so the response can act on it; postRequest starts the
        // request right away.
        RegisterByPhoneProtocol registerByPhoneProtocol = new RegisterByPhoneProtocol(mContext, phone, code, pwd,
                new RegisterPhoneCallback(this));
        registerByPhoneProtocol.postRequest();
    }

    /**
     * 初始化帐号注册
     */
    private void initRegisterAccount() {
        // Inflated the same way as the phone page and added second, so it is pager page 1.
        View vRegisterAccountLayout = LayoutUtils.inflate(mContext, R.layout.lion_dlg_register_account);
        mAccountEt = (EditText) vRegisterAccountLayout.findViewById(R.id.lion_dlg_edit_input_account);
        mAccountPwd = (EditText) vRegisterAccountLayout.findViewById(R.id.lion_dlg_edit_account_pwd);
        mAccountLayout = (LinearLayout) vRegisterAccountLayout.findViewById(R.id.lion_dlg_edit_input_account_layout);
        mAccountPwdLayout = (LinearLayout) vRegisterAccountLayout.findViewById(R.id.lion_dlg_register_input_pwd_layout);

        // 清除帐号文本
        ImageView ivClearAccount = (ImageView) vRegisterAccountLayout.findViewById(R.id.lion_dlg_iv_clear_input);
        // 可见性
        InputViewUtils.bindPasswordToggle(vRegisterAccountLayout.findViewById(R.id.lion_dlg_input_scan_pwd), mAccountPwd);
        // 删除输入框文字
        InputViewUtils.bindClearButton(ivClearAccount, mAccountEt);
        // 给输入框添加内容监听
        InputViewUtils.bindVisibilityWatcher(ivClearAccount, mAccountEt);

        InputViewUtils.applyDefaultTextColor((TextView) mAccountEt);
        InputViewUtils.applyDefaultTextColor((TextView) mAccountPwd);

        mViews.add(vRegisterAccountLayout);
    }

    /**
     * 注册账号
     */
    final void registerAccount() {
        // 验证注册账号
        if (!InputViewUtils.checkAccountLength(mAccountEt)) {
            // Checks run account length, then password length, then agreement, returning at the
            // first failure.
            return;
        }
        // 验证密码长度
        if (!InputViewUtils.checkPasswordLength(mAccountPwd)) {
            return;
        }
        if (!mPrivacyAgree.isSelected()) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_agree_user_privacy);
            return;
        }
        // Trimmed like the phone fields before the request is built.
        String inputContentStr = InputViewUtils.getTrimmedText(mAccountEt);
        String inputPwdStr = InputViewUtils.getTrimmedText(mAccountPwd);
        registerByAccount(inputContentStr, inputPwdStr);
    }

    /**
     * 帐号注册
     */
    private void registerByAccount(String accountName, String password) {
        // Same pattern as registerByPhone, with the account callback holding this dialog.
        RegisterByUsernameProtocol protocol = new RegisterByUsernameProtocol(mContext, accountName, password,
                new RegisterAccountCallback(this));
        protocol.postRequest();
    }

    /**
     * 显示手机号码注册页面
     */
    final void showRegisterPhone(boolean registerPhone) {
        // Keeps exactly one tab selected: true selects phone, false selects account. The agreement
        // is also unchecked, so switching tabs requires agreeing again before submitting. Only
        // selection states change here; the pager page is not moved.
        mRegisterPhone.setSelected(registerPhone);
        mRegisterAccount.setSelected(!registerPhone);
        // 同意协议
        mPrivacyAgree.setSelected(false);
    }

    @Override
    public void dismiss() {
        // The receiver is told to hide its loading state after the base dismiss and before it is
        // released; after this, loginByToken and onBackPressed forward nothing.
        super.dismiss();
        if (mAction != null) {
            mAction.dismissLoading();
        }
        mAction = null;
    }
}
