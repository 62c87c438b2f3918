/*
 * Builds the notice dialog shown after an account is registered: it displays the given phone
 * number and password in a styled text block and offers bind and skip buttons. initViews assembles
 * the text and wires both buttons and the cancel event to listener objects that receive this
 * dialog. The first time the window gains focus, onWindowFocusChanged captures the dialog's window
 * as a bitmap and hands it to a background task, or shows a toast when external storage is not
 * mounted.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.StorageUtils;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 注册账号提示的弹框
 */
public class AccountNoticeDialog extends BaseDialog {

    // 记录当前有没有截图
    private boolean screenshotTaken;
    /**
     * Package-visible, so code in the same package can reach the callback given to the
     * constructor; this file only stores it.
     */
    ConfirmCancelListener actionManager;
    private String phoneNumber;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_notice_ccpay_account;
    }

    @Override
    public void initViews(View root) {
        setCanceledOnTouchOutside(false);
        TextView tv = (TextView) root.findViewById(R.id.lion_dlg_notice_ccpay_account_content);
        int red = mContext.getResources().getColor(R.color.lion_common_basic_red);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String content = "注册成功~为保证账号数据安全，请尽快绑定手机号！\n";
        // end tracks the builder's total length after each append, so the span for the last
        // appended piece runs from end minus its length up to end.
        int end = content.length();
        builder.append(content);
        // Colours only the opening sentence, from index 0 up to its length, trailing newline
        // included.
        builder.setSpan(new ForegroundColorSpan(red), 0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String account = getContext().getString(R.string.lion_dlg_phone_register_account, phoneNumber);
        end += account.length();
        builder.append(account);

        // The local name shadows the field, so the field has to be read through this.password.
        String password = getContext().getString(R.string.lion_dlg_phone_register_pwd, this.password);
        end += password.length();
        builder.append(password);

        content = "（已为你保存截图至手机，请牢记账号密码）\n\n";
        end += content.length();
        builder.append(content);

        content = "温馨提示：\n";
        end += content.length();
        builder.append(content);

        content = "1.绑定手机号更能保证账号安全，可随时用手机号修改、找回密码！\n";
        end += content.length();
        builder.append(content);
        // Colours exactly the tip just appended; for example, if end was 80 before this line and
        // the line holds 30 chars, the span covers 80 to 110.
        builder.setSpan(new ForegroundColorSpan(red), end - content.length(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String otk = "2.刷机、卸载游戏、清除缓存等操作会导致账号记录丢失，务必牢记账号；\n3.若之前使用此功能注册的账号无法找回，请添加客服QQ（%s）寻求帮助！";
        // Fills the %s placeholder with the service contact that ServiceConfig returns for this
        // context.
        otk = String.format(otk, ServiceConfig.getServiceQq(mContext));
        end += otk.length();
        builder.append(otk);

        tv.setText(builder);

        ((TextView) root.findViewById(R.id.lion_dlg_notice_ccpay_account_bind_phone)).setOnClickListener(new ConfirmClickListener(this));

        root.findViewById(R.id.lion_dlg_notice_ccpay_account_not_bind_phone).setOnClickListener(new CancelClickListener(this));

        setOnCancelListener(new DialogCancelListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !screenshotTaken) {
            // Set before the storage check, so the capture or the toast happens at most once per
            // dialog instance, even if focus is lost and regained.
            screenshotTaken = true;

            // 保存截图
            if (StorageUtils.isExternalStorageMounted()) {
                // 保存图片
                View view = getWindow().getDecorView();
                // Done on focus rather than in initViews because the window has to be shown and
                // drawn for the drawing cache to hold its content.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();
                // Passes the bitmap and this dialog to BitmapEncodeTask on its own thread, so that
                // work stays off the UI thread.
                new Thread(new BitmapEncodeTask(this, bitmap)).start();
            } else {
                ToastUtils.showLongToast(mContext, mContext.getString(R.string.lion_toast_sdcard_unable));
            }
        }
    }

    /**
     * Package-private constructor; phoneNumber and password are the values formatted into the
     * account and password lines of the notice.
     */
    AccountNoticeDialog(Context context, String phoneNumber, String password, ConfirmCancelListener actionManager) {
        super(context);
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.actionManager = actionManager;
    }
}
