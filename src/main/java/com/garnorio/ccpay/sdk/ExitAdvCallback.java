package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.view.View;

import com.garnorio.ccpay.bean.LogOutAdvBean;
import com.garnorio.ccpay.dialog.ExitAppDialog;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * The exit advert arrived (or not): the exit dialog shows, with the advert when there is one.
 */
class ExitAdvCallback extends EmptyRequestListener {

    final Activity activity;
    final View.OnClickListener onExit;

    ExitAdvCallback(Activity activity, View.OnClickListener onExit) {
        this.activity = activity;
        this.onExit = onExit;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        show((LogOutAdvBean) ((Pair) data).second);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        show(null);
    }

    private void show(LogOutAdvBean advert) {
        if (!activity.isFinishing()) {
            new ExitAppDialog(activity).setOutBean(advert).setConfirmClickListener(onExit).show();
        }
    }
}
