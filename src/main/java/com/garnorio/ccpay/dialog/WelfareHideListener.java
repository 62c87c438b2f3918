/*
 * Called when Sure is accepted, after the preference flags are saved and before the dialog is
 * dismissed.
 */
package com.garnorio.ccpay.dialog;

public interface WelfareHideListener {

    void onHideConfirmed();

}
