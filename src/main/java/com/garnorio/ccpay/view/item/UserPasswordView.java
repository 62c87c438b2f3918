package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 修改密码条目
 */
public class UserPasswordView extends UserItemView {

    public UserPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new PasswordClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        setOnClickListener(null);
    }
}
