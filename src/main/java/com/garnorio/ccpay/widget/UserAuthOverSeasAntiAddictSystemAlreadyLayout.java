/*
 * Already-verified layout that binds one photo view after inflation and refreshes it on demand.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garnorio.pay.sdk.lion.R;

/**
 * 实名认证防沉迷系统 - 已认证布局.
 *
 */

public class UserAuthOverSeasAntiAddictSystemAlreadyLayout extends RelativeLayout {

    /**
     * 照片的布局。
     */
    private UserAuthOverSeasIconAlreadyLayout photoAlreadyLayout;

    public UserAuthOverSeasAntiAddictSystemAlreadyLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View parent) {
        photoAlreadyLayout = (UserAuthOverSeasIconAlreadyLayout) parent.findViewById(R.id.lion_layout_user_overseas_anti_addict_system_already_photo_already);
    }

    /**
     * 刷新当前界面。
     */
    public void refresh() {
        // Needs onFinishInflate to have run first, since it calls the bound view directly.
        photoAlreadyLayout.displayPhotos();
    }

}
