package com.garnorio.ccpay.rebate;

import android.text.style.ClickableSpan;
import android.view.View;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.utils.LogUtils;

 /**
  * Clickable span over the welfare item's name in the audited detail notice; a tap logs the item
  * URL and opens the item with the detail fragment's context.
  */
 class RebateDetailUrlSpan extends ClickableSpan {

    final RebateDetailFragment2 fragment;
    final FloatService rebateItem;

    RebateDetailUrlSpan(RebateDetailFragment2 fragment, FloatService item) {
        this.fragment = fragment;
        this.rebateItem = item;
    }

    @Override
    public void onClick(View view) {
        LogUtils.log("GameBtMyRebateFragment", "url:" + rebateItem.url);
        rebateItem.open(fragment.context);
    }

}
