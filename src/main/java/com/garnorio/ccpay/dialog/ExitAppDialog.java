/*
 * Exit confirmation dialog with an optional promotional image taken from a LogOutAdvBean.
 * initViews starts loading the image, and ExitImageLoadingListener makes it clickable once it has
 * loaded. The close button only dismisses; the confirm button dismisses and then calls the
 * listener given to setConfirmClickListener. Both setters return this for chaining, and their
 * fields are read only in initViews and the click handlers, so set them before the views are
 * built.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.bean.LogOutAdvBean;
import com.garnorio.ccpay.utils.ImageLoaderUtils;

/**
 * 关闭应用确认对话框
 */
public class ExitAppDialog extends BaseDialog {


    /*** 退屏视图***/
    LogOutAdvBean mOutBean;

    /**
     * Package-private so ExitSureClickListener can call it after dismissing; may be null.
     */
    View.OnClickListener confirmClickListener;

    public ExitAppDialog(Context context) {
        super(context);
    }

    public ExitAppDialog setOutBean(LogOutAdvBean logOutBean) {
        mOutBean = logOutBean;
        return this;
    }

    public ExitAppDialog setConfirmClickListener(View.OnClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_exit_app;
    }

    @Override
    protected void initViews(View view) {
        ImageView view2 = (ImageView) view.findViewById(R.id.lion_dlg_exit_app_img);
        String imageUrl = null;
        // A null bean or an empty imageUrl falls back to an empty string rather than null.
        if (mOutBean != null && !TextUtils.isEmpty(mOutBean.imageUrl)) {
            imageUrl = mOutBean.imageUrl;
        } else {
            imageUrl = "";
        }
        //加载图片
        ImageLoaderUtils.displayImage(imageUrl, view2, ImageLoaderUtils.getDefaultDisplayOptions(), new ExitImageLoadingListener(this, view2));

        // 取消按钮
        TextView cancel = (TextView) view.findViewById(R.id.lion_dlg_close);
        cancel.setText(R.string.lion_dlg_logout_game_2);
        // The cancel label only closes the dialog; the confirm listener is not called on this
        // path.
        cancel.setOnClickListener(new ExitCloseClickListener(this));

        // 登出按钮
        TextView logout = (TextView) view.findViewById(R.id.lion_dlg_sure);
        logout.setText(R.string.lion_dlg_logout_game);
        logout.setOnClickListener(new ExitSureClickListener(this));
    }
}
