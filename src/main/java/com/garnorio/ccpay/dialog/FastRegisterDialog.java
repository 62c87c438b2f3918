/*
 * Runs phone quick registration. initViews sends an SMS holding a six-digit code plus a suffix to
 * the number in QuickRegisterInfoBean and registers SmsReceiver for the send result. It then polls
 * QuickRegisterProtocol with the same code, 2 seconds after each attempt. FastRegisterCallback
 * turns each poll failure into another retry or a final failure. handleMessage counts retries and
 * calls onRegisterFailed once they pass maxRetryCount. dismiss unregisters the receiver and drops
 * the listener.
 */
package com.garnorio.ccpay.dialog;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccpay.network.protocols.QuickRegisterProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.ToastUtils;

import java.util.Random;

/**
 * 手机快速注册
 */
public class FastRegisterDialog extends BaseDialog {
    // 自动获取短信验证码最大次数
    private int maxRetryCount;
    // 自动获取短信验证码已获取次数
    private int retryCount;
    // 默认验证码
    private String defaultVerifyCode;
    // 手机号
    String mPhone;
    /**
     * Copied from defaultVerifyCode on the first request and then reused for every later poll.
     */
    private String verifyCode;

    // 注册信息
    private QuickRegisterInfoBean mRegisterInfoBean;
    // 用于监听短信发送是否成功
    String smsAction;
    /**
     * Set to null once unregistered, so unregisterSmsReceiver can be called more than once.
     */
    private SmsReceiver receiver;

    FastRegisterListener listener;

    protected FastRegisterDialog() {
        super(null);
    }

    FastRegisterDialog(Context context, String phone, QuickRegisterInfoBean registerInfo, FastRegisterListener listener) {
        super(context);
        this.mPhone = phone;
        this.mRegisterInfoBean = registerInfo;
        this.listener = listener;
        this.maxRetryCount = 3;
        // nextInt(900000) yields 0..899999, so the code is always in 100000..999999, always six
        // digits.
        this.defaultVerifyCode = String.valueOf(100000 + new Random().nextInt(900000));
        // Prefixed with the package name. SmsReceiver compares each incoming action with this
        // exact string.
        this.smsAction = context.getPackageName() + ".FAST_REGISTER_SMS_SENT";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_empty;
    }

    @Override
    protected void initViews(View view) {
        // 验证码连同后缀发到注册号码，发送结果由 receiver 收听，随后轮询注册结果
        receiver = new SmsReceiver();
        receiver.dialog = this;
        // From Android 13 a runtime receiver must state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, new IntentFilter(smsAction), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, new IntentFilter(smsAction));
        }
        // Android 12 起 PendingIntent 须标明可否修改；发送结果只看 result code
        PendingIntent sent = PendingIntent.getBroadcast(mContext, 0, new Intent(smsAction),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The body is the code followed by smsSuffixText, for example "123456" plus the suffix. No
        // delivery intent is given.
        SmsManager.getDefault().sendTextMessage(mRegisterInfoBean.sendNum, null, defaultVerifyCode + mRegisterInfoBean.smsSuffixText, sent, null);
        // The first poll is queued 2 seconds after sending and does not wait for the sent
        // broadcast.
        scheduleRetry();
    }


    /**
     * 取消短信广播接收
     */
    final void unregisterSmsReceiver() {
        if (receiver != null) {
            // Unregisters from mContext, the same context the receiver was registered on in
            // initViews.
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The try covers only unregistering and the toast, so the listener still gets onRegisterFail
     * if either throws. An empty msg falls back to the default failure string.
     */
    final void onRegisterFailed(String phone, String msg) {
        try {
            unregisterSmsReceiver();
            if (TextUtils.isEmpty(msg)) {
                msg = getContext().getString(R.string.lion_toast_fast_registration_failure);
            }
            ToastUtils.showLongToast(mContext, msg);
        } catch (Exception e) {

        }
        FastRegisterListener listener = this.listener;
        if (listener != null) {
            listener.onRegisterFail(mPhone);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Exceptions from unregistering are swallowed, so listener is still cleared.
        try {
            unregisterSmsReceiver();
        } catch (Exception e) {

        }
        // With the listener null, later successes in FastRegisterCallback and failures here reach
        // nobody.
        listener = null;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // retryCount starts at 0 and maxRetryCount is 3, so messages 1 to 4 each send a request
        // and message 5 ends in onRegisterFailed.
        if (retryCount <= maxRetryCount) {
            retryCount++;
            requestSmsCode();
        } else {
            onRegisterFailed(mPhone, null);
        }
    }


    final void scheduleRetry() {
        // Queues message 1 on mHandler after 2000 ms. handleMessage here does not check what.
        HandlerUtils.sendEmptyMessageDelayed(mHandler, 1, 2000);
    }

    private void requestSmsCode() {
        String dkType = "send_sms";
        // Falls back to "send_sms" only when no register info exists. A null dk inside the bean is
        // passed on as it is.
        if (mRegisterInfoBean != null) {
            dkType = mRegisterInfoBean.dk;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            verifyCode = defaultVerifyCode;
        }
        new QuickRegisterProtocol(mContext, mPhone, verifyCode, dkType
                , new FastRegisterCallback(this))
                .postRequest();
    }


}
