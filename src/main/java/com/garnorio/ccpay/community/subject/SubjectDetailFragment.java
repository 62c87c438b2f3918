/*
 * Subject detail page: a comment list whose list header hosts a SubjectDetailHeader child
 * fragment. The first comments arrive through setData and are shown by loadData without a request.
 * Later pages and sort changes are fetched with SubjectCommentList, ten per page, through
 * SubjectRefreshCallback and SubjectMoreCallback. Entering full screen stashes the current
 * comments in items and empties the list, and leaving restores them. Back presses, player state
 * and user-name clicks are forwarded to the header fragment or to dataListener.
 */
package com.garnorio.ccpay.community.subject;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.CommunityCommentAdapter;
import com.garnorio.ccpay.adapter.OnSortChangedListener;
import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.b.SubjectCommentList;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.span.OnReplyListener;
import com.garnorio.ccpay.utils.span.OnUserSpanClickListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题详情页面
 */
public class SubjectDetailFragment extends FooterListFragment implements
		OnSortChangedListener, OnReplyListener,
		OnUserSpanClickListener {

	/**
	 * 主题id
	 */
	private String subjectId;

	/**
	 * 排序方式
	 */
	private String orderType;

	/**
	 * 包含头布局及主题详情的碎片
	 */
	private SubjectDetailHeader headerFragment;

	/**
	 * 事件传递监听类
	 */
	private OnUserSpanClickListener dataListener;

	/**
	 * Holds the comments passed by setData until the first load, and the stashed list while in
	 * full screen.
	 */
	private List items = new ArrayList();

	private ListView listView2;

	@Override
	protected void initListView(ListView listView) {
		super.initListView(listView);
		// Kept so that setFullScreen can change the divider and padding later.
		listView2=listView;
		// 为列表添加头布局
		View header = LayoutUtils.inflate(activity, R.layout.lion_layout_framelayout);
		// The id matches the container used in initViews, so the header fragment is placed into
		// this list header.
		header.setId(R.id.lion_activity_community_subject_detail_header_content);
		listView.addHeaderView(header);
		// 设置分割线
		listView.setDivider(getResources().getDrawable(
				R.color.lion_common_transparent));
		// 设置分割线高度
		listView.setDividerHeight(DisplayUtils.dip2px(activity, 7.5f));

		// 底部添加50dp留白区域
		listView.setPadding(0, 0, 0, DisplayUtils.dip2px(activity, 50));
	}

	@Override
	protected BaseListAdapter createAdapter() {
		// This fragment is passed to the adapter as its listener.
		return new CommunityCommentAdapter(activity, getDataOrEmpty(), this);
	}

	@Override
	protected void initViews(View view) {
		super.initViews(view);
		// Added through the child fragment manager; until the commit runs, header calls reach a
		// fragment that is not yet attached.
		headerFragment = new SubjectDetailHeader();
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 添加到头布局中
		transaction.add(
				R.id.lion_activity_community_subject_detail_header_content,
				headerFragment);
		transaction.commit();
	}

	/**
	 * 从上一个页面传递到详细页面数据
	 */
	public void setData(List data, String subjectId) {
		// Appends rather than replaces, so repeated calls accumulate comments.
		this.subjectId = subjectId;
		items.addAll(data);

	}

	/**
	 * 设置无回复是否显示
	 */
	protected void setNoCommentVisible(boolean visible) {
		if (headerFragment != null) {
			headerFragment.setNoCommentVisible(visible);
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// An empty orderType is sent as the default sort until onSortChanged sets one.
		orderType = "";
	}

	@Override
	protected void loadData(Context context) {
		// The first page comes from setData, not from a request. For example 10 comments turn on
		// scroll loading, while 8 do not.
		addAll2(items);
		setNoCommentVisible(isEmpty());
		notifyDataSetChanged();

		int count = getDataCount();
		// 显示内容部分
		showContent();
		if (count == 10) {
			// 允许滚动加载
			enableScrollLoad();
		}
	}

	/**
	 * 请求详情接口
	 */
	public void requestSubjectPage() {
		// Uses the current orderType, so a sort change alters every later page request.
		SubjectCommentList request = new SubjectCommentList(activity, subjectId,
				orderType, getNextPage(), 10, new SubjectRefreshCallback(this));
		request.postRequest();
	}

	@Override
	protected void onLoadMore() {
		super.onLoadMore();
		// The footer flag blocks overlapping requests; SubjectMoreCallback.onFinish clears it.
		if (!isFooterLoading()) {
			setFooterLoading(true);
			onRefreshMore();
		}
	}

	@Override
	protected void onRefreshMore() {
		super.onRefreshMore();
		SubjectCommentList request = new SubjectCommentList(activity, subjectId,
				orderType, getNextPage(), 10, new SubjectMoreCallback(this));
		request.postRequest();
	}

	@Override
	public void onSortChanged(String sort) {
		// Changing the sort empties the list and refetches through SubjectRefreshCallback, which
		// shows the results in the new order.
		orderType = sort;
		// 清空数据
		clearData();
		// 禁止加载更多
		disableScrollLoad();
		notifyDataSetChanged();
		requestSubjectPage();
	}

	@Override
	public void onReply(CommentBean bbsSubjectComment, CommentReply reply) {
		if (bbsSubjectComment != null) {
			// In descending floor order a new comment goes to the top. Otherwise it is appended
			// only when the list is empty or the last page is partial: with 23 comments 23 % 10 =
			// 3, so it is appended. With 20 it is not appended, and scroll loading is enabled
			// instead.
			if ("floor_desc".equals(orderType)) {
				// 倒序时插入到最前
				insertItem(0, bbsSubjectComment);
			} else {
				if (getDataCount() == 0) {
					appendItem(bbsSubjectComment);
				} else if (getDataCount() % 10 != 0) {
					appendItem(bbsSubjectComment);
				} else if (getDataCount() % 10 == 0) {
					// 允许滚动加载
					enableScrollLoad();
				}
			}
			// 隐藏无回复提示
			setNoCommentVisible(false);
			notifyDataSetChanged();
			showContent();
		}

	}

	@Override
	public void onUserSpanClick(String id, String name, String extra) {
		// Ignored when no listener was set.
		if (dataListener != null) {
			dataListener.onUserSpanClick(id, name, extra);
		}

	}

	public void setDataListener(OnUserSpanClickListener dataListener) {
		this.dataListener = dataListener;
	}

	/**
	 * 将从列表页面传过来的数据对象设置给详情页面
	 */
	public void setHeader(SubjectBean subjectBean) {
		// Does nothing before initViews has created the header fragment.
		if (headerFragment != null) {
			headerFragment.setSubject(subjectBean);
			headerFragment.loadData(activity);
		}
	}

	@Override
	public boolean onBackPressed() {
		// Only the header can consume the back press; without a header this returns false.
		return headerFragment != null && headerFragment.onBackPressed();
	}

	/**
	 * 返回当前播放器模式
	 */
	public boolean isFullScreen() {
		return headerFragment != null && headerFragment.isFullScreen();
	}

	/**
	 * 返回播放器显示状态
	 */
	public boolean isHeaderVisible() {
		// Reports the header's video lock state.
		return headerFragment != null && headerFragment.isVideoLocked();
	}

	/**
	 * 设置是否进入全屏
	 */
	public void setFullScreen(boolean fullScreen) {
		if (headerFragment != null) {
			headerFragment.setFullScreen(fullScreen);
		}
		// 全屏时 重置列表数据
		if (items != null) {
			// Entering full screen copies the shown comments into items and empties the list.
			// Leaving puts them back and clears the stash.
			if (fullScreen) {
				setNoCommentVisible(false);
				items.clear();
				items.addAll(getDataOrEmpty());
				clearData();
				disableScrollLoad();
				notifyDataSetChanged();
			} else {
				addAll2(items);
				// An exact multiple of 10 enables paging, and so does an empty list, since 0 % 10
				// == 0.
				if (getDataCount() % 10 == 0) {
					// 允许滚动加载
					enableScrollLoad();
				}
				setNoCommentVisible(isEmpty());
				notifyDataSetChanged();
				items.clear();
			}

		}
		if (listView2!=null) {
			//全屏分割线高度为0
			listView2.setDividerHeight(fullScreen?0:DisplayUtils.dip2px(activity, 7.5f));
			//全屏底部不留白
			if (fullScreen) {
				listView2.setPadding(0, 0, 0, 0);
			}else{
				//底部添加50dp留白区域
				listView2.setPadding(0, 0, 0, DisplayUtils.dip2px(activity, 50));
			}
		}
	}

	public void setHeaderRefresh(boolean visible) {
		if (headerFragment != null) {
			headerFragment.setFullScreenLayout(visible);
		}
	}

	/**
	 * 设置控件偏移
	 */
	public void setHeaderOffset(int y) {
		if (headerFragment != null) {
			// Passes the vertical offset to the header, which sets its children's visibility from
			// it.
			headerFragment.setHeaderChildrenVisibility(y);
		}
	}

	@Override
	protected void releaseFooter() {
		// Drops state and references; setFullScreen and the header calls check for null
		// afterwards.
		dataListener = null;
		orderType = null;
		subjectId = null;
		if (items != null) {
			items.clear();
			items = null;
		}
		listView2=null;
		headerFragment = null;
	}


}
