/*
 * Handles the reply to a scroll-load request for more plate subjects. It appends the page unless
 * the fragment is finishing, and clears the footer loading flag when the request ends.
 */
package com.garnorio.ccpay.community.subject;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 更多主题拉取结果回调
 */
class PlateMoreCallback extends EmptyRequestListener {

	final PlateListFragment fragment;

	PlateMoreCallback(PlateListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object object) {
		if (!fragment.isFinishing()) {
			// 更多主题信息
			List results = (List) ((Pair) object).second;
			fragment.addAll2(results);
			fragment.notifyDataSetChanged();
			// A page shorter than 10 (for example 4 results) is treated as the last one, so scroll
			// loading stops.
			if (10 != results.size()) {
				// 禁止继续加载
				fragment.disableScrollLoad();
			}
		}
	}

	@Override
	public void onFinish() {
		// Clearing the flag here lets PlateListFragment.onLoadMore start the next request.
		fragment.setFooterLoading(false);
	}
}
