package com.garnorio.ccpay.dialog;

/**
 * Receives the text of the row tapped in a ListDialog.
 */
public interface ItemSelectListener {
    public abstract void onSelect(String selectItem);
}
