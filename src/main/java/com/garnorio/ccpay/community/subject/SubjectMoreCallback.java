/*
 * Handles the reply to a scroll-load request for more comments. It appends the page, stops paging
 * on a short page, and clears the footer loading flag when the request ends.
 */
package com.garnorio.ccpay.community.subject;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 拉取更多主题帖子的请求回调
 */
class SubjectMoreCallback extends EmptyRequestListener {


	final SubjectDetailFragment fragment;

	SubjectMoreCallback(SubjectDetailFragment myFragment) {
		this.fragment = myFragment;
	}

	@Override
	public void onSuccess(Object object) {
		List results = (List) ((Pair) object).second;
		fragment.addAll2(results);
		fragment.notifyDataSetChanged();
		// Fewer than 10 results, for example 6, marks the last page.
		if (10 != results.size()) {
			// 禁止继续加载
			fragment.disableScrollLoad();
		}
	}

	@Override
	public void onFinish() {
		// Lets SubjectDetailFragment.onLoadMore issue the next request.
		fragment.setFooterLoading(false);
	}
}
