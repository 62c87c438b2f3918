package com.garnorio.ccpay.sdk;

import android.app.Activity;

/**
 * Told when the SDK session ends, so the parts above the session state can stop with it.
 */
interface SessionListener {

    /**
     * @param activity the page the logout came from (the login reopens on it), or null
     */
    void onLogout(Activity activity);
}
