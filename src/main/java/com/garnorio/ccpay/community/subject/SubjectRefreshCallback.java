/*
 * Handles the reply to a first-page comment request, as sent after a sort change. It appends the
 * results and updates the no-comment prompt from the resulting list. A full page enables paging,
 * and the content view is shown; a failure shows the error view.
 */
package com.garnorio.ccpay.community.subject;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 刷新帖子列表请求回调
 */
class SubjectRefreshCallback extends EmptyRequestListener {

	final SubjectDetailFragment fragment;

	SubjectRefreshCallback(SubjectDetailFragment myFragment) {
		this.fragment = myFragment;
	}

	@Override
	public void onSuccess(Object object) {
		super.onSuccess(object);
		List results = (List) ((Pair) object).second;
		fragment.addAll2(results);
		// The prompt is shown only if the list is still empty after this append.
		fragment.setNoCommentVisible(fragment.isEmpty());
		fragment.notifyDataSetChanged();
		// Exactly 10 results means another page may exist.
		if (10 == results.size()) {
			// 允许滚动加载
			fragment.enableScrollLoad();
		}
		// 显示内容部分
		fragment.showContent();
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		super.onFailure(errorCode, errorMsg);
		fragment.showError();
	}
}
