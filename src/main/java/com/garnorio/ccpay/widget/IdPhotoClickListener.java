package com.garnorio.ccpay.widget;

import android.app.Activity;
import android.view.View;

import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

/**
 * 选择证件照：记下选的是哪一张，再打开本地图片选择页面。
 */
class IdPhotoClickListener implements View.OnClickListener {

    final UserAuthOverSeasContentLayout layout;
    /**
     * true 为证件照，false 为手持证件照
     */
    final boolean firstIcon;

    IdPhotoClickListener(UserAuthOverSeasContentLayout layout) {
        this(layout, true);
    }

    IdPhotoClickListener(UserAuthOverSeasContentLayout layout, boolean firstIcon) {
        this.layout = layout;
        this.firstIcon = firstIcon;
    }

    @Override
    public void onClick(View v) {
        layout.firstIconSelected = firstIcon;
        AppWebNavigator.startChoicePhotoActivity((Activity) layout.getContext());
    }
}
