/*
 * Collects a phone number and an SMS verification code and passes the pair to a
 * StringPairListener. The get-code view reads the phone field, InputViewUtils styles the inputs,
 * and BindSureListener checks the fields and calls the listener through the package-visible
 * bindListener field. Dismissing clears that field, so a reused dialog needs setBindListener
 * again.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Selection;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.listener.StringPairListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.view.SecurityCode;

public class BindPhoneDialog4 extends BaseDialog {

	/**
	 * Read directly by BindSureListener; when null, a valid submit only hides the keyboard.
	 */
	StringPairListener bindListener;

	public BindPhoneDialog4(Context context) {
		super(context);
		// Back presses and outside touches do not close this dialog, which leaves the close view
		// as the dialog's own exit.
		setCancelable(false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_dlg_bind_phone;
	}

	public void setBindListener(StringPairListener bindListener) {
		this.bindListener = bindListener;
	}

	@Override
	public void initViews(View rootView) {
		// Clearing this flag lets the two fields receive soft keyboard input.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		TextView comfrimButton = (TextView) rootView.findViewById(R.id.lion_dlg_sure);
        comfrimButton.setText(mContext.getString(R.string.lion_dlg_bind));
		final LinearLayout layoutInputPhone = (LinearLayout) rootView.findViewById(R.id.lion_dlg_ll_input_phone);
		final LinearLayout layoutInputSecurity = (LinearLayout) rootView.findViewById(R.id.lion_dlg_input_security_code_ll);
		final EditText etInputPhone = (EditText) rootView.findViewById(R.id.lion_dlg_input_phone);
		final EditText etInputSecurity = (EditText) rootView.findViewById(R.id.lion_dlg_input_security);
		final SecurityCode getSecurity = (SecurityCode) rootView.findViewById(R.id.lion_dlg_get_security);
		// The code view takes its number from the phone field and is given the API name used to
		// request the SMS.
		getSecurity.bindPhoneInput(etInputPhone).setSmsApi("v3.user.sendUpdatePhoneSms");
		InputViewUtils.applyDefaultTextColor(etInputPhone);
		InputViewUtils.applyDefaultTextColor(etInputSecurity);
		InputViewUtils.bindFocusBackground(etInputPhone, layoutInputPhone);
		InputViewUtils.bindFocusBackground(etInputSecurity, layoutInputSecurity);
		// Places the cursor at the end of any text already in the phone field.
		Selection.setSelection(etInputPhone.getEditableText(), etInputPhone.length());
        comfrimButton.setOnClickListener(new BindSureListener(this, etInputPhone, etInputSecurity));
        rootView.findViewById(R.id.lion_dlg_close)
                .setOnClickListener(new BindCloseListener(this));
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (bindListener != null)
			bindListener = null;
	}
}
