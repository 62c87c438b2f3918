package com.garnorio.ccpay.widget;

import android.view.View;

import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.protocols.GetUserAuthProfileProtocol;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccsdk.AuthenticationListener;

/**
 * 实名认证（国内或海外）提交的结果：成功后重新读取认证资料。
 */
class AuthSubmitListener extends EmptyRequestListener {

    final View layout;
    final AuthenticationListener authListener;
    final View submitButton;
    final boolean needFinishActivity;
    final LoadingDialog loadingDialog;

    AuthSubmitListener(UserAuthOverSeasContentLayout layout, LoadingDialog loadingDialog) {
        this(layout, layout.sdkAuthListener, layout.submitButton, layout.needFinishActivity, loadingDialog);
    }

    AuthSubmitListener(UserAuthContentLayout layout, LoadingDialog loadingDialog) {
        this(layout, layout.sdkAuthListener, layout.submitButton, layout.needFinishActivity, loadingDialog);
    }

    private AuthSubmitListener(View layout, AuthenticationListener authListener, View submitButton,
                               boolean needFinishActivity, LoadingDialog loadingDialog) {
        this.layout = layout;
        this.authListener = authListener;
        this.submitButton = submitButton;
        this.needFinishActivity = needFinishActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        new GetUserAuthProfileProtocol(layout.getContext(), new AuthProfileListener(layout.getContext(),
                authListener, loadingDialog, submitButton, needFinishActivity)).postRequest();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        loadingDialog.dismiss();
        submitButton.setEnabled(true);
        ToastUtils.showShortToast(layout.getContext(), msg);
        AuthProfileListener.notifyFail(authListener, msg);
    }
}
