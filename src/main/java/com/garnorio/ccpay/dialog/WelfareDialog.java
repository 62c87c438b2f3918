/*
 * Shows rebates and coupons in two list views, with a tab for each and a more button whose target
 * depends on the selected tab. setRebateList and setCouponList must be called before initViews,
 * which reads both lists to build the adapters and choose the first view. Small listener classes
 * handle close, cancel, tabs and more through package-visible fields, and the coupon adapter
 * reports a used coupon through onResult.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.CouponListAdapter2;
import com.garnorio.ccpay.adapter.RebateListAdapter;
import com.garnorio.ccpay.adapter.StringCallback;
import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

public class WelfareDialog extends BaseDialog implements StringCallback {

	/**
	 * The close, cancel and more listeners run this after dismissing; when null, nothing extra
	 * happens.
	 */
	DialogDismissListener mOnDialogDismissAction;
	private List couponList;
	private List rebateList;

	public WelfareDialog setDismissAction(DialogDismissListener r) {
		mOnDialogDismissAction = r;
		return this;
	}

	public WelfareDialog(Context context) {
		super(context);
	}

    public void setRebateList(List list)
    {
        rebateList=list;
    }

	public void setCouponList(List list) {
		couponList = list;
	}

	private ListView rebateListView;
	private ListView couponListView;
	private TextView moreButton;
	private RebateListAdapter rebateAdapter;
	private CouponListAdapter2 couponAdapter;
	private TextView rebateTab;
	private TextView couponTab;
	/**
	 * True while the coupon tab is showing; MoreClickListener reads it to choose where to go.
	 */
	boolean couponTabSelected;

	/**
	 * Only changes the coupon list's visibility, so callers pair it with showRebateTab using the
	 * opposite value. Both methods style both tabs, and the later call decides the more text and
	 * couponTabSelected.
	 */
	final void showCouponTab(boolean show) {
		if (show) {
			couponListView.setVisibility(View.VISIBLE);
			moreButton.setText(R.string.lion_dlg_pending_coupon_more);
		} else {
			couponListView.setVisibility(View.GONE);
			moreButton.setText(R.string.lion_dlg_rebate_more);
		}
		setTabSelected(couponTab, show, R.drawable.lion_shape_tab_select_red_no_width);
		setTabSelected(rebateTab, !show, R.drawable.lion_shape_tab_select_red_no_width);
		couponTabSelected = show;
	}

	/**
	 * For example, initViews calls showRebateTab(true) and then showCouponTab(false): the rebate
	 * list shows, the coupon list is gone, the more text is the rebate one and couponTabSelected
	 * ends false.
	 */
	final void showRebateTab(boolean show) {
		if (show) {
			rebateListView.setVisibility(View.VISIBLE);
			moreButton.setText(R.string.lion_dlg_rebate_more);
		} else {
			rebateListView.setVisibility(View.GONE);
			moreButton.setText(R.string.lion_dlg_pending_coupon_more);
		}
		setTabSelected(couponTab, !show, R.drawable.lion_shape_tab_select_red_no_width);
		setTabSelected(rebateTab, show, R.drawable.lion_shape_tab_select_red_no_width);
		couponTabSelected = !show;
	}

	/**
	 * Used when there are no rebates. A drawable id of 0 gives the coupon tab bold text but no
	 * indicator under it.
	 */
	private void showCouponOnly() {
		rebateListView.setVisibility(View.GONE);
		rebateTab.setVisibility(View.GONE);
		setTabSelected(couponTab, true, 0);
		couponListView.setVisibility(View.VISIBLE);
		moreButton.setText(R.string.lion_dlg_pending_coupon_more);
		couponTabSelected = true;
	}

	private void showRebateOnly() {
		couponListView.setVisibility(View.GONE);
		couponTab.setVisibility(View.GONE);
		// With the coupon tab hidden, the rebate tab's right margin is removed; the cast assumes
		// the tab's parent is a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rebateTab.getLayoutParams();
		lp.rightMargin = 0;
		rebateTab.setLayoutParams(lp);
		setTabSelected(rebateTab, true, 0);
		rebateListView.setVisibility(View.VISIBLE);
		moreButton.setText(R.string.lion_dlg_rebate_more);
		couponTabSelected = false;
	}

	/**
	 * Selected tabs get bold text and the given drawable below the text; unselected tabs get
	 * normal text and no drawables. The view's selected state is set in both cases.
	 */
	private void setTabSelected(TextView tabView, boolean selected, int drawableId) {
		if (selected)
		{
			tabView.setTypeface(Typeface.DEFAULT_BOLD);
			tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableId);
		}
		else
		{
			tabView.setTypeface(Typeface.DEFAULT);
			tabView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		tabView.setSelected(selected);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_dlg_welfare;
	}

	@Override
	protected void initViews(View rootView) {
        rootView.findViewById(com.garnorio.pay.sdk.lion.R.id.lion_dlg_pending_coupon_close)
                .setOnClickListener(new CloseClickListener(this));
		rebateTab = (TextView) rootView.findViewById(R.id.lion_dlg_pending_rebate);
		couponTab = (TextView) rootView.findViewById(R.id.lion_dlg_pending_coupon_title);
		moreButton = (TextView) rootView.findViewById(com.garnorio.pay.sdk.lion.R.id.lion_dlg_pending_coupon_more);
        // underlined, anti-aliased link text
        moreButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        moreButton.setOnClickListener(new MoreClickListener(this));
		initRebateList(rootView);
        initCouponList(rootView);
		setOnCancelListener(new CancelListener2(this));
		// Rebates are checked first, so when both lists are empty the coupon-only view is shown.
		// Both list views must already exist here, because the show methods change them.
		if(rebateList.isEmpty())
        {
            showCouponOnly();
        }
        else if(couponList.isEmpty())
        {
            showRebateOnly();
        }
        else {
			showRebateTab(true);
			showCouponTab(false);
		}
		rebateTab.setOnClickListener(new RebateTabClickListener(this));
		couponTab.setOnClickListener(new CouponTabClickListener(this));
	}

	protected void initRebateList(View rootView) {
		rebateListView = (ListView) rootView.findViewById(R.id.lion_dlg_rebate_list);
		rebateListView.setDivider(mContext.getResources().getDrawable(com.garnorio.pay.sdk.lion.R.color.lion_color_EEEEEE));
		rebateListView.setDividerHeight(DisplayUtils.dip2px(mContext, 1));
		rebateAdapter = new RebateListAdapter(mContext, rebateList);
		rebateListView.setAdapter(rebateAdapter);
	}

	protected void initCouponList(View rootView) {
		couponListView = (ListView) rootView.findViewById(R.id.lion_dlg_pending_coupon_list);
		couponListView.setDivider(mContext.getResources().getDrawable(com.garnorio.pay.sdk.lion.R.color.lion_common_transparent));
		couponListView.setDividerHeight(DisplayUtils.dip2px(mContext, 7));
		// Registers this dialog as the adapter's callback, so the adapter can call onResult.
		couponAdapter = new CouponListAdapter2(mContext, couponList).setCallback(this);
		couponListView.setAdapter(couponAdapter);
	}

	@Override
	public void onResult(String id) {
		List couponListQuery=new ArrayList();
		for (Coupon bean:(List<Coupon>)couponList) {
			if (TextUtils.equals(bean.id, id))
			{
				bean.count = bean.count - 1;
				bean.state = 1;
			}
			couponListQuery.add(bean);
		}
		setCouponList(couponListQuery);
        if(couponAdapter!=null)
        {
            couponAdapter.notifyDataSetChanged();
        }
	}
}
