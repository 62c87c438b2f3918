package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.utils.IntentUtils;

/**
 * Opens the rebate detail page by the id of the bean it holds.
 */
class MyRebateClickListener implements View.OnClickListener {
    final MyRebateListAdapter owner;
    final RebateBean rebateItem;

    MyRebateClickListener(MyRebateListAdapter myRebateListAdapter, RebateBean rebateBean) {
        owner = myRebateListAdapter;
        rebateItem = rebateBean;
    }

    @Override
    public void onClick(View view) {
        IntentUtils.openRebateDetail(owner.getContext(), rebateItem.id);
    }
}
