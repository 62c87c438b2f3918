/*
 * Single no-argument callback that signals a reward was taken.
 */
package com.garnorio.ccpay.dialog;

public interface OnRewardTakenListener {
    void onRewardTaken();
}
