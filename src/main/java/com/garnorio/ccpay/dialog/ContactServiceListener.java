/*
 * Opens the customer-service entry from the small-recharge notice, then closes the notice.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

class ContactServiceListener implements View.OnClickListener {
    final LittleRechargeDialog dialog;

    ContactServiceListener(LittleRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Looks the entry up by a fixed key among the stored welfare items; when none is stored,
        // nothing opens, but the dialog is still dismissed.
        FloatService floatService = ZhuanfuPreferences.getInstance()
                .getWelfareItem("SDK_\u60ac\u6d6e\u7403");
        if (floatService != null) {
            floatService.open(dialog.mContext);
        }
        dialog.dismiss();
    }
}
