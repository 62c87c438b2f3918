/*
 * Combines two subject-list requests for one coupon type into a single batch whose results end up
 * in one ListHolder. The constructor queues both requests, createResultContainer supplies the
 * holder, and mergeResult forwards each response with its index to applyResult, which appends it
 * to the matching list.
 */
package com.garnorio.ccpay.network.protocols.composite;

import android.content.Context;

import com.garnorio.ccpay.bean.response.ListHolder;
import com.garnorio.ccpay.network.BatchRequest;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.network.protocols.b.RecommendSubjectList;
import com.garnorio.ccpay.network.protocols.b.SubjectListBySection;

import java.util.List;

public class CouponStockLoader extends BatchRequest {

	public CouponStockLoader(Context context, String couponTypeId,
			RequestListener callback) {
		super(context, callback);
		// The order of these two requests matters: applyResult treats index 0 as the section list
		// (primary) and index 1 as the recommendation list (secondary).
		addRequests(
		new SubjectListBySection(context, couponTypeId, "", 1, 10, null),
				new RecommendSubjectList(mContext, couponTypeId, null)
				);
			
	}

	protected void applyResult(int index, ListHolder results,
			Object result) {
		// Any index other than 0 or 1 is ignored. Results are appended rather than assigned, so
		// merging the same index twice adds to the list instead of replacing it.
		switch (index) {
		case 0:
			results.primary.addAll((List) result);
			break;
		case 1:
			results.secondary.addAll((List) result);
			break;
		}
	}

	@Override
	protected ListHolder createResultContainer() {
		return new ListHolder();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void mergeResult(int index, Object resultType,
			Object result) {
		applyResult(index, (ListHolder) resultType, result);
	}
}
