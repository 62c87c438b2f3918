/*
 * Shows a phone-number login dialog with an SMS code field, an agreement toggle and links to
 * register, forgot password, other login methods and quick login. The constructor stores the
 * prefilled phone and the receiver. initViews fills the phone field only when the value is a phone
 * number, and wires each link to an action listener tagged with a constant. It shows quick login
 * only for a high enough version of a companion app. The back key and outside taps do not close
 * the dialog, and the close view is hidden.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.PackageUtils;
import com.garnorio.ccpay.view.SecurityCode;
import com.garnorio.ccpay.widget2.LinkTouchMethod;

@Deprecated
public class DlgPhoneLogin extends BaseDialog {
    /**
     * 是否同意协议
     */
    View mPrivacyAgree;
    /**
     * 手机号登录回调
     */
    PhoneLoginListener mAction;
    /**
     * 传进来的手机号
     */
    private String mPhone;

    /**
     * 手机输入框
     */
    EditText mEditInputPhone, mEditSecurityCode;
    /**
     * 登录手机号输入框包裹
     */
    private LinearLayout mInputPhoneLayout, mInputSecurityCodeLayout;
    /**
     * 其他方式登录
     */
    boolean mOtherAction;

    /**
     * The receiver is kept as given and may be null; loginByToken checks it before forwarding.
     */
    public DlgPhoneLogin(Context context, String phone, PhoneLoginListener action) {
        super(context);
        mAction = action;
        mPhone = phone;
        // mOtherAction starts false for every new dialog.
        mOtherAction = false;
        // The dismiss listener is set at construction, so it runs on every dismissal, whichever
        // view caused it.
        setOnDismissListener(new PhoneLoginDismissListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_phone_login;
    }

    @Override
    protected void initViews(View view) {
        // Cleared so the fields here can take soft keyboard input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Together with the empty onBackPressed below, neither outside taps nor the back key close
        // the dialog.
        setCanceledOnTouchOutside(false);
        // 手机号码登录输入框包裹
        mInputPhoneLayout = (LinearLayout) findViewById(R.id.lion_dlg_ll_input_phone);

        // 验证码包裹
        mInputSecurityCodeLayout = (LinearLayout) findViewById(R.id.lion_dlg_input_security_code_ll);
        // 手机输入框
        mEditInputPhone = (EditText) findViewById(R.id.lion_dlg_input_phone);

        mEditSecurityCode = (EditText) findViewById(R.id.lion_dlg_input_security);

        // 前去游戏
        TextView tvGotoGame = (TextView) findViewById(R.id.lion_dlg_tv_goto_game);
        // 注册
        TextView tvRegister = (TextView) findViewById(R.id.lion_layout_quick_login_register);
        // 隐私声明
        TextView tvPrivacyStatement = (TextView) findViewById(R.id.lion_dlg_login_protocol);
        // 快速登录
        TextView tvQuickLogin = (TextView) findViewById(R.id.lion_layout_quick_login_by_auth);
        // 其他方式
        TextView tvOtherAction = (TextView) findViewById(R.id.lion_dlg_login_by_account);
        //关闭
        View ivClose = findViewById(R.id.lion_dlg_login_close);
        // The close view is hidden from the start.
        ivClose.setVisibility(View.GONE);
        // 忘记密码
        TextView tvForgetPwd = (TextView) findViewById(R.id.lion_dlg_forgot_pwd);

        // 验证码获取
        SecurityCode securityCode = (SecurityCode) view.findViewById(R.id.lion_dlg_get_security);
        // bindPhoneInput returns an object with setSmsApi, so the endpoint name is set in the same
        // chained call; this dialog uses a different endpoint than the registration dialog.
        securityCode.bindPhoneInput(mEditInputPhone).setSmsApi("v3.user.sdk.loginByPhoneNumSendSms");


        // 为隐私声明添加超链接
        tvPrivacyStatement.setMovementMethod(LinkTouchMethod.getInstance());
        tvPrivacyStatement.setHighlightColor(getContext().getResources().getColor(R.color.lion_common_transparent));
        // Uses buildConsentText, not the Alt variant that the registration dialog uses.
        CharSequence agreement = InputViewUtils.buildConsentText(mContext, new PrivacyToggleClickListener(this));
        tvPrivacyStatement.setText(agreement);
        // 同意隐私协议
        mPrivacyAgree = view.findViewById(R.id.lion_dlg_login_privacy_check);
        // The selected state of this view is the agreement flag.
        mPrivacyAgree.setOnClickListener(new SelectToggleClickListener(this));


        // --------------------给控件设置内容---------------------------------
        if (!TextUtils.isEmpty(mPhone) && InputViewUtils.isPhoneNumber(mPhone)) {
            mEditInputPhone.requestFocus();
            mEditInputPhone.setText(mPhone);
            mEditInputPhone.setSelection(mPhone.length());
        }

        // 焦点变化
        InputViewUtils.bindFocusBackground(mEditInputPhone, mInputPhoneLayout);
        // 焦点变化
        InputViewUtils.bindFocusBackground(mEditSecurityCode, mInputSecurityCodeLayout);

        // ----------------------给控件添加事件---------------------------
        // 关闭页面
        ivClose.setOnClickListener(new PhoneLoginActionClickListener(this, PhoneLoginActionClickListener.CLOSE));
        // 登录事件
        tvGotoGame.setOnClickListener(new PhoneLoginSubmitClickListener(this));
        // 忘记密码事件
        tvForgetPwd.setOnClickListener(new PhoneLoginActionClickListener(this, PhoneLoginActionClickListener.FORGOT_PASSWORD));
        // 快速注册账号
        tvRegister.setOnClickListener(new PhoneLoginActionClickListener(this, PhoneLoginActionClickListener.REGISTER));
        // 其他的方式登录页面，账号登录
        tvOtherAction.setOnClickListener(new PhoneLoginActionClickListener(this, PhoneLoginActionClickListener.OTHER_LOGIN));

        // 获取应用，判断是否可以使用快速登陆
        PackageInfo packageInfo = PackageUtils.getPackageInfo(mContext, "com.garnorio.market", 0);
        // Quick login shows only when the companion package is installed and its versionCode is at
        // least the threshold. A missing package, or a versionCode one below the threshold, hides
        // it.
        if (packageInfo != null) {
            if (packageInfo.versionCode < 2020061814) {
                tvQuickLogin.setVisibility(View.GONE);
            } else {
                tvQuickLogin.setVisibility(View.VISIBLE);
            }
        } else {
            tvQuickLogin.setVisibility(View.GONE);
        }
        //快速认证登录
        tvQuickLogin.setOnClickListener(new PhoneLoginActionClickListener(this, PhoneLoginActionClickListener.QUICK_AUTH));
    }

    /**
     * 使用token来登录帐号
     */
    public void loginByToken(String username, String token, String type, String phone) {
        // Forwards only when a receiver is set; otherwise the token login is dropped.
        if (mAction != null) {
            mAction.loginByToken(username, token, type, phone);
        }
    }

    /**
     * Empty body: the back key does nothing, so the dialog is never cancelled this way.
     */
    @Override
    public void onBackPressed() {
    }

}
