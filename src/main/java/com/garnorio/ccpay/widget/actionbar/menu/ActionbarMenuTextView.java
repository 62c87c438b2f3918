package com.garnorio.ccpay.widget.actionbar.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标题栏文字菜单
 */
public class ActionbarMenuTextView extends TextView {

    public ActionbarMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 菜单id即View的id，点击时回传
     */
    public void setMenuItemId(int itemId) {
        setId(itemId);
    }
}
