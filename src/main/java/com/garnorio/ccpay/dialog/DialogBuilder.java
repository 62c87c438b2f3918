/*
 * Collects the settings for a CommonDialog in public fields through chained setters that each
 * return this, then passes the whole builder to the CommonDialog constructor in build(). The
 * constructor needs a Context because it fills both button labels from string resources, so a
 * dialog built without text setters still has labels. The flags start as cancelable with a centred
 * message, and the other boolean flags start false.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;

public class DialogBuilder {
    public Context mContext;
    public String title;
    public CharSequence messageText;
    public String positiveText;
    public String negativeText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    /**
     * Written by setCancelable; showPrivacyPermission and showWarningDialog in DialogManager both
     * set it to false.
     */
    public boolean mCancelable = true;
    boolean cancelable = true;
    public boolean hasNegativeButton = false;
    public boolean showCloseButton = false;
    public boolean hasCheckbox = false;
    /**
     * The default alignment for the message.
     */
    public int gravity = Gravity.CENTER;
    public DialogInterface.OnCancelListener cancelListener;

    public DialogBuilder(Context context) {
        mContext = context;
        // The labels are read once here, so setPositiveText or setNegativeText are needed only to
        // override these defaults; a null context fails at this point.
        positiveText = mContext.getString(R.string.lion_dlg_sure);
        negativeText = mContext.getString(R.string.lion_dlg_cancel);
    }

    public DialogBuilder setTitle(String text) {
        title = text;
        return this;
    }

    public DialogBuilder setMessage(CharSequence text) {
        messageText = text;
        return this;
    }

    public DialogBuilder setPositiveText(String text) {
        positiveText = text;
        return this;
    }

    public DialogBuilder setNegativeText(String text) {
        negativeText = text;
        return this;
    }

    public DialogBuilder setPositiveListener(View.OnClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeListener(View.OnClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public DialogBuilder setCancelable(boolean flag) {
        mCancelable = flag;
        return this;
    }

    public DialogBuilder setHasNegativeButton(boolean flag) {
        cancelable = flag;
        return this;
    }

    public DialogBuilder setShowCloseButton(boolean flag) {
        hasNegativeButton = flag;
        return this;
    }

    public DialogBuilder setHasCheckbox(boolean flag) {
        showCloseButton = flag;
        return this;
    }

    public DialogBuilder setShowCheckbox(boolean flag) {
        hasCheckbox = flag;
        return this;
    }

    public DialogBuilder setGravity(int value) {
        gravity = value;
        return this;
    }

    public DialogBuilder setCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * The builder itself, not a copy of its values, is handed to CommonDialog, so all
     * configuration must be finished before this call.
     */
    public CommonDialog build() {
        return new CommonDialog(this);
    }
}
