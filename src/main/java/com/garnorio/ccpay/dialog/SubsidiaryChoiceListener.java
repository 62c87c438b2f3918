/*
 * ChoiceListener given to SubsidiaryAdapter. A chosen row goes to switchToSubsidiary for an
 * account check, and onCancel does nothing.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.listener2.ChoiceListener;

class SubsidiaryChoiceListener implements ChoiceListener {

    final SubsidiaryAccountDialog listener;

    SubsidiaryChoiceListener(SubsidiaryAccountDialog listener) {
        this.listener = listener;
    }

    public void onChoice(AccountItem accountItem) {
        listener.switchToSubsidiary(accountItem);
    }

    public void onCancel() {
    }
}
