/*
 * Action button for a gift pack; its label, style and click action follow the bean's status
 * string. setEntityGiftBean styles the button and stores the bean and listener. A click then books
 * the pack, takes it, asks for a points exchange, copies the code or requests an amoy code,
 * sending requests through GiftActionProtocol. handleResult takes a response bean, shows the
 * matching dialog, moves the bean to its next status and notifies the stored BeanListener, so the
 * owning row can render again.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.dialog.BindPhoneDialog;
import com.garnorio.ccpay.dialog.GiftBookingDialog;
import com.garnorio.ccpay.dialog.GiftExchangeDialog;
import com.garnorio.ccpay.dialog.GiftGetCodeDialog;
import com.garnorio.ccpay.listener.BeanListener;
import com.garnorio.ccpay.network.protocols.GiftActionProtocol;
import com.garnorio.ccpay.utils.AppLaunchUtils;
import com.garnorio.ccpay.utils.ButtonStyleUtils;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.pay.sdk.lion.R;

public class GiftOperationBtn extends TextView implements OnClickListener {
	
	protected GiftBagBean giftBean;
	protected BeanListener listener;

	public GiftOperationBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setEntityGiftBean(GiftBagBean giftBean,
			BeanListener listener) {
		
		// Enabled again on every bind because a coming-soon bean from an earlier bind may have
		// disabled it.
		setEnabled(true);
		
		// A null bean keeps the previous bean, listener and label and only enables the button.
		if (giftBean != null) {
			
			this.listener = listener;
			this.giftBean = giftBean;
				
			setOnClickListener(this);
			
			if (giftBean.status.equals("booked")) {
				setText(R.string.lion_text_btn_booked);
				ButtonStyleUtils.setBookedStyle(this, getContext());
			}else if (giftBean.status.equals("booking")){
				setText(R.string.lion_text_btn_booking);
				ButtonStyleUtils.setActiveStyle(this, getContext());
			}else if (giftBean.status.equals("take")){
				// Packs that cost points show their point cost instead of the take label.
				if (giftBean.needsPoints()) {	// 显示当前积分
					setText(giftBean.points + "积分");
				} else {
					setText(R.string.lion_text_btn_take);
				}
				
				ButtonStyleUtils.setActiveStyle(this, getContext());
			}else if (giftBean.status.equals("taked")){
				setText(R.string.lion_text_btn_copy);
				ButtonStyleUtils.setCopyStyle(this, getContext());
			}else if (giftBean.status.equals("amoy") || giftBean.status.equals("isamoy")) {
				setText(R.string.lion_text_btn_for_code);
				ButtonStyleUtils.setActiveStyle(this, getContext());
			}
			
			// 判断该礼包是否可抢夺该礼包
			if (!giftBean.status.equals("taked")) {
				if (giftBean.isComingSoon()) {
					setBackgroundResource(R.drawable.lion_common_gray_round_nor);
					setTextColor(getResources().getColorStateList(R.color.lion_common_text_gray));
					setText(R.string.lion_text_btn_for_will_code);
					setEnabled(false);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		performOperation();
	}

	/**
	 * 列表界面点击礼包触发的动作
	 */
	public void performOperation() {
		// Requires a bound bean. A click does nothing for booked or for any status not listed
		// here.
		if (giftBean.status.equals("booking")) {

			sendAction("v3.giftbag.booking");

		} else if (giftBean.status.equals("take")) {

			if (giftBean.needsPoints()) {
				// Packs that cost points open a confirmation dialog instead of sending the take
				// request directly.
				new GiftExchangeDialog(getContext(), giftBean, new ExchangeConfirmListener(this)).show();
			} else {
				sendAction("v4.giftbag.v4Take");
			}

		} else if (giftBean.status.equals("taked")
				|| giftBean.status.equals("isamoy")) {

			// isamoy copies the existing code, like taked, rather than requesting a new one.
			AppLaunchUtils.copyToClipboard(getContext(), (CharSequence) giftBean.code);
		} else if (giftBean.status.equals("amoy")) {
			sendAction("v3.giftbag.amoy");
		}
	}

	/**
	 * 请求预约接口和领取接口
	 * 
	 * @param key 预约还是领取
	 */
	final void sendAction(String key) {

		// Actions without extra data send an empty extension.
		sendRequest(key, "");
	}

	final void sendRequest(String key, String extension) {
		new GiftActionProtocol(getContext(), giftBean.giftId,
				extension, key, new PostRequestListener(this)).postRequest();
	}

	BindPhoneDialog dialog;
	public void dismissDialog(){
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * booked needs no change. booking becomes booked after the booking tip is shown. take becomes
	 * taked and stores map.code after the code dialog. The amoy check runs separately: it shows
	 * the code dialog and stores map.code but keeps the status amoy. Example: a take response
	 * shows the take dialog, then the status becomes taked, and the listener renders the copy
	 * button.
	 */
	final void handleResult(GiftBagBean map) {
		if (!giftBean.status.equals("booked")) {
			// 请求后改变当前状态
			if (giftBean.status.equals("booking")) {
				showBookedTip();
				
				giftBean.status = "booked";
				
			} else if (giftBean.status.equals("take")){
				String title = getResources().getString(R.string.lion_text_gift_take_content);
				String successText = getResources().getString(R.string.lion_text_gift_take_success);
				new GiftGetCodeDialog(getContext(), title, map.code, successText).show();
				
				giftBean.code = map.code;
				giftBean.status = "taked";
			}
		}
		if (giftBean.status.equals("amoy")){
			// 设置当前礼包
			String title = getResources().getString(R.string.lion_text_gift_for_code_content);
			String successText = getResources().getString(R.string.lion_text_gift_for_code_success);
			new GiftGetCodeDialog(getContext(), title, map.code, successText).show();

			giftBean.code = map.code;
		}
		// When set, the listener receives the same bean object held here, already changed above.
		if (listener != null){
			listener.onBean(giftBean);
		}
		
	}

	// 预约成功后的提示
	private void showBookedTip() {
		new GiftBookingDialog(getContext(), DateUtils.formatBookingTime(giftBean.openTime)).show();
	}
	
}
