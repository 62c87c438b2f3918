/*
 * Help list screen. loadData posts HelpListRequest with a HelpListCallback, which appends the
 * returned items to the list behind HelpAdapter and switches between the content, empty and error
 * states.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.HelpAdapter;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.HelpListRequest;

/**
 * 帮助列表
 */
public class HelpListFragment extends FooterListFragment {

    @Override
    protected BaseListAdapter createAdapter() {
        HelpAdapter adapter = new HelpAdapter(activity, getDataOrEmpty());
        return adapter;
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // Sent after the base class's loadData, so the base setup runs first.
        HelpListRequest helpListRequest = new HelpListRequest(activity, new HelpListCallback(this));
        helpListRequest.postRequest();
    }

    @Override
    protected void releaseFooter() {
    }
}
