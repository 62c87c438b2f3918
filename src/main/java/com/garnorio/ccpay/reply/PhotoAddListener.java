/*
 * Handles taps on the add tile: once three or more photos are held, it shows a toast; otherwise it
 * opens the picker. A null photo list counts as below the limit.
 */
package com.garnorio.ccpay.reply;

import android.view.View;

import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

class PhotoAddListener implements View.OnClickListener {
    final PhotoFragment outer;

    PhotoAddListener(PhotoFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.photos != null && outer.photos.size() >= 3) {
            ToastUtils.showLongToast(outer.activity, outer.getString(R.string.lion_toast_photo_choose_too_much));
        } else {
            outer.openPicker();
        }
    }
}
