/*
 * Row-level handler for a rebate item: a tap on the row outside its button opens the bound
 * ActivityInfo's detail, using the adapter's context at click time.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.utils.IntentUtils;

// item的点击事件
class RebateItemClickListener implements View.OnClickListener {

    final RebateAdapter adapter;
    final ActivityInfo item;

    RebateItemClickListener(RebateAdapter adapter, ActivityInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IntentUtils.openActivityDetail(adapter.getContext(), item);
    }
}
