/*
 * Adapts the platform DatePickerDialog date-set event to a DateSelectCallback. Year, zero-based
 * month and day are passed through unchanged, so the callback must convert the month itself.
 */
package com.garnorio.ccpay.rebate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 选择日期的监听
 */
class DatePickerForwarder implements DatePickerDialog.OnDateSetListener {

    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    final DateSelectCallback callback;

    DatePickerForwarder(GameBtRebateFragment fragment, DateSelectCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        callback.updateDate(year, monthOfYear, dayOfMonth);
    }
}
