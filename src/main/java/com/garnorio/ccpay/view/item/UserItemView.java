package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.listener.OnDlgLoadingAction;
import com.garnorio.ccpay.listener2.ContextListener;
import com.garnorio.ccpay.listener2.ContextListenerRegistry;

/**
 * 用户中心的条目：左边是布局里写的标题，右边是数值或说明
 */
public class UserItemView extends LinearLayout implements ContextListener {

    private final TextView titleView;
    private final TextView descView;
    /**
     * 条目请求服务器时显示的加载框
     */
    private OnDlgLoadingAction onDlgLoadingAction;

    public UserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = array.getText(0);
        array.recycle();
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xff333333);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        descView = new TextView(context);
        descView.setTextColor(0xff999999);
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ContextListenerRegistry.getInstance().addListener(context, this);
    }

    /**
     * 数值（余额、数量）
     */
    public void setText(String text) {
        descView.setTextColor(0xffd33d3e);
        descView.setText(text);
    }

    /**
     * 说明（昵称、手机号、绑定状态）
     */
    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public String getDesc() {
        return descView.getText().toString();
    }

    public void setOnDlgLoadingAction(OnDlgLoadingAction onDlgLoadingAction) {
        this.onDlgLoadingAction = onDlgLoadingAction;
    }

    final void showDlgLoading(String text) {
        if (onDlgLoadingAction != null) {
            onDlgLoadingAction.showDlgLoading(text);
        }
    }

    final void dismissDlgLoading() {
        if (onDlgLoadingAction != null) {
            onDlgLoadingAction.dismissDlgLoading();
        }
    }

    @Override
    public void onActivityDestroy() {
        onDlgLoadingAction = null;
    }
}
