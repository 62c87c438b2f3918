/*
 * Passed to AddSubsidiaryDialog; a submitted name goes to requestAddSubsidiary, which posts the
 * add request.
 */
package com.garnorio.ccpay.dialog;

class SubsidiaryNameListener implements OnNameSubmitListener {

    final SubsidiaryAccountDialog listener;

    SubsidiaryNameListener(SubsidiaryAccountDialog listener) {
        this.listener = listener;
    }

    public void onNameSubmitted(String name) {
        listener.requestAddSubsidiary(name);
    }
}
