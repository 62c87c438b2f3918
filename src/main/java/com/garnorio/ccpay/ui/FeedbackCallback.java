/*
 * Callback for the feedback request. It shows the fragment's loading dialog on start and dismisses
 * it on finish. On success, if the fragment is not finishing, it shows the request's message and
 * clears both input fields. On failure, under the same check, it shows the error message.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.ToastUtils;

class FeedbackCallback extends EmptyRequestListener {

    final FeedbackFragment fragment;

    FeedbackCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // showDlgLoading dismisses any earlier dialog first, so repeated starts leave only one
        // dialog.
        fragment.showDlgLoading();
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        if (!fragment.isFinishing()) {
            // The message is read from the request object that submitFeedback stored on the
            // fragment before posting.
            ToastUtils.showShortToast(fragment.activity, fragment.feedbackRequest.msg);
            // The fields are cleared only here, so a failed submit keeps what the user typed.
            fragment.contentEdit.getText().clear();
            fragment.contactEdit.getText().clear();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // No finishing check here; dismissDlgLoading checks for null, and after releaseViews the
        // dialog is already null.
        fragment.dismissDlgLoading();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (!fragment.isFinishing()) {
            ToastUtils.showShortToast(fragment.activity, msg);
        }
    }
}
