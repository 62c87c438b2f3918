/*
 * Clickable span over the welfare item's name in the rebate list notice; a tap logs the item URL
 * and opens the item with the list fragment's context.
 */
package com.garnorio.ccpay.rebate;

import android.text.style.ClickableSpan;
import android.view.View;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.utils.LogUtils;

 class MyRebateUrlSpan extends ClickableSpan {

    final MyRebateFragment fragment;
    final FloatService rebateItem;

    MyRebateUrlSpan(MyRebateFragment fragment, FloatService rebateItem) {
        this.fragment = fragment;
        this.rebateItem = rebateItem;
    }

    @Override
    public void onClick(View view) {
        LogUtils.log("GameBtMyRebateFragment", "url:" + rebateItem.url);
        rebateItem.open(fragment.context);
    }

}
