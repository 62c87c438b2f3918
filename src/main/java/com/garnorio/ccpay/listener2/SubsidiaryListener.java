package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.AccountItem;

/**
 * 副账号变更监听器
 */
public interface SubsidiaryListener {

    /**
     * 副账号已经变更
     * @param item
     */
    public void onSubsidiaryChanged(AccountItem item);
}
