/*
 * Lets the current SDK user set a new password. initViews shows the title and username and wires
 * the ignore, confirm and copy-username buttons. Confirm calls submitPasswordReset, which checks
 * both fields and posts UpdatePasswordProtocol. ResetPasswordCallback2 handles the outcome and
 * closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.network.protocols.UpdatePasswordProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 重置密码
 */
public class ResetPasswordDialog2 extends BaseDialog {

    // 重置密码信息
    private EditText passwordEdit;
    private EditText ensurePasswordEdit;
    private String title;

    public ResetPasswordDialog2(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_reset_password;
    }

    @Override
    protected void initViews(View view) {
        // Clears FLAG_ALT_FOCUSABLE_IM so the window can work with the soft keyboard for the
        // password fields.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView nameText = (TextView) view.findViewById(R.id.lion_dlg_reset_password_name);

        // 密码文本框
        passwordEdit = (EditText) view.findViewById(R.id.lion_dlg_reset_password_edit);
        ensurePasswordEdit = (EditText) view.findViewById(R.id.lion_dlg_reset_password_edit_ensure);

        TextView titleTv = (TextView) view
                .findViewById(R.id.lion_dlg_title);
        titleTv.setText(title);

        // Needs a non-null SDK user. Its primaryUserName fills lion_text_current_user through
        // String.format.
        nameText.setText(String.format(mContext.getResources().getString(R.string.lion_text_current_user),
                SDK.getInstance().getSdkUser().primaryUserName));

        // 忽略
        TextView dismiss = (TextView) view.findViewById(R.id.dlg_close);
        dismiss.setText(R.string.lion_dlg_ignore);
        dismiss.setOnClickListener(new ResetPasswordCancelListener(this));

        // 立即修改
        TextView resetPassword = (TextView) view.findViewById(R.id.dlg_sure);
        resetPassword.setText(R.string.lion_dlg_sure_reset_password);
        resetPassword.setOnClickListener(new ResetPasswordSureListener(this));

        // 复制用户名
        view.findViewById(R.id.lion_dlg_reset_password_copy_name).setOnClickListener(new CopyNameListener(this));
    }

    final void submitPasswordReset() {
        // The trimmed values are compared and sent, so spaces at either end never become part of
        // the password.
        String psw = passwordEdit.getText().toString().trim();
        String ensurePsw = ensurePasswordEdit.getText().toString().trim();
        // On failure the field is made focusable again and nothing is posted. The same check then
        // runs on the confirmation field.
        if (!InputViewUtils.checkPasswordLength(passwordEdit)) {
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
            return;
        }

        if (!InputViewUtils.checkPasswordLength(ensurePasswordEdit)) {
            ensurePasswordEdit.setFocusable(true);
            ensurePasswordEdit.setFocusableInTouchMode(true);
            return;
        }
        // 判断重置密码
        if (!TextUtils.equals(psw, ensurePsw)) {
            ToastUtils.showLongToastRes(mContext, R.string.lion_toast_match_pwd_fail);
            return;
        }

        // The dialog stays open while the request runs. ResetPasswordCallback2.onFinish dismisses
        // it.
        UpdatePasswordProtocol protocol = new UpdatePasswordProtocol(mContext, new ResetPasswordCallback2(this));
        protocol.setNewPassword(psw)
                .postRequest();
    }


}
