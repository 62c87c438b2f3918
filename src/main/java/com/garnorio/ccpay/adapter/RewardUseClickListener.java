package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.RewardBean;

class RewardUseClickListener extends RewardClickListener {

    RewardUseClickListener(LocalVideoAdapter adapter, RewardBean item) {
        super(adapter, item);
    }

    @Override
    void dispatch(RewardActionListener listener) {
        listener.onUse(item);
    }
}
