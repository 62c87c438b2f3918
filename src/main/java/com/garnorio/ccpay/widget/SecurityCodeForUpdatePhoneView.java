package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garnorio.ccpay.bean.UserCheckInfo;
import com.garnorio.ccpay.network.protocols.UserCheckByPhoneProtocol;

public class SecurityCodeForUpdatePhoneView extends SecurityCodeBasic {

	/** Whether this is the step for the new phone number. */
	private boolean next;
	UserCheckInfo userBindPhone;

	public SecurityCodeForUpdatePhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 方法描述：设置是否为下一步（验证新手机号）
	 * 
	 * @param next
	 *            是否为下一步
	 */
	public void setNext(boolean next) {
		this.next = next;
	}

	/**
	 * 方法-描述:获取当前用户绑定的手机号.
	 * 
	 * @return the user bind phone
	 */
	public UserCheckInfo getUserBindPhone() {
		return userBindPhone;
	}

	/**
	 * Whether the countdown starts right after a click.
	 * 
	 * @return the boolean
	 */
	@Override
	protected boolean shouldDisableAfterClick() {
		return false;
	}

	@Override
	protected void sendCode(String phone) {
		// First step: the SMS goes to the currently bound phone right away. Next step: the new
		// number is checked before any SMS is sent.
		if (!next) {
			sendSmsCode(phone);
		} else {
			// 如果是下一步这里需要先验证手机
			UserCheckByPhoneProtocol protocol = new UserCheckByPhoneProtocol(
					getContext(), phone,
					new UpdatePhoneCheckListener(this, phone));
			protocol.postRequest();
		}
	}

	/**
	 * 方法-描述:发送短信验证码.
	 * 
	 * @param phone
	 *            手机号
	 */
	final void sendSmsCode(String phone) {
		// 开始倒计时
		setEnabled(false);
		scheduleTick( 0);
		// The host name selects which SMS the server sends: to the current phone, or to the new
		// phone during the next step.
		String host = "sendSmsToCurrentPhone";
		if (next) {
			host = "sendUpdatePhoneSms";
		}
		// host is always one of the two non-empty literals above, so this check always passes.
		if (!TextUtils.isEmpty(host)) {
			requestSms(host, phone);
		}
	}

}
