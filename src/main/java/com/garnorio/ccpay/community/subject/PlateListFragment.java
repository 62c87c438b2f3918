/*
 * Shows one plate's subject list, fetched ten at a time by SubjectListBySection requests keyed by
 * the plate id and sort type set through setPlateParams. The first page and refresh go through
 * PlateRefreshCallback, and scroll paging goes through PlateMoreCallback; both append the results
 * and decide from the page size whether more pages may load. setPlateParams must be called before
 * any load, since every request reads plateId and sortType.
 */
package com.garnorio.ccpay.community.subject;

import android.content.Context;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.SubjectListAdapter;
import com.garnorio.ccpay.fragment.base.CustomListFragment;
import com.garnorio.ccpay.network.protocols.b.SubjectListBySection;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 板块可滑动切换页面
 */
public class PlateListFragment extends CustomListFragment {

	/**
	 * 板块id
	 */
	private String plateId;
	/**
	 * 排序方式
	 */
	String sortType;

	/**
	 * 列表项是否显示更新时间
	 */
	protected boolean isEssenceOnly;

	@Override
	protected void initListView(ListView listView) {
		super.initListView(listView);
		listView.setDivider(getResources().getDrawable(R.color.lion_common_basic_bg));
		listView.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));
	}

	@Override
	protected BaseListAdapter createAdapter() {
		// Plate names are hidden, and update times follow isEssenceOnly, so a subclass must set
		// that flag before the adapter is created.
		SubjectListAdapter adapter = new SubjectListAdapter(activity, getDataOrEmpty());
		adapter.setHidePlate(true);
		adapter.setShowUpdateTime(isEssenceOnly);
		return adapter;
	}

	@Override
	protected void loadData(Context context) {
		requestPage(context);
	}

	/**
	 * 刷新列表
	 */
	public void refresh(Context cxt) {
		// The list is emptied and scroll loading is turned off before the request, so stale rows
		// and stray load-more calls cannot mix with the new first page.
		clearData();
		disableScrollLoad();
		notifyDataSetChanged();
		showLoading();
		requestPage(cxt);
	}

	/**
	 * 请求页面数据
	 */
	public void requestPage(Context cxt) {
		// The page size of 10 matches the checks in both callbacks that decide whether another
		// page may exist.
		SubjectListBySection request = new SubjectListBySection(cxt, plateId, sortType, getNextPage(), 10, new PlateRefreshCallback(this));
		request.postRequest();
	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// The footer flag stops a second request while one is still in flight;
		// PlateMoreCallback.onFinish clears it.
		if (!isFooterLoading()) {
			setFooterLoading(true);
			onRefreshMore();
		}
	}

	@Override
	protected void onRefreshMore() {
		SubjectListBySection request = new SubjectListBySection(activity, plateId, sortType, getNextPage(), 10, new PlateMoreCallback(this));
		request.postRequest();
	}

	/**
	 * 设置板块参数
	 */
	public void setPlateParams(String plateId, String plateCode) {
		// The plateCode argument is stored as the sort type sent with each request.
		this.plateId = plateId;
		this.sortType = plateCode;
	}


	@Override
	protected void releaseCustomList() {
		sortType = null;
		plateId = null;
	}
}
