/*
 * Implements the SDK's custom-view click interface and passes each click to the shared auth
 * listener's onCustomViewClick. It ignores the Context and View arguments, and it ignores the
 * click while no listener is set.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.content.Context;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

final class CustomViewClickListener implements ShanYanCustomInterface {
    public void onClick(Context context, View view) {
        if (ShanYanUiConfigHelper.authListener != null) {
            ShanYanUiConfigHelper.authListener.onCustomViewClick();
        }
    }
}
