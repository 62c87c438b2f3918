/*
 * Click handler for the customer-service claim button. It reads the stored welfare entry under the
 * rebate key. If that entry is the default one it opens the general customer service; otherwise it
 * opens the entry itself with the fragment's context.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.utils.ContactUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

/**
 * 客服领取按钮
 */
class ContactServiceClickListener implements View.OnClickListener {
    /** 宿主 */
    final RebateDetailFragment fragment;

    ContactServiceClickListener(RebateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FloatService service = ZhuanfuPreferences.getInstance().getWelfareItem("SDK_返利");
        if (service.isDefault()) {
            ContactUtils.openCustomerService(fragment.context);
        } else {
            service.open(fragment.context);
        }
    }
}
