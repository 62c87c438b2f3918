package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.RewardBean;

class RewardInfoClickListener extends RewardClickListener {

    RewardInfoClickListener(LocalVideoAdapter adapter, RewardBean item) {
        super(adapter, item);
    }

    @Override
    void dispatch(RewardActionListener listener) {
        listener.onInfo(item);
    }
}
