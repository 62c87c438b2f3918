/*
 * Click handler bound to one change-log row; it holds the row's bean and the context it was
 * created with, and opens the wallet change-log detail screen for that bean.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.ChangeLogBean;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

class ChangeLogClickListener implements View.OnClickListener {

    final ChangeLogAdapter adapter;
    final Context context;
    final ChangeLogBean item;

    ChangeLogClickListener(ChangeLogAdapter adapter, Context context, ChangeLogBean item) {
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CCPayNavigator.startWalletChangeLogDetail(context, item);
    }
}
