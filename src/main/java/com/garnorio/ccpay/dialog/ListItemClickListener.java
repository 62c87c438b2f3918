/*
 * Reads the tapped row's string back from the adapter and hands it to the dialog's listener when
 * one is set. The dialog is dismissed either way.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialog dialog;

    ListItemClickListener(ListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        if (dialog.listener != null) {
            dialog.listener.onSelect((String) adapterView.getAdapter().getItem(position));
        }
        dialog.dismiss();
    }
}
