/*
 * Handles the reply to a plate's first-page or refresh request. It appends the results, turns on
 * paging for a full page, and switches between the content view and an empty-message view. A
 * failure shows the fragment's error view.
 */
package com.garnorio.ccpay.community.subject;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 刷新板块主题列表的拉取结果回调
 */
class PlateRefreshCallback extends EmptyRequestListener {
	/**
	 * 主题拉取页面
	 */
	final PlateListFragment fragment;

	PlateRefreshCallback(PlateListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object object) {
		List results = (List) ((Pair) object).second;
		fragment.addAll2(results);
		fragment.notifyDataSetChanged();
		// Only a full page of exactly 10 allows another page to be fetched by scrolling.
		if (10 == results.size()) {
			// 允许滚动加载
			fragment.enableScrollLoad();
		}
		if (fragment.isEmpty()) {
			// 显示空白页面
			if ("v3-video-new".equals(fragment.sortType)) {
				fragment.showEmptyMessage(fragment.getString(R.string.lion_text_community_no_video));
			} else if ("v3-recommend-new".equals(fragment.sortType)) {
				fragment.showEmptyMessage(fragment.getString(R.string.lion_text_community_no_essence));
			}
		} else {
			// 显示列表部分
			fragment.showContent();
		}

	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// 显示错误提示
		fragment.showError();
	}



}
