/*
 * Loads a comment and its replies in one batch and merges them into a PageResult. The constructor
 * queues a detail request and a reply-list request for the same commentId. mergeResult casts the
 * container from createResultContainer and passes each indexed response to applyResult.
 */
package com.garnorio.ccpay.network.protocols.composite;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.response.PageResult;
import com.garnorio.ccpay.network.BatchRequest;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.network.protocols.b.SubjectCommentDetail;
import com.garnorio.ccpay.network.protocols.b.SubjectCommentReplyList;

import java.util.List;

public class GoodsDetailLoader extends BatchRequest {

	public GoodsDetailLoader(Context context, String commentId, RequestListener callback) {
		super(context, callback);
		addRequests(
				new SubjectCommentDetail(context, commentId, null),
				new SubjectCommentReplyList(context, commentId, 1, 10, null)
				);
	}

	protected void applyResult(int index, PageResult results,
			Object result) {
		// Index 0 must be a CommentBean and replaces header. Index 1 must be a List and is
		// appended to items. Any other index is dropped, and a wrong type throws
		// ClassCastException.
		switch (index) {
		case 0:
			results.header = (CommentBean) result;
			break;
		case 1:
			results.items.addAll((List)result);
			break;
		}
	}

	@Override
	protected PageResult createResultContainer() {
		return new PageResult();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void mergeResult(int index, Object resultType,
			Object result) {
		applyResult(index, (PageResult) resultType, result);
	}

}
