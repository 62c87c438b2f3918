package com.garnorio.ccpay.welfare;

import com.garnorio.ccpay.bean.WelfareCardRewardsBean;
import com.garnorio.ccpay.dialog.DlgWelfareCardDailyRewards;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 今日奖励到了：在福利卡页上弹出，领取后页面刷新福利信息；没开通福利卡时服务器答失败，什么也不弹
 */
class DailyRewardsCallback extends EmptyRequestListener {

    final WelfareCardPage page;

    DailyRewardsCallback(WelfareCardPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        WelfareCardRewardsBean rewards = (WelfareCardRewardsBean) ((Pair) o).second;
        if (page.activity == null || page.activity.isFinishing() || rewards.rewards.isEmpty()) {
            return;
        }
        DlgWelfareCardDailyRewards dialog = new DlgWelfareCardDailyRewards(page.activity);
        dialog.setData(rewards);
        dialog.setOnDailyRewardsTake(page);
        dialog.show();
    }
}
