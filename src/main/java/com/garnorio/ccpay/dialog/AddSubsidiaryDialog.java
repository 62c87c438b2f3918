/*
 * Shows a dialog with one text field for a name, prefilled with an optional default, and hands the
 * trimmed name to an OnNameSubmitListener. The submit button goes through SubmitClickListener2 to
 * submitName, while the close button only dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ToastUtils;

public class AddSubsidiaryDialog extends BaseDialog {
    private String defaultName;
    private EditText nameInput;
    private OnNameSubmitListener listener;

    public AddSubsidiaryDialog(Context context, String defaultName, OnNameSubmitListener listener) {
        super(context);
        this.listener = listener;
        this.defaultName = defaultName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_add_subsidiary;
    }

    @Override
    protected void initViews(View rootView) {
        // Clearing this flag lets the window take soft keyboard input, so the name field can be
        // typed into.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        nameInput = (EditText) rootView.findViewById(R.id.lion_dlg_add_subsidiary_et);
        if (!TextUtils.isEmpty(defaultName)) {
            nameInput.setText(defaultName);
            // Puts the cursor after the prefilled text; for a default of "Shop" it lands at index
            // 4.
            nameInput.setSelection(defaultName.length());
        }
        View submitBtn = rootView.findViewById(R.id.lion_dlg_add_subsidiary_submit);
        submitBtn.setOnClickListener(new SubmitClickListener2(this));
        View closeBtn = rootView.findViewById(R.id.lion_dlg_add_subsidiary_close);
        closeBtn.setOnClickListener(new SubsidiaryCloseListener(this));
    }

    /**
     * The text is trimmed before the check, so "  " counts as empty: a toast is shown and the
     * dialog stays open. A valid name dismisses the dialog first and then reaches the listener, if
     * one is set.
     */
    final void submitName() {
        String name = nameInput.getText().toString().trim();
        if (name.length() >= 1) {
            dismiss();
            if (listener != null) {
                listener.onNameSubmitted(name);
            }
        } else {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_subsidiary_name_empty);
        }
    }
}
