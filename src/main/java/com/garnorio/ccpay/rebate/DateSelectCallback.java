/*
 * Receives a date chosen by the user as year, month and day.
 */
package com.garnorio.ccpay.rebate;

/**
 * 选择时间
 */
public interface DateSelectCallback {

    public void updateDate(int year, int monthOfYear, int dayOfMonth);

}
