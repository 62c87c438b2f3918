/*
 * Click handler that opens the alternative phone-binding flow from the fragment's activity without
 * checking privacy acceptance.
 */
package com.garnorio.ccpay.ui;

import android.view.View;

import com.garnorio.ccpay.utils.shanyan.AuthNavigator;

/*****
 * 其他方式登陆
 */
class OtherWayClickListener implements View.OnClickListener {

    final AuthBindFragment fragment;

    OtherWayClickListener(AuthBindFragment authBindFragment) {
        this.fragment = authBindFragment;
    }

    @Override
    public void onClick(View v) {
        AuthNavigator.startOtherBindWay(fragment.activity);
    }

}
