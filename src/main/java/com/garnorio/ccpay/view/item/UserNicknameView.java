package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 昵称条目，点击修改昵称
 */
public class UserNicknameView extends UserItemView {

    public UserNicknameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new NicknameClickListener(this));
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        setOnClickListener(null);
    }
}
