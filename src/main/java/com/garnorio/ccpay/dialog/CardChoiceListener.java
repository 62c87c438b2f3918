/*
 * Receives the tapped row's position, counted within whichever adapter the dialog is showing.
 */
package com.garnorio.ccpay.dialog;

public interface CardChoiceListener {

    void onItemSelected(int position);

}
