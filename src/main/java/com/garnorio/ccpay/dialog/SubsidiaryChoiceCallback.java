/*
 * Outcome of the account check started by switchToSubsidiary. It keeps the chosen AccountItem, so
 * on success the ChoiceListener receives that item rather than the response data. On failure, the
 * server message is toasted and nothing is chosen. Neither path dismisses the dialog.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.ToastUtils;

class SubsidiaryChoiceCallback extends EmptyRequestListener {

    final SubsidiaryAccountDialog listener;
    final AccountItem accountItem;

    SubsidiaryChoiceCallback(SubsidiaryAccountDialog listener, AccountItem item) {
        this.listener = listener;
        accountItem = item;
    }

    public void onFailure(int code, String message) {
        ToastUtils.showShortToast(listener.mContext,
                message);
    }

    public void onSuccess(Object data) {
        if (listener.listener != null) {
            listener.listener.onChoice(accountItem);
        }
    }
}
