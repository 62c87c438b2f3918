package com.garnorio.ccpay.sdk;

import android.view.View;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

/**
 * 公告的查看详情：关闭公告，打开它的链接
 */
class NoticeLinkListener implements View.OnClickListener {

    final NoticeDialog dialog;
    final SystemMsgBean notice;

    NoticeLinkListener(NoticeDialog dialog, SystemMsgBean notice) {
        this.dialog = dialog;
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppWebNavigator.startWebViewActivity(v.getContext(), notice.title, notice.url);
    }
}
