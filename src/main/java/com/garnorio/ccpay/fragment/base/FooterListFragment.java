/*
 * Adds a footer row to the list. setupListView inflates the footer, adds it and starts it in the
 * not-loading state. Subclasses toggle setFooterLoading around page requests. The final
 * releaseAdapter removes the footer and then calls releaseFooter.
 */
package com.garnorio.ccpay.fragment.base;

import android.widget.ListView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.FooterView;

/**
 * 封装带有FooterView的{@link ListView}
 * <p>
 * 需要使用FooterView的{@link ListView}在{@link ListFragment}的基础上继承此类即可
 */
public abstract class FooterListFragment extends ListFragment {

    private FooterView footerView;

    @Override
    protected void setupListView(ListView listView) {
        // Runs from ListFragment.initViews before the adapter is set, so the footer is added
        // before setAdapter.
        footerView = (FooterView) LayoutUtils.inflate(activity, R.layout.lion_layout_listview_footerview);
        listView.addFooterView(footerView);
        footerView.setLoading(false);
    }

    public void setFooterLoading(boolean isLoading) {
        // footerView is null before initViews and after releaseAdapter; calls made then are
        // ignored.
        if (footerView != null) {
            footerView.setLoading(isLoading);
        }
    }

    protected boolean isFooterLoading() {
        return footerView != null && footerView.isLoading();
    }

    @Override
    protected final void releaseAdapter() {
        // ListFragment.releaseContent calls this while listView is still set, so removeFooter can
        // still detach the footer.
        removeFooter(footerView);
        footerView = null;
        releaseFooter();
    }

    protected abstract void releaseFooter();
}
