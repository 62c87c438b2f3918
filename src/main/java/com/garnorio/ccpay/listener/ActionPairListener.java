/*
 * Callback pair for a primary and a secondary action chosen by the caller.
 */
package com.garnorio.ccpay.listener;

public interface ActionPairListener {
    /** 主要动作 */
    public void onPrimaryAction();

    /** 次要动作 */
    public void onSecondaryAction();
}
