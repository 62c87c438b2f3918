/*
 * Lists forum subjects matching a search keyword, queried with the subjectId from setSubjectId. A
 * changed keyword clears the list and, when non-empty, shows loading and requests pages of 10
 * through SearchForumSubject. SearchPageCallback fills the first page and SearchMoreCallback each
 * later one. The searchLoaded flag keeps one keyword from being requested twice, and
 * onVisibilityChanged starts the search when the fragment becomes visible with a keyword not yet
 * searched.
 */
package com.garnorio.ccpay.community.subject;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.SubjectListAdapter;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.b.SearchForumSubject;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.widget.OnSearchChangedListener;
import com.garnorio.pay.sdk.lion.R;

/**
 * 主题搜索列表
 */
public class SubjectSearchFragment extends FooterListFragment implements OnSearchChangedListener {
    /**
     * keyword
     */
    private String keyword;
    /**
     * 主题id
     */
    private String subjectId;
    /**
     * 是否已发起搜索
     */
    boolean searchLoaded;

    @Override
    protected void initListView(ListView listView) {
        super.initListView(listView);
        listView.setDivider(getResources().getDrawable(R.color.lion_common_basic_bg));
        listView.setDividerHeight(DisplayUtils.dip2px(mContext, 7.5f));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new SubjectListAdapter(mContext, getDataOrEmpty());
    }

    @Override
    protected void initData() {
        // Starts on the empty message until a keyword arrives.
        showEmptyMessage("");
    }


    protected void loadSearchPage(Context context) {
        // The flag is set before sending, so repeated calls send one request per keyword until
        // onSearchChanged clears it.
        if (!searchLoaded) {
            searchLoaded = true;
            //去服务器查寻相应的数据
            new SearchForumSubject(context, subjectId, keyword, getNextPage(), 10, new SearchPageCallback(this)).postRequest();
        }
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        if (!isFooterLoading()) {
            setFooterLoading(true);
            onRefreshMore();
        }
    }

    @Override
    protected void onRefreshMore() {
        super.onRefreshMore();
        //去服务器查寻相应的数据
        new SearchForumSubject(mContext, subjectId, keyword, getNextPage(), 10, new SearchMoreCallback(this)).postRequest();
    }

    @Override
    public void onSearchChanged(String keyword, boolean isLocal) {
        //keyword没变化
        if (keyword.equals(this.keyword))
            return;
        // keyword must be non-null, since equals is called on it; an unchanged keyword returns
        // above with the list untouched.
        this.keyword = keyword;
        //每次搜索后，都将以前的数据清空，并显示正在搜索
        clearData();
        // Scroll loading stays off until SearchPageCallback sees a full page of 10.
        disableScrollLoad();
        notifyDataSetChanged();
        if (TextUtils.isEmpty(this.keyword)) {
            showEmptyMessage("");
        } else {
            //显示正在搜索
            showLoading();
            // Reset so that loadSearchPage sends the request for the new keyword.
            searchLoaded = false;
            loadSearchPage(mContext);
        }
    }


    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        /**
         * 1.当前可见
         * 2.页面正常显示
         * 3.尚未搜索且关键字不为空
         */
        if (visible && isContentShown() && !searchLoaded && !TextUtils.isEmpty(keyword)) {
            //每次搜索后，都将以前的数据清空，并显示正在搜索
            clearData();
            disableScrollLoad();
            notifyDataSetChanged();
            showLoading();
            // loadSearchPage sets searchLoaded again, so this path sends at most one request per
            // keyword.
            loadSearchPage(mContext);
        }
    }

    @Override
    protected void releaseFooter() {
    }
}
