/*
 * Shows the currently bound phone number, asks for an SMS code sent to it, and passes the entered
 * code to a PhoneBindCallback. The number comes from the constructor and is shown in a text view
 * that the code button is also bound to. Back cannot cancel the dialog, and dismissing it clears
 * the callback, so a later submit reaches no one.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputUtils;
import com.garnorio.ccpay.view.SecurityCode;

public class UpdatePhoneDialog extends BaseDialog {

    @Override
    public void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // 提示语句
        TextView tipTv = (TextView) findViewById(R.id.lion_dlg_tv_phone_notice);
        tipTv.setText(R.string.lion_dlg_bind_phone_notice_1);

        // 绑定的手机号码
        TextView phoneNumTv = (TextView) view.findViewById(R.id.lion_dlg_tv_bind_phonenum);

        // A null or empty phone leaves this view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(phone)) {
            phoneNumTv.setText(phone);
        }

        // 验证码布局
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.lion_dlg_input_security_code_ll);
        // 验证码输入框
        EditText codeInput = (EditText) view.findViewById(R.id.lion_dlg_input_security);
        // 获取验证码
        SecurityCode getSecurity = (SecurityCode) view.findViewById(R.id.lion_dlg_get_security);
        // The code button is bound to the display view holding the current number rather than to
        // an editable input, and it uses the send-to-current-phone SMS API.
        getSecurity.bindPhoneInput(phoneNumTv).setSmsApi("v3.user.sendSmsToCurrentPhone");

        InputUtils.setupInput((TextView) codeInput);
        InputUtils.bindInputLayout(codeInput, layout);

        // 提交UI
        TextView sureTv = (TextView) view.findViewById(R.id.lion_dlg_sure);

        sureTv.setText(R.string.lion_dlg_bind_phone_notice_2);
        // The submit listener validates only the code field.
        sureTv.setOnClickListener(new PhoneSubmitListener(this, codeInput));

        // 关闭按钮
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new UpdatePhoneCloseListener(this));
    }

    public void setCallback(PhoneBindCallback callback) {
        this.callback = callback;
    }

    PhoneBindCallback callback;

    public UpdatePhoneDialog(Context context, String phone) {
        super(context);
        this.phone = phone;
        // Not cancelable, so the back key does not close it; the close button does.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_phone;
    }

    private String phone;
}
