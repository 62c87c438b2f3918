/*
 * Handles the action button of an activity dialog. A bean flagged for the user center opens wallet
 * recharge, and any other bean opens a system message page built from the bean's title and
 * content. Either way the dialog is then dismissed and its dismiss action runs, if set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.navigation.SystemMsgNavigator;

class DialogActionListener implements View.OnClickListener {

    final ActivityDialog dialog;

    DialogActionListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LogUtils.debug("mContext:" + this.dialog.mContext);
        if (this.dialog.activityBean.userCenter) {
            CCPayNavigator.startWalletRecharge(this.dialog.mContext);
        } else {
            SystemMsgNavigator.startSystemMsgItem(this.dialog.mContext, this.dialog.activityBean.title, this.dialog.activityBean.content, this.dialog.activityBean.content);
        }
        this.dialog.dismiss();
        if (this.dialog.mOnDialogDismissAction != null) {
            this.dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
