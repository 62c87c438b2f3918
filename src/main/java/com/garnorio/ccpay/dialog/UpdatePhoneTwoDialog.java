/*
 * Collects a new phone number and the SMS code sent to it, and hands both to a
 * StringPairChangeListener. The code button reads the number typed into the phone field, and the
 * bind button checks the phone and then the code before submitting. Dismissing clears the
 * callback, so submissions after closing go nowhere.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Selection;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.listener.StringPairChangeListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputUtils;
import com.garnorio.ccpay.view.SecurityCode;

public class UpdatePhoneTwoDialog extends BaseDialog {

    @Override
    public void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // 手机号码布局
        LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.lion_dlg_ll_input_phone);
        // 验证码布局
        LinearLayout secutiryLayout = (LinearLayout) findViewById(R.id.lion_dlg_input_security_code_ll);
        // 手机号码输入框
        EditText phoneInput = (EditText) findViewById(R.id.lion_dlg_input_phone);
        // 验证码输入框
        EditText codeInput = (EditText) findViewById(R.id.lion_dlg_input_security);
        // 获取验证码按钮
        SecurityCode securityCode = (SecurityCode) findViewById(R.id.lion_dlg_get_security);
        // 绑定手机号码按钮
        TextView bindView = (TextView) findViewById(R.id.lion_dlg_tv_sure_bind);
        // Unlike the first phone dialog, this code button watches an editable input and uses the
        // update-phone SMS API.
        securityCode.bindPhoneInput(phoneInput).setSmsApi("v3.user.sendUpdatePhoneSms");

        InputUtils.setupInput((TextView) phoneInput);
        InputUtils.setupInput((TextView) codeInput);

        // Moves the cursor to the end of any prefilled number, so typing appends rather than
        // inserting at the start.
        Selection.setSelection(phoneInput.getEditableText(), phoneInput.length());
        InputUtils.bindInputLayout(phoneInput, phoneLayout);
        InputUtils.bindInputLayout(codeInput, secutiryLayout);

        // 绑定
        bindView.setOnClickListener(new PhoneTwoSubmitListener(this, phoneInput, codeInput));
    }

    /**
     * The callback receives the phone and then the code, both trimmed.
     */
    public void setCallback(StringPairChangeListener callback) {
        this.callback = callback;
    }

    StringPairChangeListener callback;

    public UpdatePhoneTwoDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // Clearing the callback after super.dismiss stops any later submit from reaching the
        // caller.
        super.dismiss();
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_phone_two;
    }
}
