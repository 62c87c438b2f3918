/*
 * Adds hooks that show and hide loading to the SDK login callback, for the phone login dialog and
 * its request callback.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 自己的登录代理
 */
public interface LoginDialogListener extends SdkLoginListener {
    void dismissLoading();

    void showLoading();
}
