/*
 * First step of password recovery: the user enters a phone number and an SMS code. The
 * SecurityCode view is bound to the phone field and given a reset-password SMS API, so sending the
 * code is handled there. On Next, ForgotPasswordNextClickListener validates both fields and
 * requests the user name for that phone. ResetPasswordSmsCallback then passes a non-empty result
 * to ForgotPasswordListener.onResetSmsSent. Back calls onCancel, and dismiss drops the listener so
 * later callbacks are skipped.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.view.SecurityCode;

public class ForgotPasswordDialog extends BaseDialog {

    /**
     * Package-private, like phoneEdit and listener, so the Next click listener and SMS callback
     * can read them.
     */
    EditText securityCodeEdit;

    ForgotPasswordListener listener;
    private LinearLayout mInputSecurityCodeLayout;
    EditText phoneEdit;

    private String mPhone;
    private LinearLayout mInputPhoneLayout;
    private String account;

    public ForgotPasswordDialog(Context context, String account, String phone, ForgotPasswordListener listener) {
        super(context);
        this.account = account;
        this.mPhone = phone;
        this.listener = listener;
        // Tapping outside does not close the dialog; leaving goes through back, which calls
        // onCancel.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_forgot_pwd;
    }

    @Override
    protected void initViews(View rootView) {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the text fields in this dialog window bring up the
        // soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mInputPhoneLayout = (LinearLayout) findViewById(R.id.lion_dlg_ll_input_phone);
        mInputSecurityCodeLayout = (LinearLayout) findViewById(R.id.lion_dlg_input_security_code_ll);
        phoneEdit = (EditText) findViewById(R.id.lion_dlg_input_phone);
        securityCodeEdit = (EditText) findViewById(R.id.lion_dlg_input_security);
        TextView nextView = (TextView) findViewById(R.id.lion_dlg_forget_pwd_next);
        TextView unbindPhoneTips = (TextView) findViewById(R.id.lion_dlg_forget_pwd_unbind_phone_tips);
        SecurityCode securityCodeView = (SecurityCode) findViewById(R.id.lion_dlg_get_security);
        String phone = ServiceConfig.getServiceContact(mContext);
        // Falls back to a fixed number when no service contact is configured, so the notice is
        // always formatted with a number.
        if (TextUtils.isEmpty(phone)) {
            phone = "1234567890";
        }
        // The contact number fills the notice string's format placeholder, and the result is
        // parsed as HTML.
        unbindPhoneTips.setText(Html.fromHtml(String.format(mContext.getString(R.string.lion_dlg_forgot_pwd_notice), phone)));
        ImageView backView = (ImageView) findViewById(R.id.lion_dlg_iv_back);
        // Prefilled with the phone passed to the constructor, which may be null.
        phoneEdit.setText(mPhone);
        ImageView clearPhoneView = ((ImageView) findViewById(R.id.lion_dlg_iv_clear_phone));
        InputViewUtils.bindClearButton(clearPhoneView, phoneEdit);
        InputViewUtils.bindVisibilityWatcher(clearPhoneView, phoneEdit);
        InputViewUtils.applyDefaultTextColor((TextView) phoneEdit);
        InputViewUtils.applyDefaultTextColor((TextView) securityCodeEdit);
        InputViewUtils.bindFocusBackground(phoneEdit, mInputPhoneLayout);
        InputViewUtils.bindFocusBackground(securityCodeEdit, mInputSecurityCodeLayout);
        // The code button reads its number from phoneEdit and uses the given reset-password SMS
        // API name.
        securityCodeView.bindPhoneInput(phoneEdit).setSmsApi("v3.user.sendResetPasswordSms");
        nextView.setOnClickListener(new ForgotPasswordNextClickListener(this));
        backView.setOnClickListener(new ForgotPasswordBackClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Requests still in flight find a null listener after dismiss and notify no one.
        listener = null;
    }

    @Override
    public void onBackPressed() {
        // The listener is told before super.onBackPressed cancels the dialog.
        if (listener != null) {
            listener.onCancel();
        }
        super.onBackPressed();
    }

}
