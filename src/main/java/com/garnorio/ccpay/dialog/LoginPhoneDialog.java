/*
 * Shows a phone registration form with phone, SMS code and password fields, a privacy agreement
 * toggle and a service terms link. LoginPhoneSubmitListener validates the form and calls
 * registerByPhone. That method posts a RegisterByPhoneProtocol request, and its
 * RegisterRequestCallback shows loading, reports the new user to listener and dismisses the
 * dialog. dismiss hides loading and drops listener, so callbacks that arrive afterwards skip it.
 * The back key and the close icon both report onLoginCancel first.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.network.protocols.RegisterByPhoneProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.view.SecurityCode;

public class LoginPhoneDialog extends BaseDialog {

    protected int getLayoutId() {
        return R.layout.lion_dlg_login_phone;
    }

    /**
     * Starts as the phone passed in and is then replaced by the value put in the phone field.
     */
    private String mPhone;
    private boolean hasNotice;
    private String title;

    public void initViews(View view) {
        getWindow().clearFlags(131072);
        ((TextView) view.findViewById(R.id.lion_dlg_title)).setText(title);
        TextView desc = (TextView) view.findViewById(R.id.lion_dlg_login_phone_notice);
        // The notice shows when it was asked for or when a phone was supplied; this check uses the
        // phone as passed in, before lastElevenDigits rewrites it below.
        if (hasNotice || !TextUtils.isEmpty(mPhone)) {
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        LinearLayout llPhone = (LinearLayout) view.findViewById(R.id.lion_dlg_ll_input_phone);
        LinearLayout llSms = (LinearLayout) view.findViewById(R.id.lion_dlg_input_security_code_ll);
        LinearLayout llPwd = (LinearLayout) view.findViewById(R.id.lion_dlg_register_input_pwd_layout);
        EditText phoneInputView = (EditText) view.findViewById(R.id.lion_dlg_input_phone);
        EditText smsInputView = (EditText) view.findViewById(R.id.lion_dlg_input_security);
        EditText pwdInputView = (EditText) view.findViewById(R.id.lion_dlg_edit_account_pwd);
        TextView submitBtn = (TextView) view.findViewById(R.id.lion_dlg_in_game_tv);
        TextView agreeProtocolBtn = (TextView) view.findViewById(R.id.lion_dlg_ccpay_protocol_tv);
        ImageView backBtn = (ImageView) view.findViewById(R.id.lion_dlg_close_iv);
        ImageView clearPhoneBtn = (ImageView) view.findViewById(R.id.lion_dlg_iv_clear_phone);
        InputViewUtils.bindPasswordToggle(view.findViewById(R.id.lion_dlg_input_scan_pwd), pwdInputView);
        SecurityCode getSmsView = (SecurityCode) view.findViewById(R.id.lion_dlg_get_security);
        // Codes for this form come from the registration SMS endpoint and are sent to the number
        // in phoneInputView.
        getSmsView.setSmsApi("v3.user.sendRegisterSms");
        getSmsView.bindPhoneInput(phoneInputView);
        mPhone = InputViewUtils.lastElevenDigits(mPhone);
        phoneInputView.setText(mPhone);
        InputViewUtils.moveCursorToEnd(phoneInputView);
        InputViewUtils.bindClearButton(clearPhoneBtn, phoneInputView);
        InputViewUtils.bindVisibilityWatcher(clearPhoneBtn, phoneInputView);
        InputViewUtils.applyDefaultTextColor((TextView) phoneInputView);
        InputViewUtils.applyDefaultTextColor((TextView) smsInputView);
        InputViewUtils.applyDefaultTextColor((TextView) pwdInputView);
        InputViewUtils.bindFocusBackground(phoneInputView, llPhone);
        InputViewUtils.bindFocusBackground(smsInputView, llSms);
        InputViewUtils.bindFocusBackground(pwdInputView, llPwd);
        TextView agreePrivacyView = (TextView) view.findViewById(R.id.lion_dlg_login_phone_agree_privacy);
        // The submit step reads this view's selected state, which AgreeToggleListener flips on
        // each tap.
        agreePrivacyView.setOnClickListener(new AgreeToggleListener(this));
        submitBtn.setOnClickListener(new LoginPhoneSubmitListener(this, phoneInputView, smsInputView, pwdInputView, agreePrivacyView));
        agreeProtocolBtn.setOnClickListener(new ServiceAgreementClickListener(this));
        backBtn.setOnClickListener(new LoginPhoneBackListener(this));
    }

    LoginDialogListener listener;
    /**
     * Holds the request in flight; RegisterRequestCallback sets it back to null when the request
     * finishes.
     */
    RegisterByPhoneProtocol registerRequest;

    /**
     * Package-private, so only code in this package can create the dialog.
     */
    LoginPhoneDialog(Context context, String title, boolean hasNotice, String phone, LoginDialogListener listener) {
        super(context);
        this.title = title;
        this.hasNotice = hasNotice;
        this.mPhone = phone;
        this.listener = listener;
    }

    public void onBackPressed() {
        // Cancel is reported before the base class handles the back press.
        if (listener != null)
            listener.onLoginCancel();
        super.onBackPressed();
    }

    final void registerByPhone(String phone, String sms, String pwd) {
        // A new request replaces any earlier one held here, and its callback keeps a reference to
        // this dialog.
        registerRequest = new RegisterByPhoneProtocol(mContext, phone, sms, pwd, new RegisterRequestCallback(this));
        registerRequest.postRequest();
    }

    public void dismiss() {
        super.dismiss();
        // Hiding loading here covers the case where the request's onFinish runs after this method
        // has set listener to null.
        if (listener != null)
            listener.dismissLoading();
        listener = null;
    }
}
