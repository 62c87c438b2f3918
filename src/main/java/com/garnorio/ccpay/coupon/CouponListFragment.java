/*
 * Shows the user's coupons in pages of 10. loadData fetches page 1, and its callback replaces the
 * data. Scrolling to the end calls onLoadMore, which fetches the next page, with the footer
 * loading flag blocking duplicate requests. The next-page callback appends the items and clears
 * the flag. A string result from the adapter's callback reloads from the first page.
 */
package com.garnorio.ccpay.coupon;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.CouponListAdapter;
import com.garnorio.ccpay.adapter.CouponListAdapter2;
import com.garnorio.ccpay.adapter.StringCallback;
import com.garnorio.ccpay.network.protocols.CouponListProtocol;
import com.garnorio.ccpay.utils.CouponTimeRecorder;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.pay.sdk.lion.R;

public class CouponListFragment extends com.garnorio.ccpay.fragment.base.FooterListFragment implements StringCallback {

	private CouponListAdapter2 couponAdapter;

	@Override
	protected void initData() {
		super.initData();
		CouponTimeRecorder.getInstance().record(activity, Long.MAX_VALUE);
	}

	@Override
	protected void setupListView(ListView listView) {
		super.setupListView(listView);
		// An empty 10dp header gives the first card the same gap as the dividers between cards.
		// Because it is a header, ListView positions run one ahead of the data indexes.
		View view = new View(activity);
		view.setLayoutParams(new AbsListView.LayoutParams(0, DisplayUtils.dip2px(activity, 10)));
		listView.addHeaderView(view);

		listView.setDivider(getResources().getDrawable(R.color.lion_common_transparent));
		listView.setDividerHeight(DisplayUtils.dip2px(activity, 10));
		listView.setBackgroundColor(activity.getResources().getColor(R.color.lion_color_F5F5F5));
	}

	@Override
	protected void releaseFooter() {

	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// The flag is set before the request and cleared on both outcomes in
		// CouponListNextPageCallback, so a second scroll during a request sends nothing.
		if (!isFooterLoading()) {
			setFooterLoading(true);
			onRefreshMore();
		}
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return couponAdapter = new CouponListAdapter(activity, getDataOrEmpty()).setCallback(this);
	}

	@Override
	protected void loadData(Context context) {
		// The page size 10 must match the check in both page callbacks, which use it to detect the
		// last page. A reload starts again from the first page, which its callback replaces.
		new CouponListProtocol(getActivity(), 1, 10, new CouponListFirstPageCallback(this)).postRequest();
	}

	@Override
	protected void onRefreshMore() {
		new CouponListProtocol(getActivity(), getNextPage(), 10, new CouponListNextPageCallback(this)).postRequest();
	}

	@Override
	public void onResult(String result) {
		refresh();
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
