package com.garnorio.ccpay.listener;

import com.garnorio.ccpay.bean.GiftBagBean;

/**
 * 针对于用户的礼包的监听器
 */
public interface BeanListener {

    /**
     * 获取一个针对于用户的礼包
     */
    public void onBean(GiftBagBean giftBagBean);
}
