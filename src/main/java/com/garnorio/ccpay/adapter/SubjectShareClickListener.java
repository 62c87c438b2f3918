/*
 * Opens the post detail screen with the post's title and subject id. SubjectListAdapter.bindView
 * sets it on each whole row, where it has the same effect as SubjectContentClickListener on the
 * content area.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;

/**
 * 跳转到帖子详情页面
 */
class SubjectShareClickListener implements View.OnClickListener {

    final SubjectListAdapter adapter;
    final SubjectBean item;

    SubjectShareClickListener(SubjectListAdapter adapter, SubjectBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * <p>功能描述：调转到帖子详情页面</p>
     *
     * @param v 被单击的组件
     */
    @Override
    public void onClick(View v) {
        //OnClickListener接口中必须实现的方法
        CommunityNavigator.startSubjectDetail(adapter.mContext, item.title,item.subjectId);
    }
}
