/*
 * Dialog where the user enters a phone number and an SMS verification code to bind the phone.
 * initViews wires the two inputs, the code-sending widget and the two buttons.
 * BindPhoneClickListener validates the input and calls bindPhone, which posts the update request;
 * BindPhoneCallback then reports the outcome to bindCallback. The not-bind button and cancelling
 * the dialog report to the same listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garnorio.ccpay.network.protocols.UpdatePhoneProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.view.SecurityCode;

/**
 * 绑定手机号对话框
 */
public class BindPhoneDialog2 extends BaseDialog {

    /**
     * Read by BindPhoneClickListener for the number to bind, and linked to the code-sending widget
     * in initViews.
     */
    EditText phoneInput;

    /**
     * Read by BindPhoneClickListener as the verification code.
     */
    EditText codeInput;
    /**
     * 输入手机号布局
     */
    private LinearLayout mInputPhoneLayout;
    /**
     * 输入安全码布局
     */
    private LinearLayout mInputSecurityCodeLayout;
    /**
     * 绑定结果回调
     */
    BindPhoneActionListener bindCallback;


    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_bind_phone;
    }

    @Override
    protected void initViews(View contentView) {
        //允许窗口与输入法交互
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Touches outside the dialog do not close it, so leaving goes through the not-bind button
        // or a cancel.
        setCanceledOnTouchOutside(false);
        mInputPhoneLayout = (LinearLayout) contentView.findViewById(R.id.lion_dlg_ll_input_phone);
        mInputSecurityCodeLayout = (LinearLayout) contentView.findViewById(R.id.lion_dlg_input_security_code_ll);
        phoneInput = contentView.findViewById(R.id.lion_dlg_input_phone);
        codeInput = contentView.findViewById(R.id.lion_dlg_input_security);
        SecurityCode securityCode = contentView.findViewById(R.id.lion_dlg_get_security);
        // Ties the code-sending widget to phoneInput and sets the SMS API name it is given.
        securityCode.bindPhoneInput(phoneInput).setSmsApi("v3.user.sendUpdatePhoneSms");
        InputViewUtils.bindFocusBackground(phoneInput, mInputPhoneLayout);
        InputViewUtils.bindFocusBackground(codeInput, mInputSecurityCodeLayout);
        contentView.findViewById(R.id.lion_dlg_login_bind_phone_immediately).setOnClickListener(new BindPhoneClickListener(this));
        contentView.findViewById(R.id.lion_dlg_login_not_bind_phone).setOnClickListener(new NotBindPhoneClickListener(this));
        setOnCancelListener(new BindPhoneCancelListener(this));
    }

    /**
     *
     * @param phone 绑定的手机号
     */
    final void bindPhone(String phone, String code) {
        // The phone and code are also given to BindPhoneCallback, so the failure and verification
        // paths can pass them back to the listener.
        UpdatePhoneProtocol protocol = new UpdatePhoneProtocol(getContext(),
                "", "", phone, code,
                new BindPhoneCallback(this, phone, code));
        protocol.postRequest();
    }

    protected BindPhoneDialog2() {
        super(null);
    }

}
