/*
 * Shows a dialog that binds a phone number by SMS code, or verifies a number that is already
 * bound. initViews picks bind or verify texts from the phone held by the SDK singleton and wires
 * the code-request view to the phone field. It hands submission to BindPhoneSubmitListener, which
 * reads listener and reports the phone and code through onStringPair. dismiss clears listener, so
 * a submit that arrives after the dialog closes reaches no one.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.view.SecurityCode;

public class BindPhoneDialog extends BaseDialog {
    public BindPhoneDialog(Context context) {
        super(context);
        // Back key and outside touches do not close the dialog; only dismiss does, as called from
        // the close button.
        setCancelable(false);
    }

    protected int getLayoutId() {
        return R.layout.lion_dlg_bind_phone;
    }
    /**
     * Receives the phone and SMS code on a valid submit; if it is not set before the user taps
     * confirm, the submit is dropped.
     */
    com.garnorio.ccpay.listener.StringPairListener listener;
    public void setListener(com.garnorio.ccpay.listener.StringPairListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        super.dismiss();
        if (listener != null)
            listener = null;
    }

    public void initViews(View view) {
        getWindow().clearFlags(131072);
        TextView Title = (TextView) view.findViewById(R.id.lion_dlg_title);
        TextView Notice = (TextView) view.findViewById(R.id.lion_dlg_notice);
        TextView Sure = (TextView) view.findViewById(R.id.lion_dlg_sure);
        String tel = SDK.getInstance().getPhone();
        // An empty or null phone means nothing is bound yet, so the dialog offers binding;
        // otherwise it asks the user to verify the bound number.
        if (TextUtils.isEmpty(tel)) {
            Notice.setText(mContext.getString(R.string.lion_text_gift_take_phone));
            Title.setText(mContext.getString(R.string.lion_dlg_bind_phone));
            Sure.setText(mContext.getString(R.string.lion_dlg_bind));
        } else {
            Notice.setText(mContext.getString(R.string.lion_text_gift_take_phone_had));
            Title.setText(mContext.getString(R.string.lion_dlg_verify_bind_phone));
            Sure.setText(mContext.getString(R.string.lion_dlg_verify));
        }
        LinearLayout phoneLayout = (LinearLayout) view.findViewById(R.id.lion_dlg_ll_input_phone);
        EditText phoneInput = (EditText) view.findViewById(R.id.lion_dlg_input_phone);
        // A bound number is filled in, with the cursor at its end, and the field is locked so only
        // the code can be typed.
        if (!TextUtils.isEmpty(tel)) {
            phoneInput.setText(tel);
            phoneInput.setSelection(tel.length());
            phoneInput.setEnabled(false);
        }
        LinearLayout secLayout = (LinearLayout) view.findViewById(R.id.lion_dlg_input_security_code_ll);
        EditText secInput = (EditText) view.findViewById(R.id.lion_dlg_input_security);
        SecurityCode secReqView = (SecurityCode) view.findViewById(R.id.lion_dlg_get_security);
        // The code request goes to the update-phone SMS endpoint and takes its number from
        // phoneInput.
        secReqView.bindPhoneInput(phoneInput).setSmsApi("v3.user.sendUpdatePhoneSms");
        InputViewUtils.applyDefaultTextColor((TextView) phoneInput);
        InputViewUtils.applyDefaultTextColor((TextView) secInput);
        Selection.setSelection(phoneInput.getEditableText(), phoneInput.length());
        InputViewUtils.bindFocusBackground(phoneInput, phoneLayout);
        InputViewUtils.bindFocusBackground(secInput, secLayout);
        Sure.setOnClickListener(new BindPhoneSubmitListener(this, phoneInput, secInput));
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new BindPhoneCloseListener(this));
    }
}
