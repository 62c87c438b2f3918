/*
 * Handles the bind request's outcome for the fragment held by BindRequestRunnable. Success closes
 * the screen with a confirmation toast, failure either shows the server message or switches to
 * another binding method, and onFinish dismisses the progress dialog.
 */
package com.garnorio.ccpay.ui;

import android.text.TextUtils;

import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.shanyan.AuthNavigator;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;

/***
 * 响应
 */
class BindResponseCallback extends EmptyRequestListener {

    final BindRequestRunnable task;

    BindResponseCallback(BindRequestRunnable bindRequestRunnable) {
        task = bindRequestRunnable;
    }

    @Override
    public void onSuccess(Object t) {
        super.onSuccess(t);
        task.fragment.activity.finish();
        LogUtils.logAll(new Object[]{"SYAuthBindFragment", "本地假的一键绑定手机号结果====> 成功！！！！！"});
        ToastUtils.showLongToastRes(task.fragment.activity, R.string.lion_toast_phone_is_bind);
        task.fragment.activity.finish();

    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        LogUtils.logAll(new Object[]{"SYAuthBindFragment", "本地假的一键绑定手机号结果====> 失败！！！！！" + msg});
        // Codes 1009 and 10138 with a message show that message and keep the screen open for
        // another try; code 1009 with an empty message falls through to the generic branch
        // instead.
        if (code == 1009 && !TextUtils.isEmpty(msg)) {
            ToastUtils.showLongToast(task.fragment.activity, msg);
        } else if (code == 10138 && !TextUtils.isEmpty(msg)) {
            ToastUtils.showLongToast(task.fragment.activity, msg);
        } else {
            // Any other failure closes this screen and the auth activity, then opens the
            // alternative binding flow.
            ToastUtils.showLongToastRes(task.fragment.activity, R.string.lion_text_bind_oauth_bind_fail);
            task.fragment.activity.finish();
            ShanyanHelper.getInstance().finishAuthActivity();
            AuthNavigator.startOtherBindWay(task.fragment.activity);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissProgressDialog();
    }
}
