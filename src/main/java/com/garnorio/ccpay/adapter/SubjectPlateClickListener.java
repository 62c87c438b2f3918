/*
 * Opens the plate detail screen with the plate name and id of the clicked post. SubjectListAdapter
 * attaches it to a row's plate label only when plateClickable is set.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;

/**
 * 点击进入板块
 */
class SubjectPlateClickListener implements View.OnClickListener {

    final SubjectListAdapter adapter;
    final SubjectBean item;

    SubjectPlateClickListener(SubjectListAdapter adapter, SubjectBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CommunityNavigator.startPlateDetail(adapter.mContext, item.plate.name,
                item.plate.id);
    }
}
