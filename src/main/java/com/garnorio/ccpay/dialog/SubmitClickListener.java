/*
 * Submit button of an ActivityDialog. When the activity is openable it opens the linked system
 * message item, then it always dismisses and runs the dismiss action.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.SystemMsgNavigator;

class SubmitClickListener implements View.OnClickListener {
    final ActivityDialog dialog;

    SubmitClickListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.activityBean.openable) {
            // activityBean must be non-null here; its item title is passed for both title
            // arguments.
            SystemMsgNavigator.startSystemMsgItem(dialog.mContext,
                    dialog.activityBean.itemId,
                    dialog.activityBean.itemTitle,
                    dialog.activityBean.itemTitle);
        }
        dialog.dismiss();
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
