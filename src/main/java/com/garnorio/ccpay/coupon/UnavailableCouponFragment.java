/*
 * Reuses the coupon picker and its request, but with UnavailableCouponCallback, so it lists the
 * coupons the order total cannot use.
 */
package com.garnorio.ccpay.coupon;

import android.content.Context;

import com.garnorio.ccpay.network.protocols.sdk.pay.AvailableCouponListProtocol;

public class UnavailableCouponFragment extends AvailableCouponFragment {

	@Override
	protected void loadData(Context context) {
		new AvailableCouponListProtocol(activity, gameId, new UnavailableCouponCallback(this)).postRequest();
	}
}
