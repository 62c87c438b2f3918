package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.RewardBean;

/**
 * 本地视频行上一处的点击，交给列表的操作回调
 */
abstract class RewardClickListener implements View.OnClickListener {

    final LocalVideoAdapter adapter;
    final RewardBean item;

    RewardClickListener(LocalVideoAdapter adapter, RewardBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            dispatch(adapter.listener);
        }
    }

    abstract void dispatch(RewardActionListener listener);
}
