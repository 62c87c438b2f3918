/*
 * Click handler for a clear button: it hides the button, empties the bound EditText and then
 * forwards the click to an optional extra listener.
 */
package com.garnorio.ccpay.utils;

import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {

    final View targetView;
    final EditText targetText;
    final View.OnClickListener listener;

    ClearTextClickListener(View view, EditText text, View.OnClickListener onClickListener) {
        targetView = view;
        targetText = text;
        listener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        // INVISIBLE rather than GONE keeps the button's layout space, so neighbouring views don't
        // shift.
        targetView.setVisibility(View.INVISIBLE);

        // A null EditText only skips the clearing step; the hide and the forward still happen.
        if (targetText != null) {
            targetText.getText().clear();
        }

        if (listener != null) {
            listener.onClick(view);
        }
    }
}
