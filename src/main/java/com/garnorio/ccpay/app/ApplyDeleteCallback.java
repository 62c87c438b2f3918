package com.garnorio.ccpay.app;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 注销申请的结果：成功时请求已退出登录，关闭本页面
 */
class ApplyDeleteCallback extends EmptyRequestListener {

    final ApplyDeleteActivity activity;

    ApplyDeleteCallback(ApplyDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        activity.dismissDlgLoading();
        ToastUtils.showShortToast(activity, String.valueOf(((Pair) obj).second));
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.dismissDlgLoading();
        ToastUtils.showShortToast(activity, msg);
    }
}
