/*
 * Fills the account fields of GameBtRebateFragment from the user-info response. If the host is not
 * finishing, it marks the host initialized even when no account came back. With an account
 * present, it writes the account name into its field. The phone row is shown and filled only when
 * a phone number exists, and hidden otherwise.
 */
package com.garnorio.ccpay.rebate;

import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 请求用户信息
 */
class UserInfoCallback extends EmptyRequestListener {
    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    UserInfoCallback(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair pair = (Pair) obj;
        AccountBean bean = (AccountBean) pair.second;
        if (!this.fragment.isFinishing()) {
            this.fragment.initialized = true;
            if (bean != null) {
                this.fragment.ccAccountEdit.setText(bean.ccAccount);
                if (TextUtils.isEmpty(bean.phone)) {
                    this.fragment.ccPhoneLayout.setVisibility(View.GONE);
                } else {
                    this.fragment.ccPhoneEdit.setText(bean.phone);
                    this.fragment.ccPhoneLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
