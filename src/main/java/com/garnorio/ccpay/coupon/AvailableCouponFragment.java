/*
 * Lists the coupons a game order can use and hands the chosen one back to the calling activity.
 * The owner sets the game id, the preselected code and the order total before the list loads.
 * loadData posts a request whose callback fills dataList, and CouponItemClickListener updates
 * selectedCouponCode and discountPrice as rows are tapped. A click on the use button writes both
 * values into the activity's intent and finishes it, but only when the host is a
 * GameCouponActivity.
 */
package com.garnorio.ccpay.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.AvailableCouponListAdapter;
import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.app.user.GameCouponActivity;
import com.garnorio.ccpay.network.protocols.sdk.pay.AvailableCouponListProtocol;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.pay.sdk.lion.R;

public class AvailableCouponFragment extends com.garnorio.ccpay.fragment.base.FooterListFragment {

	protected String gameId;
	/** 已选择的优惠卷id */
	protected String selectedCouponCode;
	/** 返回的价格 */
	protected double discountPrice;
	/** 订单总额 */
	protected double totalPrice;
	protected AvailableCouponListAdapter adapter;

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setSelectedCouponCode(String selectedCouponCode) {
		this.selectedCouponCode = selectedCouponCode;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	protected TextView useButton;

	@Override
	protected void initViews(View view) {
		super.initViews(view);
		useButton = (TextView) view.findViewById(R.id.lion_activity_available_coupon_use_sure);
		useButton.setOnClickListener(this);

		listView.setDivider(getResources().getDrawable(R.color.lion_common_transparent));
		listView.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));

		listView.setOnItemClickListener(new CouponItemClickListener(this));

	}

	@Override
	protected void releaseFooter() {

	}

	@Override
	protected BaseListAdapter createAdapter() {
		adapter = new AvailableCouponListAdapter(activity, getDataOrEmpty());

		// The adapter marks the coupon whose code matches selectedCouponCode when it is created.
		// After that, CouponItemClickListener calls setSelectedId again on every change.
		adapter.setSelectedId(selectedCouponCode);

		return adapter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_activity_available_coupon;
	}

	@Override
	protected int getLoadingLayoutId() {
		return R.id.lion_activity_available_coupon;
	}

	@Override
	protected void loadData(Context context) {
		new AvailableCouponListProtocol(activity, gameId, new AvailableCouponCallback(this)).postRequest();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Runs after the base class has handled the click. The use button is registered to this
		// listener in initViews.
		returnCouponResult();
	}

	/**
	 * 返回选择的优惠卷
	 */
	private void returnCouponResult() {
		if (activity instanceof GameCouponActivity) {
			GameCouponActivity instance = (GameCouponActivity) activity;
			Intent intent = instance.getIntent();
			// The result goes back on the activity's own starting intent, so its original extras
			// return along with coupon_code and order_price. Only CouponItemClickListener assigns
			// discountPrice, so order_price is 0.0 if no row was tapped, even when a code was
			// preselected.
			intent.putExtra("coupon_code", selectedCouponCode);
			intent.putExtra("order_price", discountPrice);
			instance.setResult(Activity.RESULT_OK, intent);
			instance.finish();
		}
	}
}
