/*
 * Runs the action a rebate button was bound with. Action 3 reads a welfare entry from
 * ZhuanfuPreferences; it opens customer service if the entry is enabled, and otherwise lets the
 * entry handle the disabled case. Action 1 or 2 opens the activity detail on tab 1, and any other
 * value opens the plain detail.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.utils.CustomerServiceUtils;
import com.garnorio.ccpay.utils.IntentUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

class RebateButtonClickListener implements View.OnClickListener {

    final RebateAdapter adapter;
    final int actionType;
    final Context context;
    final ActivityInfo item;

    RebateButtonClickListener(RebateAdapter adapter, int actionType, Context context, ActivityInfo item) {
        this.adapter = adapter;
        this.actionType = actionType;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (actionType == 3) {
            // The entry is looked up by a fixed key at click time, so a change in preferences
            // applies without rebinding.
            final FloatService welfarecenter = ZhuanfuPreferences.getInstance().getWelfareItem("SDK_\u8fd4\u5229");
            if (welfarecenter.isEnabled()) {
                CustomerServiceUtils.startCustomerService(adapter.getContext());
            } else {
                welfarecenter.handleDisabled(context);
            }
        } else if (actionType == 1 || actionType == 2) {
            IntentUtils.openActivityDetailTab(context, item, 1);
        } else {
            IntentUtils.openActivityDetail(adapter.getContext(), item);
        }
    }
}
