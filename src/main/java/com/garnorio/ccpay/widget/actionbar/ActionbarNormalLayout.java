package com.garnorio.ccpay.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 标题栏：返回键、标题、右侧菜单
 */
public class ActionbarNormalLayout extends LinearLayout {

    ActionbarBasicAction basicAction;

    private TextView titleView;

    private ViewGroup menuLayout;

    public ActionbarNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.lion_layout_actionbar_title);
        menuLayout = (ViewGroup) findViewById(R.id.lion_ActionbarMenuLayout);
        View back = findViewById(R.id.lion_layout_actionbar_back);
        if (back != null) {
            back.setOnClickListener(new ActionbarBackClickListener(this));
        }
    }

    public void setActionbarBasicAction(ActionbarBasicAction action) {
        basicAction = action;
    }

    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 菜单点击时把菜单View的id交给{@link ActionbarBasicAction#onMenuAction(int)}
     */
    public void addMenuItem(View menuItem) {
        if (menuLayout != null) {
            menuItem.setOnClickListener(new ActionbarMenuClickListener(this));
            menuLayout.addView(menuItem);
        }
    }
}
