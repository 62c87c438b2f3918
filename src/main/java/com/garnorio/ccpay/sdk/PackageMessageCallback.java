package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.dialog.NoticeDetailDialog;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccpay.utils.dialogqueue.QueuedDialog;
import com.garnorio.pay.sdk.lion.R;

/**
 * 登录后的公告：服务器给了公告就排进弹窗队列（优先级最低），有链接时确定按钮查看详情
 */
class PackageMessageCallback extends EmptyRequestListener implements DialogInterface.OnDismissListener {

    static final int PRIORITY = 10;

    final Activity activity;

    PackageMessageCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SystemMsgBean notice = (SystemMsgBean) ((Pair) result).second;
        NoticeDetailDialog dialog = new NoticeDetailDialog(activity);
        dialog.setDetailText(notice.content);
        dialog.setTitle(notice.title).setCloseVisible(true);
        if (TextUtils.isEmpty(notice.url)) {
            dialog.setSureText(activity.getString(R.string.lion_dlg_known));
        } else {
            dialog.setSureText(activity.getString(R.string.lion_text_check_detail));
            dialog.setSureListener(new NoticeLinkListener(dialog, notice));
        }
        dialog.setOnDismissListener(this);
        DialogQueue.getInstance().showDialog(new QueuedDialog(PRIORITY, dialog));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogQueue.getInstance().removeByPriority(PRIORITY);
    }
}
