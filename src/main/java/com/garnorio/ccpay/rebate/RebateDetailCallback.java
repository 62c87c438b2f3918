/*
 * Handles the rebate detail response. On success it expects a Pair whose second element is a
 * RebateBean, binds that bean into the fragment and then shows the content view. On failure it
 * shows the error view.
 */
package com.garnorio.ccpay.rebate;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.network.Pair;

/**
 * 请求回调函数
 */
class RebateDetailCallback extends EmptyRequestListener {

    final RebateDetailFragment2 fragment;

    RebateDetailCallback(RebateDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        super.onSuccess(response);
        Pair pair = (Pair) response;
        fragment.bindDetail((RebateBean) pair.second);
        fragment.showContent();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        fragment.showError();
    }
}
