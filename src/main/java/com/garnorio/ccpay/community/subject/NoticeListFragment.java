/*
 * Shows a plate-style subject list that is filled from data handed in through addData, not from a
 * network request on first load. Notices appear as tappable rows in a vertical header placed above
 * the list, and each row opens that notice's detail. addData must run before loadData, because
 * loadData copies the buffered items into the list. The header container is created in
 * initListView before loadData fills it.
 */
package com.garnorio.ccpay.community.subject;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.NoticeInfo;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表页面
 */
public class NoticeListFragment extends PlateListFragment {

	private LinearLayout noticeContainer;

	private List notices = new ArrayList();
	private List items = new ArrayList();

	/**
	 * Appends to both buffers without clearing them, so calling this twice shows every entry
	 * twice. It must not be called after releaseCustomList, which sets items to null.
	 */
	public void addData(List _items, List _notices) {
		items.addAll(_items);
		notices.addAll(_notices);
	}

	@Override
	protected void initListView(ListView listView) {
		super.initListView(listView);
		// Created here as a list header so that addNoticeViews can later fill it or remove it.
		noticeContainer = new LinearLayout(activity);
		noticeContainer.setOrientation(LinearLayout.VERTICAL);
		noticeContainer.setBackgroundResource(R.drawable.lion_common_frame_two_nor);
		listView.addHeaderView(noticeContainer);
		// 列表项显示更新时间
		isEssenceOnly = true;
	}

	@Override
	protected void loadData(Context context) {
		// The first page comes from the buffered items rather than from the parent's requestPage.
		// Exactly 10 rows, the page size the requests use, turns on scroll loading: with 7 items
		// no further page is requested.
		addAll2(items);
		if (isEmpty()) {
			showEmptyMessage("");
		} else {
			showContent();
			if (getDataCount() == 10) {
				enableScrollLoad();
			}
			// 刷新列表
			notifyDataSetChanged();
		}
		// Runs whether or not the list is empty, so notices still show above an empty list.
		addNoticeViews();
	}
	
	private void addNoticeViews() {
		// With no notices the header is removed entirely; otherwise it is rebuilt from scratch, so
		// repeated loads do not stack rows.
		if (notices.isEmpty()) {
			removeHeader(noticeContainer);
		} else {
			noticeContainer.removeAllViews();
			for (int i = 0; i < notices.size(); i++) {
				addNoticeItem((NoticeInfo) notices.get(i));
			}
		}
		
	}
	
	private void addNoticeItem(NoticeInfo notice) {
		// 添加横线
		View line = LayoutUtils.inflate(activity, R.layout.lion_layout_line);
		noticeContainer.addView(line);
		// 创建子布局
		View content = LayoutUtils.inflate(activity, R.layout.lion_activity_community_plate_detail_notice_item);
		// 标题
		TextView title = (TextView) content.findViewById(R.id.lion_activity_community_plate_detail_notice_item_title);
		// 详细
		ImageView arrow = (ImageView) content.findViewById(R.id.lion_activity_community_plate_detail_notice_item_arrow);
		// The title is trimmed, so each notice needs a non-null title.
		title.setText(notice.title.trim());
		arrow.setVisibility(View.GONE);
		// 设置子布局点击事件
		content.setOnClickListener(new NoticeClickListener(this, notice));
		// 把子布局添加到父布局中
		noticeContainer.addView(content);
	}
	@Override
	protected void releaseCustomList() {
		super.releaseCustomList();
		// Only items is released here; the notices buffer and the header container keep their
		// contents.
		if (items != null) {
			items.clear();
			items = null;
		}
	}

}
