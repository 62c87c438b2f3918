/*
 * Handles the first page of a keyword search: fills SubjectSearchFragment, turns on scroll loading
 * when a full page of 10 arrives, and switches between the empty message and the content.
 */
package com.garnorio.ccpay.community.subject;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

class SearchPageCallback extends EmptyRequestListener {
    final SubjectSearchFragment fragment;

    SearchPageCallback(SubjectSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        obj = ((Pair) obj).second;
        fragment.addAll2((List) obj);
        fragment.notifyDataSetChanged();
        //根据主题数量，看看是否开启上拉加载
        if (10 == ((List) obj).size()) {
            // Only a full page hints that more exist; e.g. 4 results leave scroll loading off as
            // onSearchChanged set it.
            fragment.enableScrollLoad();
        }
        if (fragment.isEmpty()) {
            fragment.showEmptyMessage("");
        } else {
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // searchLoaded stays true after an error, so the visibility hook does not resend the same
        // keyword; only a new keyword resets it.
        fragment.showError();
        fragment.searchLoaded = true;
    }
}
