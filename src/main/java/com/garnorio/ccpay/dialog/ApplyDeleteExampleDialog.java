/*
 * Shows a static example layout whose only control is a close view. Its text is replaced with a
 * fixed label, and clicking it dismisses the dialog through ExampleCloseListener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

public class ApplyDeleteExampleDialog extends BaseDialog {
    public ApplyDeleteExampleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_apply_detete_img_example;
    }

    @Override
    protected void initViews(View rootView) {
        TextView closeView = (TextView) rootView.findViewById(R.id.lion_dlg_close);
        closeView.setText("了解了");
        closeView.setOnClickListener(new ExampleCloseListener(this));
    }
}
