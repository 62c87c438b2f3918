package com.garnorio.ccpay.utils.session;

import android.app.Activity;

/**
 * "确定" on the soft-limit prompt: the prompt closes and leaves the queue.
 */
class ConfirmClickListener extends MustAuthNegativeListener {

    ConfirmClickListener(SyncGameTimeHelper owner, Activity activity) {
        super(owner, activity);
    }
}
