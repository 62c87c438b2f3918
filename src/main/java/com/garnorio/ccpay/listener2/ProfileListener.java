package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.AccountBean;

/**
 * 用户中心用户信息更新的监听
 */

public interface ProfileListener {

    /**
     * 更新用户中心用户信息
     */
    public void onUserCenterProfile(AccountBean accountBean);
}
