package com.garnorio.ccpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 实名认证上传证件照的图片位：未选图时显示布局里的占位图，选图后显示预览，本地路径记在 tag 里
 */
public class UserAuthIcon extends ImageView {

    public UserAuthIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
