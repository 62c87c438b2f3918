/*
 * Fetches a subject's detail and its comment list for one id as a batch and collects both into a
 * DetailResult. Each response reaches applyResult through mergeResult with the index of its
 * request, so the order of requests in the constructor decides which field each one fills.
 */
package com.garnorio.ccpay.network.protocols.composite;

import android.content.Context;

import com.garnorio.ccpay.bean.response.DetailResult;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.network.BatchRequest;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.network.protocols.b.SubjectCommentList;
import com.garnorio.ccpay.network.protocols.b.SubjectDetail;

import java.util.List;

public class OrderPayLoader extends BatchRequest {

	public OrderPayLoader(Context context, String id, RequestListener callback) {
		super(context, callback);
		addRequests(
				new SubjectDetail(context, id, null),
				new SubjectCommentList(context, id, "", 1, 10, null)
				);
	}

	protected void applyResult(int index, DetailResult results,
			Object result) {
		// Index 0 overwrites detail with a SubjectBean, and index 1 appends its List to entries. A
		// result of the wrong type throws ClassCastException.
		switch (index) {
		case 0:
			results.detail = (SubjectBean) result;
			break;
		case 1:
			results.entries.addAll((List)result);
			break;
		}
	}

	@Override
	protected DetailResult createResultContainer() {
		return new DetailResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void mergeResult(int index, Object resultType,
			Object result) {
		applyResult(index, (DetailResult) resultType, result);
	}

}
