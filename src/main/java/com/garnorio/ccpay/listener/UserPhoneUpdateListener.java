package com.garnorio.ccpay.listener;

/**
 * 用户更新手机号结果的监听
 */
public interface UserPhoneUpdateListener {

    /**
     * 用户更新手机号的结果
     * @param success 更新结果
     * @param tip 提示语
     */
    public void onUserUpdatePhoneResult(boolean success,String tip);
}
