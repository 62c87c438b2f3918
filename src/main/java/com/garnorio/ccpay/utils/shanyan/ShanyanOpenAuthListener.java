/*
 * Reports whether the SDK opened the auth page. Code 1000 calls onAuthPageOpened, and any other
 * code delivers an empty token with fromAuthPage false, so no page close is attempted. It also
 * logs how long opening took since openLoginAuth2 recorded its start time.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.garnorio.ccpay.PageCallback;
import com.garnorio.ccpay.utils.LogUtils;

class ShanyanOpenAuthListener implements OpenLoginAuthListener {
    final ShanyanHelper helper;
    /**
     * Start time in milliseconds from System.currentTimeMillis, taken before the theme was set.
     */
    final long time;
    final PageCallback listener;

    ShanyanOpenAuthListener(ShanyanHelper helper, long time, PageCallback listener) {
        this.helper = helper;
        this.time = time;
        this.listener = listener;
    }

    public void getOpenLoginAuthStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "getOpenLoginAuthStatus spend time:", System.currentTimeMillis() - this.time);
        LogUtils.log("ShanyanHelper", "getOpenLoginAuthStatus", "code:" + code, "result:" + result);
        if (code != 1000) {
            if (this.listener != null) {
                this.listener.onTokenReceived("", false);
            }
        } else if (this.listener != null) {
            this.listener.onAuthPageOpened();
        }

    }
}
