/*
 * Opens the subject detail screen when a notice row is tapped. It passes the owning fragment's
 * activity and the notice's title and id to CommunityNavigator.
 */
package com.garnorio.ccpay.community.subject;

import android.view.View;

import com.garnorio.ccpay.bean.NoticeInfo;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;

/**
 * 公告点击监听
 */
class NoticeClickListener implements View.OnClickListener {

	final NoticeListFragment owner;
	final NoticeInfo notice;
	
	NoticeClickListener(NoticeListFragment fragment, NoticeInfo notice) {
		this.owner = fragment;
		this.notice = notice;
	}
	
	@Override
	public void onClick(View v) {
		CommunityNavigator.startSubjectDetail(owner.activity, notice.title, notice.id);
	}
}
