/*
 * Checks that at least one option is selected, saves the chosen preference flags, notifies the
 * listener and closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

class HideDialogSureClickListener implements View.OnClickListener {

    final WelfareHideDialog dialog;

    HideDialogSureClickListener(WelfareHideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If neither option is selected, a toast is shown and the dialog stays open.
        if (!dialog.sensorHideView.isSelected() && !dialog.launchHideView.isSelected()) {
            ToastUtils.showShortToast(dialog.getContext(), "请设置唤起方式");
            return;
        }
        // The launch option sets the notice flag true and canShow false; the sensor option alone
        // sets the notice flag false.
        if (dialog.launchHideView.isSelected()) {
            ZhuanfuPreferences.getInstance().setShowHideNotice(true);
            ZhuanfuPreferences.getInstance().setCanShow(false);
        } else {
            if (dialog.sensorHideView.isSelected()) {
                ZhuanfuPreferences.getInstance().setShowHideNotice(false);
            }
        }
        // The sensor flag is written from the sensor view's state in both branches.
        ZhuanfuPreferences.getInstance().setShowHideBySensor(dialog.sensorHideView.isSelected());
        // The listener is notified before dismiss; a null listener just skips this step.
        if (dialog.listener != null) {
            dialog.listener.onHideConfirmed();
        }
        dialog.dismiss();
    }

}
