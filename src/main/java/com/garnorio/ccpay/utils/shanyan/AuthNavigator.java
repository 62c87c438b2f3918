package com.garnorio.ccpay.utils.shanyan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.app.BindPhoneActivity;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * Pages around one-key login: the market app's login authorisation, the privacy confirmation
 * before one-key login or bind, and the other (SMS) way to bind a phone.
 */
public class AuthNavigator {

    /** 当前的隐私确认弹窗 */
    static AlertDialog dialog;

    /**
     * 拉起星辰市场的登录授权页；授权结果由市场带着token回到SDK（DialogManager.loginByToken）
     */
    public static void openLoginAuth(Context context) {
        Intent intent = new Intent("com.garnorio.market.action.LOGIN_AUTH");
        intent.setPackage("com.garnorio.market");
        intent.putExtra("package_name", context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLongToastRes(context, R.string.lion_shanyan_login_fail);
        }
    }

    /**
     * 一键登录前确认用户协议和隐私政策：同意执行onAgree，取消执行onCancel（可为null）
     */
    public static void showPrivacyConfirm(Context context, Runnable onAgree, Runnable onCancel) {
        View view = View.inflate(context, R.layout.lion_dlg_sy_privacy, null);
        TextView content = (TextView) view.findViewById(R.id.lion_dlg_content);
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.lion_read_and_agree));
        int start = text.length();
        text.append(context.getString(R.string.lion_text_user_service_agreement));
        text.setSpan(new UserAgreementSpan(context), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("、");
        start = text.length();
        text.append(context.getString(R.string.lion_text_user_privacy));
        text.setSpan(new PrivacyPolicySpan(context), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.lion_dlg_sure).setOnClickListener(new RunAndDismissListener(onAgree));
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new RunAndDismissListenerAlt(onCancel));
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();
    }

    public static void confirmPrivacy(Activity activity, Runnable onAgree, Runnable onCancel) {
        showPrivacyConfirm(activity, onAgree, onCancel);
    }

    /**
     * 一键绑定失败或选择其他方式：SDK自己的一键绑定页
     */
    public static void startAuthPage(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 其他方式：短信验证码绑定页
     */
    public static void startOtherBindWay(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class).putExtra(BindPhoneActivity.EXTRA_OTHER_WAY, true));
        activity.finish();
    }
}
