/*
 * Handles the response of the add-subaccount request posted by
 * SubsidiaryAccountDialog.requestAddSubsidiary. On success, the second element of the returned
 * Pair is cast to AccountItem and appended to the dialog's list. On failure, the server message is
 * shown as a short toast.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

class AddSubsidiaryCallback extends EmptyRequestListener {

    final SubsidiaryAccountDialog listener;

    AddSubsidiaryCallback(SubsidiaryAccountDialog listener) {
        this.listener = listener;
    }

    public void onSuccess(Object data) {
        Pair pair = (Pair) data;
        listener.addSubsidiaryToList((AccountItem) pair.second);
    }

    public void onFailure(int code, String message) {
        ToastUtils.showShortToast(listener.mContext,
                message);
    }
}
