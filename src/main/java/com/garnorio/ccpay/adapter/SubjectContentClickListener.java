/*
 * Opens the subject detail screen with the subject's title and id when a post's content area is
 * clicked. SubjectListAdapter.bindInfo attaches one to each bound row, and the row itself gets a
 * SubjectShareClickListener with the same effect.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;

/**
 * 点击内容跳转
 */
class SubjectContentClickListener implements View.OnClickListener {

    final SubjectListAdapter adapter;
    final SubjectBean item;

    SubjectContentClickListener(SubjectListAdapter adapter, SubjectBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //OnClickListener接口中必须实现的方法
        CommunityNavigator.startSubjectDetail(adapter.mContext, item.title, item.subjectId);
    }

}
