package com.garnorio.ccpay.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.listener2.ActionRegistry;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.AuthenticationListener;
import com.garnorio.ccsdk.SdkAuthenticationListener;

/**
 * 提交认证后重新读取的认证资料：更新 SDK 的认证状态并告诉认证的监听。
 */
class AuthProfileListener extends EmptyRequestListener {

    final Context context;
    final AuthenticationListener authListener;
    final LoadingDialog loadingDialog;
    final View submitButton;
    final boolean needFinishActivity;

    AuthProfileListener(Context context, AuthenticationListener authListener, LoadingDialog loadingDialog,
                        View submitButton, boolean needFinishActivity) {
        this.context = context;
        this.authListener = authListener;
        this.loadingDialog = loadingDialog;
        this.submitButton = submitButton;
        this.needFinishActivity = needFinishActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        loadingDialog.dismiss();
        submitButton.setEnabled(true);
        // 认证状态变了：游戏时长倒计时和浮窗按新的状态处理
        ActionRegistry.getInstance().updateAction();
        EntityAuthBean authBean = SDK.getInstance().getEntityAuthBean();
        if (authListener instanceof SdkAuthenticationListener) {
            SdkAuthenticationListener listener = (SdkAuthenticationListener) authListener;
            if (authBean.isAuthing()) {
                listener.onAuthProcessing(SDK.getInstance().getSdkUser());
            } else if (authBean.isAuthFail()) {
                listener.onAuthFail(authBean.userAuthStatus);
            } else {
                listener.onAuthSuccess(SDK.getInstance().getSdkUser());
            }
        }
        if (needFinishActivity && context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK);
            ((Activity) context).finish();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        loadingDialog.dismiss();
        submitButton.setEnabled(true);
        notifyFail(authListener, msg);
    }

    static void notifyFail(AuthenticationListener authListener, String msg) {
        if (authListener instanceof SdkAuthenticationListener) {
            ((SdkAuthenticationListener) authListener).onAuthFail(msg);
        }
    }
}
