package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;

/**
 * Builder for CommonSingleButtonDialog, which reads these fields once when build() passes this
 * builder in.
 */
public class DialogBuilder2 {
    public Context mContext;
    public String title;
    public CharSequence message;
    public String positiveText;
    public boolean mCancelable = true;
    public boolean showCloseButton = false;
    public boolean autoDismiss = true;
    public int gravity = Gravity.CENTER;
    public View.OnClickListener clickListener;
    public DialogInterface.OnCancelListener cancelListener;

    public DialogBuilder2(Context context) {
        mContext = context;
        positiveText = mContext.getString(R.string.lion_dlg_sure);
    }

    public CommonSingleButtonDialog build() {
        return new CommonSingleButtonDialog(this);
    }
}
