/*
 * Handles the sent-status broadcast for FastRegisterDialog's SMS. RESULT_OK only unregisters the
 * receiver and lets polling continue. Any other code, or an exception while handling it, ends
 * registration through onRegisterFailed. dialog must be set before registering.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 监听验证码发送是否成功
class SmsReceiver extends BroadcastReceiver {
    FastRegisterDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(dialog.smsAction)) {
            try {
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        dialog.unregisterSmsReceiver();
                        break;
                    default:
                        dialog.onRegisterFailed(dialog.mPhone, null);
                }
            } catch (Exception e) {
                dialog.onRegisterFailed(dialog.mPhone, null);
                e.getStackTrace();
            }
        }
    }
}
