/*
 * Dialog shown during login that cannot be cancelled, with an optional notice and a go-to-login
 * link. Each showLogin method stores the listener, then posts a runnable built from its arguments
 * to run after 3000 ms. The link forwards to the same listener. dismiss clears the notice view and
 * the listener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 登录过程中显示的提示对话框
 */
public class LoginProgressDialog extends BaseDialog {

    /**
     * 登录进度显示提示语
     */
    private TextView noticeText;

    /**
     * 显示登录进度以及提示
     */
    private String notices;

    /**
     * Set only by the showLogin methods and cleared in dismiss. While it is null, link clicks do
     * nothing.
     */
    LoginDialogListener3 listener;


    /**
     * @param context
     */
    public LoginProgressDialog(Context context, String notice) {
        super(context);
        notices = notice;
        // Neither the back key nor a touch outside can close it, so it stays until dismissed in
        // code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login_ing;
    }

    @Override
    protected void initViews(View contentView) {
        noticeText = (TextView) contentView.findViewById(R.id.lion_dlg_tv_loading_notices);
        // An empty or null notice leaves the text from the layout in place.
        if (!TextUtils.isEmpty(notices)) {
            noticeText.setText(notices);
        }

        TextView gotoLogin = (TextView) contentView.findViewById(R.id.lion_dlg_tv_goto_login);
        gotoLogin.setOnClickListener(new GotoLoginClickListener(this));
    }


    /**
     * 延迟3秒执行
     */
    public void showLoginResult(String userName, String uid, LoginDialogListener3 serviceListener) {
        this.listener = serviceListener;
        // The listener is set before posting, so the link already works during the 3000 ms wait.
        postDelayed(new LoginRequestRunnable(this, userName, uid), 3000);
    }

    /**
     * 延迟3秒执行
     */
    public void showLoginPrompt(String message, LoginDialogListener3 serviceListener) {
        this.listener = serviceListener;
        postDelayed(new SmsLoginRunnable(this, message), 3000);
    }

    /**
     * 延迟3秒执行
     */
    public void showLoginError(String accessToken, String message,
                               LoginDialogListener3 serviceListener) {
        this.listener = serviceListener;
        postDelayed(new ThirdPartyLoginRunnable(this, accessToken, message), 3000);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        noticeText = null;
        // Any later read of listener, including one from a runnable still waiting to run, sees
        // null.
        listener = null;
    }

    @Override
    public void cancel() {
        super.cancel();
    }
}
