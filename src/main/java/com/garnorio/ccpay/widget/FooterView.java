package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 列表底部的加载更多，布局lion_layout_listview_footerview
 * <p>
 * 加载中显示进度和文字，否则收起内容
 */
public class FooterView extends LinearLayout {

    private boolean loading;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        int visibility = loading ? View.VISIBLE : View.GONE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }

    public boolean isLoading() {
        return loading;
    }
}
