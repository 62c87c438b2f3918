package com.garnorio.ccpay.utils.session;

import android.app.Activity;
import android.view.View;

import com.garnorio.ccpay.dialog.DialogManager;

/**
 * "去认证" on the time-limit prompt: the prompt closes and the real-name dialog opens.
 */
class MustAuthPositiveListener extends MustAuthNegativeListener {

    MustAuthPositiveListener(SyncGameTimeHelper owner, Activity activity) {
        super(owner, activity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        DialogManager.getInstance().showPrivacyDialogCancelable(activity, owner.timeInfo.mustAuth());
    }
}
