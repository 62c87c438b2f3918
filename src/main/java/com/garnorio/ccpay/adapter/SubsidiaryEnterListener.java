/*
 * Enter-button handler for one sub-account, built on DebouncedClickListener. Its onDebouncedClick
 * passes the item to the adapter's ChoiceListener when one is set.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.listener.DebouncedClickListener;

class SubsidiaryEnterListener extends DebouncedClickListener {

    final SubsidiaryAdapter adapter;
    final AccountItem item;

    SubsidiaryEnterListener(SubsidiaryAdapter adapter, AccountItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onChoice(item);
        }
    }

}
