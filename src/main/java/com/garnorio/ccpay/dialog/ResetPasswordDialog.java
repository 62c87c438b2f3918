/*
 * Second step of password recovery: the user enters a new password twice. The account is shown for
 * reference. The phone and SMS code come from the first step through the constructor and are sent
 * with the password by requestResetPassword. ResetPasswordCallback reports success to
 * ResetPasswordListener. Back calls onCancel, and dismiss drops the listener so late responses
 * notify no one.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.network.protocols.ResetPasswordByPhoneProtocol;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;

/**
 * 忘记密码：输入新密码
 *
 */
public class ResetPasswordDialog extends BaseDialog {

    /**
     * Package-private, like code, the edit fields and mPhone, so the confirm listener and callback
     * can read them.
     */
    ResetPasswordListener listener;

    private String account;

    /**
     * SMS code from the first step, sent with the new password.
     */
    String code;
    EditText pwdOneEdit;
    EditText pwdAgainEdit;
    private LinearLayout pwdInputOneLayout;
    private LinearLayout pwdInputAgainLayout;
    String mPhone;

    public ResetPasswordDialog(Context context, String account, String phone, String code, ResetPasswordListener listener) {
        super(context);
        this.account = account;
        this.mPhone = phone;
        this.listener = listener;
        this.code = code;
        // Tapping outside does not close the dialog; back goes through onCancel.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_forgot_pwd_2;
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onCancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void initViews(View rootView) {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the password fields bring up the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView accountView = (TextView) findViewById(R.id.lion_dlg_pwd_account);
        // A null or empty account leaves the layout's default text.
        if (!TextUtils.isEmpty(account)) {
            accountView.setText(String.format(getContext().getString(R.string.lion_dlg_account), account));
        }
        pwdInputOneLayout = (LinearLayout) findViewById(R.id.lion_dlg_pwd_input_one_layout);
        pwdInputAgainLayout = (LinearLayout) findViewById(R.id.lion_dlg_pwd_input_again_layout);
        // Both containers hold the same field ids, so each lookup is scoped to its own container
        // to get two distinct fields.
        pwdOneEdit = (EditText) pwdInputOneLayout.findViewById(R.id.lion_dlg_edit_account_pwd);
        pwdAgainEdit = (EditText) pwdInputAgainLayout.findViewById(R.id.lion_dlg_edit_account_pwd);
        TextView commitView = (TextView) findViewById(R.id.lion_dlg_tv_forget_pwd_commit);
        ImageView backView = (ImageView) findViewById(R.id.lion_dlg_iv_back);
        ImageView clearPwdOneView = ((ImageView) pwdInputOneLayout.findViewById(R.id.lion_dlg_iv_clear_pwd));
        ImageView clearPwdAgainView = ((ImageView) pwdInputAgainLayout.findViewById(R.id.lion_dlg_iv_clear_pwd));
        ImageView pwdOneSwitchView = pwdInputOneLayout.findViewById(R.id.lion_dlg_edit_account_pwd_scan);
        ImageView pwdAgainSwitchView = pwdInputAgainLayout.findViewById(R.id.lion_dlg_edit_account_pwd_scan);
        TextView unbindPhoneTips = (TextView) findViewById(R.id.lion_dlg_forget_pwd_unbind_phone_tips);
        String phone = ServiceConfig.getServiceContact(mContext);
        // Falls back to a fixed number when no service contact is configured.
        if (TextUtils.isEmpty(phone)) {
            phone = "1234567890";
        }
        unbindPhoneTips.setText(Html.fromHtml(String.format(mContext.getString(R.string.lion_dlg_forgot_pwd_notice), phone)));
        // Only the second field's hint changes; the first keeps its layout hint.
        pwdAgainEdit.setHint(R.string.lion_hint_pwd_second);
        InputViewUtils.bindClearButton(clearPwdOneView, pwdOneEdit);
        InputViewUtils.bindVisibilityWatcher(clearPwdOneView, pwdOneEdit);
        InputViewUtils.bindClearButton(clearPwdAgainView, pwdAgainEdit);
        InputViewUtils.bindVisibilityWatcher(clearPwdAgainView, pwdAgainEdit);
        // Each field gets a text colour watcher with black and a password show/hide toggle on its
        // own icon.
        InputViewUtils.bindTextColorWatcher(pwdOneEdit, Color.BLACK);
        InputViewUtils.bindTextColorWatcher(pwdAgainEdit, Color.BLACK);
        InputViewUtils.bindPasswordToggle(pwdOneSwitchView, pwdOneEdit);
        InputViewUtils.bindPasswordToggle(pwdAgainSwitchView, pwdAgainEdit);
        InputViewUtils.bindFocusBackground(pwdOneEdit, pwdInputOneLayout);
        InputViewUtils.bindFocusBackground(pwdAgainEdit, pwdInputAgainLayout);
        commitView.setOnClickListener(new ResetPasswordConfirmClickListener(this));
        backView.setOnClickListener(new ResetPasswordBackClickListener(this));
    }

    /**
     * Posts the reset request; the result arrives in ResetPasswordCallback.
     */
    final void requestResetPassword(String phone, String code, String password) {
        new ResetPasswordByPhoneProtocol(mContext, phone, code, password, new ResetPasswordCallback(this)).postRequest();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Responses still in flight after dismiss find a null listener.
        listener = null;
    }

}
