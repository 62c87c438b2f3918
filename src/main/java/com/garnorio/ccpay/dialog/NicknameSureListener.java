/*
 * Checks the trimmed nickname from UpdateNicknameDialog. It reaches the listener only if it is 2
 * to 15 characters long and differs from the trimmed current nickname. Each rejection toasts a
 * reason, recolours the input text and returns. The dialog is never dismissed here.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.KeyboardUtil;
import com.garnorio.ccpay.utils.ToastUtils;

class NicknameSureListener implements View.OnClickListener {
    private final UpdateNicknameDialog dialog;

    NicknameSureListener(UpdateNicknameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String nicename = dialog.nicknameEdit.getText().toString().trim();
        // 判断昵称长度
        if (nicename.length() > 15) {
            ToastUtils.showLongToast(dialog.mContext,
                    dialog.mContext
                            .getString(R.string.lion_toast_nick_name_too_long));
            // An opaque ARGB colour that marks the rejected input. Nothing resets it here.
            dialog.nicknameEdit.setTextColor(0xffd33d3e);
            return;

        }
        // 判断昵称长度
        if (nicename.length() < 2) {
            ToastUtils.showLongToast(dialog.mContext,
                    dialog.mContext
                            .getString(R.string.lion_toast_nick_name_too_small));
            dialog.nicknameEdit.setTextColor(0xffd33d3e);
            return;

        }

        // 昵称无变化
        if (nicename.equals(dialog.nickname.trim())) {
            ToastUtils.showLongToast(
                    dialog.mContext,
                    dialog.mContext
                            .getString(R.string.lion_toast_nick_name_no_update));
            dialog.nicknameEdit.setTextColor(0xffd33d3e);
            return;
        }

        KeyboardUtil.hideSoftInput(dialog.mContext, dialog.nicknameEdit);

        // The keyboard is hidden even when no listener is set.
        if (dialog.listener != null) {
            dialog.listener
                    .onNicknameUpdate(nicename);
        }

    }
}
