/*
 * Variant of the content layout whose constructor clears needFinishActivity and which binds an
 * extra switch-account view after inflation, with a setter to show or hide it.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 实名认证填写资料页面，防沉迷系统顶部的显示布局。
 *
 */

public class UserAuthContentExtendLayout extends UserAuthContentLayout {

    /**
     * 切换账号。
     */
    private TextView switchAccountView;

    public UserAuthContentExtendLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        needFinishActivity = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        switchAccountView = (TextView) findViewById(R.id.lion_layout_user_anti_addict_system_content_switch_account);
    }

    /**
     * Hidden uses GONE, so the view also gives up its space; calls before inflation are ignored
     * because of the null check.
     */
    public void setSwitchAccountHidden(boolean hidden) {
        if (switchAccountView != null) {
            switchAccountView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
