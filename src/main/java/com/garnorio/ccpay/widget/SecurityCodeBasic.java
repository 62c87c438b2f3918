package com.garnorio.ccpay.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.dialog.VerifyCodeDialog;
import com.garnorio.ccpay.network.protocols.SendRegisterSmsProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.WeakReferenceHandler;

/**
 * The Class SecurityCodeBasic.
 */
public abstract class SecurityCodeBasic extends TextView implements
		View.OnClickListener {

	/** Remaining seconds of the countdown. */
	private long waitTime = 60;

	/** The default button text. */
	private String buttonText;

	/** The phone et. */
	protected TextView phoneEt;

	private Handler handler;

	/**
	 * Instantiates a new security code basic.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */

	public SecurityCodeBasic(Context context, AttributeSet attrs) {
		// The countdown starts at 60 and is reset to 60 whenever it finishes or is cancelled.
		super(context, attrs);
		waitTime = 60;
		// 获取名称
		buttonText = getResources().getString(R.string.lion_dlg_get_security_code);
		setText(buttonText);
		setOnClickListener(this);
		// All ticks go through this handler as message 1, so removing message 1 stops the
		// countdown.
		handler = new WeakReferenceHandler(this);
	}

	public void setPhoneEt(TextView phoneEt) {
		this.phoneEt = phoneEt;
		cancelTick();
		// A negative wait time makes the next tick take the reset branch, so setting a new phone
		// view restores the button text and clickability at once.
		setWaitTime(-1);
		scheduleTick(0);
	}

	protected void handleMessage(Message msg) {
		// The current value is shown before it is decreased, so a start of 60 shows 60 down to 0,
		// which is 61 ticks a second apart, before the button resets.
		if (waitTime >= 0) {
			// 更新按钮文字
			setText(getResources().getString(R.string.lion_text_remaining_second,
					String.valueOf(waitTime)));
			scheduleTick(1000);
			waitTime--;
		} else {
			// The countdown has ended. Restoring 60 here lets the next click start a full
			// countdown.
			waitTime = 60;
			// 设置按钮可点击
			setClickable(true);
			// 恢复可用状态
			setEnabled(true);
			// 更新按钮文字
			setText(buttonText);
		}
	}

	/**
	 * Only one pending tick should exist at a time. Callers cancel first, as setPhoneEt does, when
	 * they restart the countdown.
	 */
	protected void scheduleTick(long delayMillis) {
		handler.sendEmptyMessageDelayed(1, delayMillis);
	}

	/**
	 * Reset.
	 */
	public void reset() {
		// Pending ticks are removed first so a queued tick cannot overwrite the restored button
		// text.
		cancelTick();
		waitTime = 60;
		setClickable(true);
		setEnabled(true);
		setText(buttonText);
	}

	/**
	 * Cancel tick.
	 */
	protected void cancelTick() {
		handler.removeMessages(1);
	}

	/**
	 * Sets the remaining wait time.
	 * 
	 * @param next
	 *            the remaining seconds
	 */

	protected void setWaitTime(long next) {
		this.waitTime = next;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens without a phone view holding a valid mobile number. The button stays
		// clickable in that case.
		if (phoneEt != null
				&& InputViewUtils.validateMobileNumber(phoneEt)) {
			setClickable(false);
			// Subclasses returning false keep the button enabled here and start the countdown
			// themselves once the send goes ahead.
			if (shouldDisableAfterClick()) {
				setEnabled(false);
				scheduleTick( 0);
			}
			sendCode(phoneEt.getText().toString());
		}
	}

	protected boolean shouldDisableAfterClick() {
		return true;
	}

	protected abstract void sendCode(String phoneNo);

	/**
	 * 方法-描述:请求发送短信事件通知.
	 * 
	 * @param host
	 *            the host
	 * @param phoneNo
	 *            the phone no 手机号
	 */
	protected void requestSms(String host, String phoneNo) {
		// An empty code is passed because only the SMS send is requested here, with no
		// verification code.
		sendRequest(host, phoneNo, "");
	}

	/**
	 * 方法描述：发送请求
	 * 
	 * @param host 请求名称
	 * @param phoneNo 手机号
	 * @param code 验证码
	 */
	final void sendRequest(final String host, final String phoneNo,
			String code) {
		SendRegisterSmsProtocol protocol = new SendRegisterSmsProtocol(
				getContext(),
				host,
				phoneNo,
				code, new SecurityCodeSmsListener(
						this, phoneNo, host));
		protocol.postRequest();
	}

	/**
	 * Show message.
	 * 
	 * @param message
	 *            the message
	 */
	protected void showMessage(String message) {
		// While the verify-code dialog is open, its image is refreshed along with the toast.
		if (dialog != null && dialog.isShowing()) {
			dialog.refreshImage();
			ToastUtils.showLongToast(getContext(), message);
		} else {
			ToastUtils.showLongToast(getContext(), message);
		}
	}

	protected VerifyCodeDialog dialog;

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pending ticks are dropped only when the activity is finishing. A view that is only
		// detached keeps counting.
		if (InputViewUtils.isActivityFinishing(getContext())) {
			handler.removeMessages(1);
		}
	}
}
