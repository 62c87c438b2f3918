/*
 * Forwards a list row tap to the dialog's current CardChoiceListener, passing only the row
 * position and not the row's data.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.AdapterView;

class CardChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final CardChoiceDialog dialog;

    CardChoiceItemClickListener(CardChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is read at each tap and is null once the dialog is dismissed.
        if (dialog.listener != null) {
            dialog.listener.onItemSelected(position);
        }
    }

}
