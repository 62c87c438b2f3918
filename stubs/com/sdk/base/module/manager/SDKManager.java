/*
 * Stand-in for the carrier SDK's SDKManager (com.sdk.base.module.manager), which can't be had
 * here. The tree only asks it for an application Context; it hands back the SDK's application.
 */
package com.sdk.base.module.manager;

import android.content.Context;

import com.garnorio.ccpay.sdk.SDK;

public class SDKManager {

    public static Context getContext() {
        return SDK.getInstance().getApplication();
    }
}
