package com.garnorio.ccpay.widget.actionbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 标题栏图标菜单
 */
public class ActionbarMenuImageView extends ImageView {

    public ActionbarMenuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 菜单id即View的id，点击时回传
     */
    public void setMenuItemId(int itemId) {
        setId(itemId);
    }
}
