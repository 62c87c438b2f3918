/*
 * Holds toast arguments so a Handler can later call ToastUtils.showToast on its own thread.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;

final class ToastRunnable implements Runnable {
    final Context context;
    final String text;
    final int duration;
    ToastRunnable(Context context, String text, int duration){
        this.context = context;
        this.text = text;
        this.duration = duration;
    }
    @Override
    public void run() {
        ToastUtils.showToast(context, text, duration);
    }
}
