/*
 * Handles the response to a rebate application sent from GameBtRebateFragment. On success it shows
 * a success toast, tells PayStatusDispatcher that the pay status changed and finishes the host's
 * activity. On failure it toasts the server message. onFinish dismisses the progress dialog held
 * by DialogManager, whichever way the request ends.
 */
package com.garnorio.ccpay.rebate;

import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.paystatus.PayStatusDispatcher;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 申请处理
 *
 */
class ApplyRebateCallback extends EmptyRequestListener {
    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    ApplyRebateCallback(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair res = (Pair) obj;
        ToastUtils.showResText(fragment.context, R.string.lion_toast_game_rebate_apply_success);
        PayStatusDispatcher.getInstance().onPayStatusChanged();
        // Closing the hosting activity takes the user off the application screen once the rebate
        // is accepted.
        fragment.context.finish();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        ToastUtils.showErrorText(fragment.context, msg); //申请失败
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissProgressDialog();
    }
}
