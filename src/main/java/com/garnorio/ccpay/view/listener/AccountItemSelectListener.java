/*
 * Fills the account and password inputs when an entry is picked from MoreAccountLayout. It then
 * closes the list and resets the arrow toggle so the arrow matches the closed list.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.widget.MoreAccountLayout;
import com.garnorio.ccpay.widget.OnAccountSelectListener;

final class AccountItemSelectListener implements OnAccountSelectListener {
    final EditText accountEdit;
    final EditText passwordEdit;
    final MoreAccountLayout layout;
    final ImageView arrowView;

    AccountItemSelectListener(EditText accountEdit, EditText passwordEdit, MoreAccountLayout layout, ImageView arrowView) {
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.layout = layout;
        this.arrowView = arrowView;
    }

    @Override
    public void onAccountSelected(String name, String password) {
        accountEdit.setText(name);
        InputViewUtils.moveCursorToEnd(accountEdit);
        passwordEdit.setText(password);
        layout.setVisibility(View.GONE);
        // Unselected matches the hidden list; MoreAccountToggleListener flips this flag on each
        // tap, so the flag and the list's visibility must change together.
        arrowView.setSelected(false);
        // Checked after the pick, so the arrow is hidden whenever the list reports no accounts,
        // the same rule createAccountView applies when it builds the page.
        if (!layout.hasAccounts()) {
            arrowView.setVisibility(View.GONE);
        }
    }
}
