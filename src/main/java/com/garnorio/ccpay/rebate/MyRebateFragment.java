/*
 * Shows a paged list of the user's rebates under a notice header. initViews builds that notice
 * either as a clickable link for the stored welfare item or as HTML showing the service QQ.
 * loadData requests page 1, while the load-more path requests getNextPage(); each uses its own
 * callback. The fragment registers with PayStatusDispatcher in initData and unregisters in
 * onDestroyView, and calls refresh() on every pay status change in between.
 */
package com.garnorio.ccpay.rebate;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.MyRebateListAdapter;
import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.RebateListProtocol;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.paystatus.PayStatusDispatcher;
import com.garnorio.ccpay.paystatus.PayStatusListener;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.pay.sdk.lion.R;

/*
 * Description: 我的返利
 */
public class MyRebateFragment extends FooterListFragment implements PayStatusListener {

	@Override
	protected int getLayoutId() {
		return R.layout.lion_fragment_my_rebate;
	}

	@Override
	protected int getLoadingLayoutId() {
		return R.id.lion_layout_listview;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new MyRebateListAdapter(context, dataList);
	}
	
	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);
		TextView noticeText = (TextView) rootView.findViewById(R.id.layout_notice_text);
		// A non-empty item puts its name as a clickable red link inside the fixed notice sentence;
		// an empty item selects the QQ fallback branch.
		FloatService rebateItem = ZhuanfuPreferences.getInstance().getWelfareItem("SDK_\u8fd4\u5229");
		if (!rebateItem.isEmpty()) {
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			spannableStringBuilder.append("返利提交后三个工作日内审核~若通过七个工作日内未收到，请联系示例客服（");
			SpannableString spannableString = new SpannableString(rebateItem.name);
			spannableString.setSpan(new MyRebateUrlSpan(this, rebateItem), 0, spannableString.length()
					, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), 0, spannableString.length()
					, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableStringBuilder.append(spannableString);
			spannableStringBuilder.append(")~未通过的请确保信息正确，重新修改后提交~");
			noticeText.setText(spannableStringBuilder);
			noticeText.setTextColor(context.getResources().getColor(R.color.lion_common_text_gray));
			// Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
			noticeText.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			// Starts as the default QQ and is replaced in place only when a non-empty configured
			// QQ exists, so the same builder is both shown and handed to the click listener.
			StringBuilder managerQQ = new StringBuilder(ServiceConfig.getDefaultServiceQQ(context));
			// 如果客服QQ有修改的话,则显示修改后的QQ
			if (!TextUtils.isEmpty(ServiceConfig.getServiceQQ(context))) {
				managerQQ.delete(0, managerQQ.length());
				managerQQ.append(ServiceConfig.getServiceQQ(context));
			}
			noticeText.setText(Html.fromHtml(getString(
					R.string.lion_toast_text_game_bt_acquired, managerQQ.toString())));
			noticeText.setOnClickListener(new CopyTextClickListener(this, managerQQ));
		}
		// 设置间距为0
		listView.setDividerHeight(0);
	}

	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		// Page 1 is a full reload, so it goes through the refresh callback rather than the
		// load-more one.
		new RebateListProtocol(this.context, 1, new PagedRefreshCallback(this)).postRequest();
	}

	@Override
	protected void onRefreshMore() {
		super.onRefreshMore();
		new RebateListProtocol(context, getNextPage(), new PagedLoadMoreCallback(this)).postRequest();
	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// 执行加载更多
		if (!isFooterLoading()) {
			// 标记加载更多
			setFooterLoading(true);
			// 请求下一页
			onRefreshMore();
		}
	}
	
	@Override
	protected void releaseFooter() {
		
	}

	@Override
	protected void initData() {
		super.initData();
		// 监听是否支付成功
		PayStatusDispatcher.getInstance().addListener(this);
	}

	@Override
	public void onPayStatusChanged() {
		refresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		PayStatusDispatcher.getInstance().removeListener(this);
	}
}
