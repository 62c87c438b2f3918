/*
 * Shows the photos the user already uploaded for verification. After inflation it binds two image
 * views, and displayPhotos reads the EntityAuthBean from the SDK singleton and loads each
 * non-empty URL into its view with rounded corners.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;

/**
 * 方法描述：已经认证之后的布局。
 */

public class UserAuthOverSeasIconAlreadyLayout extends LinearLayout {

    /**
     * 证照照片。
     */
    private ImageView photoView;
    /**
     * 手持证照照片。
     */
    private ImageView withSelfPhotoView;

    public UserAuthOverSeasIconAlreadyLayout(Context paramContext,
                                               AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View parent) {
        photoView = (ImageView) parent.findViewById(R.id.lion_layout_user_anti_addict_system_content_icon);
        withSelfPhotoView = (ImageView) parent.findViewById(R.id.lion_layout_user_anti_addict_system_content_icon_2);
    }

    /**
     * 显示当前用户上传的证件照片。
     */
    public void displayPhotos() {
        // The bean must be non-null here; only empty URL fields are skipped, and they leave their
        // view unchanged.
        EntityAuthBean uploadAuthInfo = SDK.getInstance().getEntityAuthBean();
        // 显示证照照片
        if (!TextUtils.isEmpty(uploadAuthInfo.photoUrl)) {
            // The corner radius is 6 dp converted to pixels for the current screen density.
            ImageLoaderUtils.displayImage(uploadAuthInfo.photoUrl, photoView, ImageLoaderUtils.createRoundedOptions(DisplayUtils.dip2px(getContext(), 6.0F)));
        }
        // 显示手持证件照
        if (!TextUtils.isEmpty(uploadAuthInfo.withSelfPhotoUrl)) {
            ImageLoaderUtils.displayImage(uploadAuthInfo.withSelfPhotoUrl, withSelfPhotoView, ImageLoaderUtils.createRoundedOptions(DisplayUtils.dip2px(getContext(), 6.0F)));
        }
    }
}
