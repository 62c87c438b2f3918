/*
 * Loading dialog with an optional message and an optional progress bar. The message and the
 * progress flag are stored first and only applied when initViews builds the views, so
 * setShowProgress takes effect only if it is called before initViews runs. show starts, and
 * dismiss stops, a frame animation on animationImage when there is one. dismiss also drops the
 * view references.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 加载数据的对话框
 */
public class LoadingDialog extends BaseDialog {

    /**
     * 动画图片
     */
    private ImageView animationImage;

    /**
     * 提示语
     */
    protected TextView contentText;

    /**
     * 提示的内容
     */
    protected String message;
    /**
     * 是否需要显示进度条
     */
    private boolean showProgress = true;

    /**
     * @param context
     * @param message  提示的信息
     * @param cancelBackPressed  是否可以取消
     */
    public LoadingDialog(Context context, String message, boolean cancelBackPressed) {
        super(context);
        this.message = message;
        // With false, the back key cannot cancel the dialog.
        setCancelable(cancelBackPressed);
    }

    /**
     * @param context
     * @param message  提示的信息
     */
    public LoadingDialog(Context context, String message) {
        // Defaults to a dialog the back key cannot cancel.
        this(context, message, false);
    }

    /**
     * Returns this so calls can be chained, for example new LoadingDialog(ctx,
     * msg).setShowProgress(false).
     */
    public LoadingDialog setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_loading;
    }

    @Override
    protected void initViews(View contentView) {
        ProgressBar loading = (ProgressBar) contentView.findViewById(R.id.lion_dlg_loading_progressbar);
        contentText = (TextView) contentView.findViewById(R.id.lion_dlg_loading_content);

        // A null or empty message hides the text view entirely, rather than leaving a blank line.
        if (!TextUtils.isEmpty(message)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(this.message);
        } else {
            contentText.setVisibility(View.GONE);
        }
        // When showProgress is false, the bar is removed from the layout (GONE) rather than just
        // made invisible.
        loading.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // Checks for both a null image and a drawable that is not an AnimationDrawable, so only a
        // real frame animation is started.
        if (animationImage != null) {
            Drawable drawable = animationImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animationImage != null) {
            Drawable drawable = animationImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            // The image reference is cleared after its animation is stopped, so a second dismiss
            // skips this block.
            animationImage = null;
        }
        // contentText is null after dismiss, so any code that touches it later must check for
        // null.
        contentText = null;
    }
}
