/*
 * Dialog that shows a bound phone number masked and read-only, with three actions: log in as
 * bindInfo's user, switch account, or skip binding. Callers must fill bindInfo, verifyCode and
 * listener before initViews runs, because initViews reads bindInfo at once. The login button calls
 * doLogin, which sends the saved user name and verifyCode, and BindPhoneRequestCallback reports
 * the result back to the listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.bean.BindPhoneInfo;
import com.garnorio.ccpay.network.protocols.BindPhoneRequest;
import com.garnorio.pay.sdk.lion.R;

public class BindPhoneDialog3 extends BaseDialog {

    BindPhoneInfo bindInfo;
    String verifyCode;
    private String userName;
    BindPhoneListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_other_user_bind_phone_beyond_15;
    }

    @Override
    protected void initViews(View contentView) {
        setCanceledOnTouchOutside(false);
        // 登录已绑定该手机的账号
        userName = bindInfo.userName;
        EditText inputPhoneView = (EditText) contentView.findViewById(R.id.lion_dlg_input_phone);
        // Keeps the first three characters and everything from index 7 on, e.g. 13812345678
        // becomes 138****5678; phone must be non-null and at least 7 characters long, or substring
        // throws.
        String phoneHide = bindInfo.phone.substring(0, 3)
                + "****"
                + bindInfo.phone.substring(7);
        inputPhoneView.setEnabled(false);
        inputPhoneView.setText(phoneHide);

        // 点击之后发送登录请求
        contentView.findViewById(R.id.lion_dlg_other_user_bind_phone_login).setOnClickListener(new BindPhoneLoginClick(this));

        // 切换账号
        contentView.findViewById(R.id.lion_dlg_other_user_bind_phone_switch_account).setOnClickListener(new SwitchAccountClick(this));

        // 暂时不绑定
        contentView.findViewById(R.id.lion_dlg_not_bind_phone).setOnClickListener(new NotBindPhoneClick(this));

        // Touching outside was disabled above, so only a back press cancels, and that behaves like
        // the skip button.
        setOnCancelListener(new BindPhoneCancelListener2(this));
    }

    /**
     * 发送登录请求
     */
    final void doLogin() {
        // 显示一个进度
        DialogManager.getInstance().showLoading(mContext, mContext.getString(R.string.lion_dlg_logining), false);
        // userName is copied in initViews, so doLogin must only run after the views are built; the
        // callback closes the progress dialog in onFinish.
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest(mContext, userName, verifyCode, new BindPhoneRequestCallback(this));
        bindPhoneRequest.postRequest();
    }

    protected BindPhoneDialog3() {
        super(null);
    }
}
