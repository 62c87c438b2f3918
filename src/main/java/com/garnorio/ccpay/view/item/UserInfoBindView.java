/*
 * Binding-info row whose click listener calls back into onBindClick, which shows an unbind notice
 * dialog set up with the type last given to setType. The type is 0 until setType runs.
 */
package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.ccpay.dialog.UnbindNoticeDialog;

/**
 * 用户绑定信息的条目，点击后弹出对应类型的对话框
 */
public class UserInfoBindView extends UserItemView {

    public UserInfoBindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new BindClickListener(this));
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Package-private, so the click listener in this package can reach it.
     */
    final void onBindClick() {
        showBindDialog();
    }

    // 解绑的提示
    private void showBindDialog() {
        new UnbindNoticeDialog(getContext()).setType(this.type).show();
    }
}
