/*
 * User-center header showing the avatar and login state. It stores the account given to
 * setUserBean and handles taps through a listener built around itself, which it clears when the
 * activity is destroyed.
 */
package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.garnorio.ccpay.bean.AccountBean;

/**
 * 用户中心的用户头像和用户登录信息
 */
public class UserInfoView extends UserItemView {

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new UserInfoClickListener(this));
    }

    /**
     * Package-private, so other classes in this package can read it; null until setUserBean runs.
     */
    AccountBean userBean;

    public void setUserBean(AccountBean userBean) {
        this.userBean = userBean;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        setOnClickListener(null);
    }

}
