/*
 * Turns the SDK's one-key login result into PageCallback events, all with fromAuthPage true. Code
 * 1000 yields the token parsed from the JSON result, code 1011 becomes onBackPressed, and any
 * other code gives an empty token.
 */
package com.garnorio.ccpay.utils.shanyan;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.garnorio.ccpay.PageCallback;
import com.garnorio.ccpay.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShanyanOneKeyListener implements OneKeyLoginListener {
    final ShanyanHelper helper;
    final PageCallback listener;

    ShanyanOneKeyListener(ShanyanHelper helper, PageCallback listener) {
        this.helper = helper;
        this.listener = listener;
    }

    public void getOneKeyLoginStatus(int code, String result) {
        LogUtils.log("ShanyanHelper", "getOneKeyLoginStatus", "code:" + code, "result:" + result);
        if (code == 1000) {
            if (this.listener != null) {
                try {
                    JSONObject data = new JSONObject(result);
                    // optString returns an empty string when there is no token key, and the page
                    // callback treats that as failure; JSON that cannot be parsed also ends as an
                    // empty token.
                    String token = data.optString("token");
                    this.listener.onTokenReceived(token, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.listener.onTokenReceived("", true);
                }
            }
        } else if (code == 1011) {
            if (this.listener != null) {
                this.listener.onBackPressed();
            }
        } else if (this.listener != null) {
            this.listener.onTokenReceived("", true);
        }

    }
}
