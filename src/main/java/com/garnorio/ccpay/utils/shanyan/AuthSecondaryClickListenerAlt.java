package com.garnorio.ccpay.utils.shanyan;

import android.view.View;

/**
 * Sends each click to the static auth listener's onSecondaryClick in ShanYanUiConfigHelper, and
 * does nothing while that listener is null.
 */
final class AuthSecondaryClickListenerAlt implements View.OnClickListener {
    public void onClick(View view) {
        if (ShanYanUiConfigHelper.authListener != null) {
            ShanYanUiConfigHelper.authListener.onSecondaryClick();
        }
    }
}
