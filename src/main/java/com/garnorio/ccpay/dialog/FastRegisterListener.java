/*
 * Reports quick-registration results: success with user, username and password, or failure with
 * the phone number.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccsdk.SdkUser;

public interface FastRegisterListener {
    void onRegisterSuccess(SdkUser sdkUser, String userName, String pwd);

    void onRegisterFail(String mPhone);
}
