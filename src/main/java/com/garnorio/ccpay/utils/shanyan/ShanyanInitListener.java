/*
 * Receives the SDK's init result. Only code 1022 marks the helper initialized and starts the
 * phone-info prefetch; any other code leaves mIsInitSuccess false, so the next init call runs
 * setup again.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.garnorio.ccpay.utils.LogUtils;

class ShanyanInitListener implements InitListener {
    final ShanyanHelper helper;

    ShanyanInitListener(ShanyanHelper helper) {
        this.helper = helper;
    }

    public void getInitStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "init", "code:" + code, "result:" + result);
        if (code == 1022) {
            this.helper.mIsInitSuccess = true;
            LogUtils.log("ShanyanHelper", "init OneKeyLoginManager", "mIsInitSuccess:" + this.helper.mIsInitSuccess);
            this.helper.getPhoneInfo();
        }

    }
}
