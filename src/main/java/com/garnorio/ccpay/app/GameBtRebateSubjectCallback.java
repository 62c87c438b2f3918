package com.garnorio.ccpay.app;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 折扣申请说明帖: 取到帖子id后加上"?"菜单
 */
class GameBtRebateSubjectCallback extends EmptyRequestListener {

    final GameBtRebateActivity activity;

    GameBtRebateSubjectCallback(GameBtRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.userId = (Integer) ((Pair) result).second;
        activity.addRebateMenu();
    }
}
