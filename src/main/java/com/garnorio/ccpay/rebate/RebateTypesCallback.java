/*
 * Builds the pager tabs from the activity-type response. It prepends an "all" entry of type -1,
 * then adds a tab title and a RebateListFragment of that type for each entry. Titles and fragments
 * therefore stay index-aligned, with the all tab first. It then refreshes the adapter, selects the
 * first tab and shows the content; a failure shows the error view.
 */
package com.garnorio.ccpay.rebate;

import java.util.ArrayList;
import java.util.List;

import com.garnorio.ccpay.bean.ActivityFlag;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 处理返利活动类型请求的回调方法
 */
class RebateTypesCallback extends EmptyRequestListener {
    /** 宿主 */
    final RebatePagerFragment fragment;

    RebateTypesCallback(RebatePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair res = (Pair) obj;
        List<ActivityFlag> dataList = (List<ActivityFlag>) res.second;
        ActivityFlag allFlag = new ActivityFlag();
        allFlag.name = "全部";
        allFlag.type = -1;
        // The returned list is changed in place, so the all entry becomes index 0 ahead of the
        // server types.
        dataList.add(0, allFlag);
        List<String> typeNames = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ActivityFlag af = dataList.get(i);
            typeNames.add(af.name);
            RebateListFragment fragment = new RebateListFragment();
            fragment.setType(af.type);
            this.fragment.addFragment(fragment);
        }
        this.fragment.pagerAdapter.notifyDataSetChanged();
        // Keeping every page offscreen means no list fragment is destroyed, and no list reloads,
        // when the user switches tabs.
        this.fragment.mViewPager.setOffscreenPageLimit(this.fragment.fragments.size());
        this.fragment.tabWidget.setStringArray(typeNames.toArray(new String[0]));
        this.fragment.setCurrentItem(0);
        this.fragment.setCurrentFragment(0);
        this.fragment.showContent();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        fragment.showError();
    }
}
