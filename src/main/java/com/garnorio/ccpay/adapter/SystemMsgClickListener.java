/*
 * Opens the tapped system message through SystemMsgNavigator with its title, passing its url in
 * both link arguments and using the adapter's mContext.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.utils.navigation.SystemMsgNavigator;

class SystemMsgClickListener implements View.OnClickListener {

    final SystemMsgAdapter adapter;
    final SystemMsgBean bean;

    SystemMsgClickListener(SystemMsgAdapter adapter, SystemMsgBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        SystemMsgNavigator.startSystemMsgItem(adapter.mContext, bean.title, bean.url, bean.url);
    }
}
