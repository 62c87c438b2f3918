package com.garnorio.ccpay.view.item;

import android.app.Dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.protocols.UpdatePhoneProtocol;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 账号信息条目的修改请求：成功后关闭对话框并显示新的说明，失败时提示原因
 */
class UserItemRequestCallback extends EmptyRequestListener {

    final UserItemView view;
    final Dialog dialog;
    final String desc;

    UserItemRequestCallback(UserItemView view, Dialog dialog, String desc) {
        this.view = view;
        this.dialog = dialog;
        this.desc = desc;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        view.dismissDlgLoading();
        dialog.dismiss();
        if (desc != null) {
            view.setDesc(desc);
        }
        ToastUtils.showShortToastRes(view.getContext(), R.string.lion_toast_update_user_info_success);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        view.dismissDlgLoading();
        ToastUtils.showShortToast(view.getContext(), UpdatePhoneProtocol.failureText(view.getContext(), code, msg));
    }
}
