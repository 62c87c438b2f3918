/*
 * Help-button handler: each click asks SubsidiaryAccountDialog to open a new
 * SubsidiaryExplainDialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class QuestionClickListener implements View.OnClickListener {

    final SubsidiaryAccountDialog listener;

    QuestionClickListener(SubsidiaryAccountDialog listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        listener.showQuestion();
    }
}
