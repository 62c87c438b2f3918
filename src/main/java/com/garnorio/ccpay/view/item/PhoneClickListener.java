package com.garnorio.ccpay.view.item;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.dialog.BindPhoneDialog4;
import com.garnorio.ccpay.dialog.PhoneBindCallback;
import com.garnorio.ccpay.dialog.UpdatePhoneDialog;
import com.garnorio.ccpay.dialog.UpdatePhoneTwoDialog;
import com.garnorio.ccpay.listener.StringPairChangeListener;
import com.garnorio.ccpay.listener.StringPairListener;
import com.garnorio.ccpay.network.protocols.CheckPhoneForUpdateProtocol;
import com.garnorio.ccpay.network.protocols.UpdatePhoneProtocol;
import com.garnorio.ccpay.sdk.SDK;

/**
 * 手机号：未绑定时绑定手机；已绑定时先验证当前手机，再绑定新手机
 */
class PhoneClickListener implements View.OnClickListener, StringPairListener, PhoneBindCallback,
        StringPairChangeListener {

    final UserPhoneView view;
    Dialog dialog;
    // 当前手机及其验证码
    String oldPhone;
    String oldCode;

    PhoneClickListener(UserPhoneView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        oldPhone = SDK.getInstance().getPhone();
        if (TextUtils.isEmpty(oldPhone)) {
            BindPhoneDialog4 bindDialog = new BindPhoneDialog4(view.getContext());
            bindDialog.setBindListener(this);
            dialog = bindDialog;
        } else {
            UpdatePhoneDialog updateDialog = new UpdatePhoneDialog(view.getContext(), oldPhone);
            updateDialog.setCallback(this);
            dialog = updateDialog;
        }
        dialog.show();
    }

    /**
     * 未绑定时提交的手机号和验证码
     */
    @Override
    public void onStringPair(String phone, String code) {
        updatePhone(null, null, phone, code);
    }

    /**
     * 当前手机的验证码，验证通过后输入新手机
     */
    @Override
    public void onPhoneSubmit(String code) {
        oldCode = code;
        view.showDlgLoading("");
        new CheckPhoneForUpdateProtocol(view.getContext(), code, new PhoneCheckCallback(this)).postRequest();
    }

    final void showNewPhoneDialog() {
        dialog.dismiss();
        UpdatePhoneTwoDialog twoDialog = new UpdatePhoneTwoDialog(view.getContext());
        twoDialog.setCallback(this);
        dialog = twoDialog;
        dialog.show();
    }

    /**
     * 新手机号和验证码
     */
    @Override
    public void onStringPairChanged(String phone, String code) {
        updatePhone(oldPhone, oldCode, phone, code);
    }

    private void updatePhone(String oldPhone, String oldCode, String phone, String code) {
        view.showDlgLoading("");
        new UpdatePhoneProtocol(view.getContext(), oldPhone, oldCode, phone, code,
                new PhoneUpdateCallback(view, dialog, phone)).postRequest();
    }
}
