package com.garnorio.ccpay.app;

import com.garnorio.ccpay.bean.PersonalCenterBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 个人中心的横幅、优惠券和礼包角标、活动入口
 */
class UserCenterPersonalCenterCallback extends EmptyRequestListener {

    final CCPayUserCenterActivity activity;

    UserCenterPersonalCenterCallback(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (activity.isFinishing()) {
            return;
        }
        PersonalCenterBean bean = (PersonalCenterBean) ((Pair) obj).second;
        CCPayUserCenterActivity.setBannerUrl(activity, bean.bannerUrl);
        CCPayUserCenterActivity.updateCouponBadge(activity, bean.couponCount);
        CCPayUserCenterActivity.updateGiftBadge(activity, bean.giftCount, bean.newGiftCount);
        CCPayUserCenterActivity.setActivityVisible(activity, bean.activityVisible);
    }
}
