/*
 * Adds support for a CustomListView on top of the footer list. If the list view found in the
 * layout is a CustomListView, this fragment registers itself as that view's action and passes
 * handleAction on to a delegate set from outside. The final releaseFooter drops both references
 * and then calls releaseCustomList for subclass cleanup.
 */
package com.garnorio.ccpay.fragment.base;

import android.widget.ListView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.widget.CustomListView;
import com.garnorio.ccpay.widget.CustomListViewAction;

/**
 * {@link android.widget.ListView}扩展封装
 * <p>
 * 在{@link ListFragment}的基础上封装，需要传入{@link android.widget.ListView}自定义的属性时，请继承此类
 */
public abstract class CustomListFragment extends FooterListFragment
        implements CustomListViewAction {

    private CustomListView customListView;
    private CustomListViewAction customListViewAction;

    @Override
    protected void setupListView(ListView listView) {
        // The superclass adds the footer view first, so the footer is present whether or not the
        // list is a CustomListView.
        super.setupListView(listView);
        // With a plain ListView in the layout, customListView stays null; isCustomListViewLoading
        // then returns false and the view gets no action.
        if (listView instanceof CustomListView) {
            customListView = (CustomListView) listView;
            customListView.setCustomListViewAction(this);
        }
    }

    @Override
    public boolean handleAction() {
        // Returns false when no delegate has been set through setCustomListViewAction.
        return customListViewAction != null && customListViewAction.handleAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_listview_custom;
    }

    @Override
    protected int getListViewId() {
        return R.id.lion_layout_listview_custom;
    }

    @Override
    protected int getLoadingLayoutId() {
        // The loading overlay is attached over the custom list view itself.
        return R.id.lion_layout_listview_custom;
    }

    public void setCustomListViewAction(CustomListViewAction action) {
        customListViewAction = action;
    }

    public boolean isCustomListViewLoading() {
        return customListView != null && customListView.isLoading();
    }

    @Override
    protected final void releaseFooter() {
        customListView = null;
        customListViewAction = null;
        releaseCustomList();
    }

    protected abstract void releaseCustomList();
}
