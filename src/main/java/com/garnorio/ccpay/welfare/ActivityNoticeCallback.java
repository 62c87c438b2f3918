package com.garnorio.ccpay.welfare;

import android.app.Activity;

import com.garnorio.ccpay.bean.ActivityMsgInfo;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 有活动消息：弹活动提示；没有时服务器答失败，什么也不弹
 */
class ActivityNoticeCallback extends EmptyRequestListener {

    final Activity activity;

    ActivityNoticeCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        DialogManager.getInstance().showActivityNotice(activity, (ActivityMsgInfo) ((Pair) o).second);
    }
}
