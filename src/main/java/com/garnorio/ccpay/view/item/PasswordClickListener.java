package com.garnorio.ccpay.view.item;

import android.view.View;

import com.garnorio.ccpay.dialog.PasswordUpdateCallback;
import com.garnorio.ccpay.dialog.UpdatePasswordDialog;
import com.garnorio.ccpay.network.protocols.UpdatePasswordProtocol2;

/**
 * 修改密码：弹出修改框，确认后提交旧密码和新密码
 */
class PasswordClickListener implements View.OnClickListener, PasswordUpdateCallback {

    final UserPasswordView view;
    UpdatePasswordDialog dialog;

    PasswordClickListener(UserPasswordView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        dialog = new UpdatePasswordDialog(view.getContext()).setCallback(this);
        dialog.show();
    }

    @Override
    public void onPasswordUpdate(String oldPwd, String newPwd) {
        view.showDlgLoading("");
        new UpdatePasswordProtocol2(view.getContext(), oldPwd, newPwd,
                new UserItemRequestCallback(view, dialog, null)).postRequest();
    }
}
