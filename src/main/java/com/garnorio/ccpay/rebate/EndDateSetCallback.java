/*
 * Writes a chosen date into the end-time field of the fragment, reached through its click
 * listener.
 */
package com.garnorio.ccpay.rebate;

/**
 * 日期选中的时候的回调方法
 */
class EndDateSetCallback implements DateSelectCallback {
    /** 宿主 */
    final EndDateClickListener fragment;


    EndDateSetCallback(EndDateClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateDate(int year, int monthOfYear, int dayOfMonth) {
        // The month is zero-based, so 1 is added: month 0 and day 5 give Y-1-5, with no zero
        // padding.
        String date = year + "-"
                + (monthOfYear + 1) + "-" + dayOfMonth;
        this.fragment.fragment.endTimeView.setText(date);
    }
}
