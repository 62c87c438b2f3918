/*
 * Handles the arrow button: it opens or closes the saved-account list, or shows a toast when the
 * list has no accounts. Before opening, it passes the current account text to setCurrentAccount.
 * The arrow's selected flag is flipped on each tap separately from the list's visibility, so the
 * two stay in step only because both start closed and AccountItemSelectListener resets both.
 */
package com.garnorio.ccpay.view.listener;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.widget.MoreAccountLayout;

final class MoreAccountToggleListener implements View.OnClickListener {
    final MoreAccountLayout layout;
    final EditText accountEdit;
    final Context context;

    MoreAccountToggleListener(MoreAccountLayout layout, EditText accountEdit, Context context) {
        this.layout = layout;
        this.accountEdit = accountEdit;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (layout.hasAccounts()) {
            v.setSelected(!v.isSelected());
            if (layout.getVisibility() == View.VISIBLE) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setCurrentAccount(accountEdit.getText().toString());
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showLongToast(context, context.getString(R.string.lion_toast_has_no_account));
        }
    }
}
