/*
 * Appends a further page of search results to SubjectSearchFragment, turns off scroll loading once
 * a page comes back short, and clears the footer loading flag on finish.
 */
package com.garnorio.ccpay.community.subject;

import com.garnorio.ccpay.network.EmptyRequestListener;

import java.util.List;

class SearchMoreCallback extends EmptyRequestListener {
    final SubjectSearchFragment fragment;

    SearchMoreCallback(SubjectSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // The response is a Pair whose second element holds the result list.
        obj = ((com.garnorio.ccpay.network.Pair) obj).second;
        fragment.addAll2((List) obj);
        fragment.notifyDataSetChanged();
        //根据主题数量，看看是否禁用上拉加载
        if (10 != ((List) obj).size()) {
            fragment.disableScrollLoad();
        }
    }

    @Override
    public void onFinish() {
        fragment.setFooterLoading(false);
    }
}
