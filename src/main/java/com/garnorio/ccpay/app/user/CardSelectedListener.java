package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.dialog.CardChoiceDialog;
import com.garnorio.ccpay.dialog.CardChoiceListener;

/**
 * 选中了卡的种类或面值
 */
class CardSelectedListener implements CardChoiceListener {

    final MyRechargeCardActivity activity;
    final CardChoiceDialog dialog;
    final boolean type;

    CardSelectedListener(MyRechargeCardActivity activity, CardChoiceDialog dialog, boolean type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onItemSelected(int position) {
        activity.onCardSelected(type, position);
        dialog.dismiss();
    }
}
