/*
 * Writes a chosen date into the start-time field of the fragment, reached through its click
 * listener.
 */
package com.garnorio.ccpay.rebate;

/**
 * 日期选中的时候的回调方法
 */
class StartDateSetCallback implements DateSelectCallback {
    /** 宿主 */
    final StartDateClickListener fragment;


    StartDateSetCallback(StartDateClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        // The month is zero-based, hence the +1: month 11 and day 3 give Y-12-3, unpadded.
        String date = year + "-"
                + (monthOfYear + 1) + "-" + dayOfMonth;
        this.fragment.fragment.startTimeView.setText(date);
    }
}
