/*
 * Builds on LoadingFragment to drive a ListView. initViews finds the list by getListViewId, lets
 * subclasses adjust it through setupListView and initListView, makes sure dataList exists, and
 * then sets the adapter from createAdapter. The item helpers change dataList without notifying the
 * adapter, so callers must follow them with notifyDataSetChanged. enableScrollLoad registers this
 * fragment as the scroll listener, and onScroll calls onLoadMore whenever the last row is visible.
 * The final releaseContent tears down the adapter, the list and the data in a fixed order.
 */
package com.garnorio.ccpay.fragment.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.utils.PageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装{@link ListView}在{@link LoadingFragment}的基础上
 * <p>
 * 需要使用{@link ListView}的Fragment对应的Layout(xml)中必须添加{@link ListView}控件，请使用{@link #getListViewId()}返回
 */
public abstract class ListFragment extends LoadingFragment {

    protected ListView listView;
    protected BaseListAdapter listAdapter;
    /**
     * Raw list shared with the adapter through createAdapter; it becomes null after
     * releaseContent, and all helpers then do nothing.
     */
    public ArrayList dataList;

    @Override
    protected void initViews(View rootView) {
        // The view at getListViewId must be a ListView, or the cast throws ClassCastException.
        listView = (ListView) rootView.findViewById(getListViewId());
        // setupListView runs before initListView; FooterListFragment uses this first hook to add
        // its footer.
        setupListView(listView);
        initListView(listView);

        // The data list exists before createAdapter, so adapters can take dataList directly.
        if (dataList == null) {
            // Created only when missing; it is nulled only in releaseContent, so existing items
            // are kept if the view is rebuilt.
            dataList = new ArrayList<>();
        }
        listAdapter = createAdapter();
        listView.setAdapter(listAdapter);
    }

    protected void setupListView(ListView listView) {

    }

    protected void initListView(ListView listView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_listview;
    }

    protected int getListViewId() {
        return R.id.lion_layout_listview;
    }

    @Override
    protected int getLoadingLayoutId() {
        return R.id.lion_layout_listview;
    }

    /**
     * ArrayList.addAll throws NullPointerException for a null argument; the adapter is not
     * notified here.
     */
    public void addAll2(List moreList) {
        if (dataList != null) {
            dataList.addAll(moreList);
        }
    }

    protected void addItem(Object o) {
        if (dataList != null) {
            dataList.add(o);
        }
    }

    protected void addItem(int position, Object o) {
        if (dataList != null) {
            // position must be between 0 and the current size, or ArrayList throws
            // IndexOutOfBoundsException.
            dataList.add(position, o);
        }
    }

    protected void appendItem(Object o) {
        addItem(o);
    }

    protected void insertItem(int position, Object o) {
        addItem(position, o);
    }

    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    protected List getDataOrEmpty() {
        // After initViews dataList is non-null, so adapters built in createAdapter receive the
        // shared list; the new empty list is returned only when dataList is null and is never
        // stored.
        return dataList == null ? new ArrayList() : dataList;
    }

    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }

    public int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    protected int getNextPage() {
        // Uses a page size of 10, the same size PagedListFragment and SystemMsgFragment request
        // per page.
        return PageUtils.nextPage(dataList, 10);
    }

    @Override
    public boolean consumeEvent() {
        // When the adapter has load-more enabled, the event is consumed here and the superclass is
        // not asked.
        if (listAdapter != null && listAdapter.isLoadMoreEnabled()) {
            return true;
        }
        return super.consumeEvent();
    }

    protected abstract BaseListAdapter createAdapter();

    public void notifyDataSetChanged() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    public void enableScrollLoad() {
        if (listView != null) {
            listView.setOnScrollListener(this);
        }
    }

    public void disableScrollLoad() {
        if (listView != null) {
            listView.setOnScrollListener(null);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 若列表发生了滑动,另外必须保证滑动到底部才可以处理
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            onLoadMore();
        }
    }

    protected void onLoadMore() {

    }

    protected void onRefreshMore() {

    }

    @Override
    protected final void releaseContent() {
        // releaseAdapter runs first, while listView is still set, so subclasses can remove their
        // header and footer views.
        releaseAdapter();
        disableScrollLoad();
        if (listView != null) {
            // The adapter is detached from the list before the adapter is recycled further down.
            listView.setAdapter(null);
            listView = null;
        }

        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (listAdapter != null) {
            listAdapter.recycle();
            listAdapter = null;
        }
    }

    protected void removeHeader(View header) {
        if (header != null&&listView!=null) {
            listView.removeHeaderView(header);
        }
    }

    protected void removeFooter(View footer) {
        if (footer != null&&listView!=null) {
            listView.removeFooterView(footer);
        }
    }

    /**
     * Call by {@link com.garnorio.ccpay.fragment.base.BaseFragment#onDestroy()}
     * <p>
     * Release the RESOURCE of views.
     */
    protected abstract void releaseAdapter();
}
