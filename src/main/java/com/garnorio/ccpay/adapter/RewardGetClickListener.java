package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.RewardBean;

class RewardGetClickListener extends RewardClickListener {

    RewardGetClickListener(LocalVideoAdapter adapter, RewardBean item) {
        super(adapter, item);
    }

    @Override
    void dispatch(RewardActionListener listener) {
        listener.onGet(item);
    }
}
