/*
 * Records the SDK's phone-info prefetch answer on the helper. Any code marks the callback done and
 * clears the in-flight flag, so getPhoneInfo may run again. Only code 1022 sets the success flag
 * that openLoginAuth2 requires.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.garnorio.ccpay.utils.LogUtils;

class ShanyanPhoneInfoListener implements GetPhoneInfoListener {
    final ShanyanHelper helper;

    ShanyanPhoneInfoListener(ShanyanHelper helper) {
        this.helper = helper;
    }

    public void getPhoneInfoStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "getPhoneInfo", "code:" + code, "result:" + result);
        this.helper.mGetPhoneInfoCallbackIsDone = true;
        this.helper.mIsGetPhoneInfoIng = false;
        if (code == 1022) {
            // A failing code never clears an earlier success; only release does.
            this.helper.mGetPhoneInfoSuccess = true;
        }

        LogUtils.log("ShanyanHelper", "getPhoneInfo", "mGetPhoneInfoSuccess:" + this.helper.mGetPhoneInfoSuccess);
    }
}
