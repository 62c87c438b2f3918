package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 手机号条目，点击绑定或更换手机号
 */
public class UserPhoneView extends UserItemView {

    public UserPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new PhoneClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        setOnClickListener(null);
    }
}
