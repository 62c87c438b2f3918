package com.garnorio.ccpay.bean;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

/**
 * 后台配置的功能入口（客服、返利等），按 key 保存在本地
 */
public class FloatService {
    /**
     * 未配置，使用默认入口
     */
    public final static int TYPE_DEFAULT = -1;
    /**
     * 隐藏入口
     */
    public final static int TYPE_HIDDEN = 0;
    /**
     * 打开链接
     */
    public final static int TYPE_LINK = 1;
    /**
     * 入口不可用，点击时提示 toast
     */
    public final static int TYPE_DISABLED = 2;

    /**
     * 保存用的 key 前缀
     */
    public String key;
    public int type = TYPE_DEFAULT;
    public String name;
    public String url;
    /**
     * 不可用时的提示
     */
    public String toast;

    public FloatService() {
    }

    public boolean isDefault() {
        return type == TYPE_DEFAULT;
    }

    public boolean isHidden() {
        return type == TYPE_HIDDEN;
    }

    public boolean isEnabled() {
        return type != TYPE_DISABLED;
    }

    /**
     * 没有可显示的链接
     */
    public boolean isEmpty() {
        return type != TYPE_LINK || TextUtils.isEmpty(name) || TextUtils.isEmpty(url);
    }

    /**
     * 打开入口：不可用时提示，有链接时打开网页
     */
    public void open(Context context) {
        if (!isEnabled()) {
            handleDisabled(context);
        } else if (!TextUtils.isEmpty(url)) {
            AppWebNavigator.startWebViewActivity(context, name, url);
        }
    }

    public void handleDisabled(Context context) {
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.showShortToast(context, toast);
        }
    }
}
