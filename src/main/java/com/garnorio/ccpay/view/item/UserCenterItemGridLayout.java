/*
 * Grid container for user-center entries that sets the inherited grid fields to five items per row
 * and a 20 dp vertical gap. The gap is converted to pixels for the current screen density.
 */
package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.widget.custom.CustomGridLayout;

/**
 * 用户中心的item
 */
public class UserCenterItemGridLayout extends CustomGridLayout {

    public UserCenterItemGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置item每行的数量
        columnCount = 5;
        // item之间的垂直间距
        verticalSpacing = DisplayUtils.dip2px(context, 20);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
