/*
 * Chooses how to start login once the flash-check result arrives. A null or invalid non-local
 * result waits for one-key readiness, and an invalid local result opens the Shanyan auth dialog. A
 * valid result waits for one-key login below Android 10 or when an IMSI is readable. Otherwise a
 * cached token and phone from ZhuanfuPreferences open the auth dialog directly, or the code falls
 * back to the same wait. The runnables built here read this object's fields, so it serves as their
 * shared state.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccpay.utils.DeviceInfo;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.utils.shanyan.FlashStatusCallback;
import com.garnorio.ccsdk.SdkLoginListener;

class ShanyanCheckLoginCallback implements FlashStatusCallback {
    final DialogManager dialogManager;
    final Context context;
    final String account;
    final QuickRegisterInfoBean registerInfoBean;
    final String areaCode;
    final SdkLoginListener loginCallBack;
    final String phoneNumber;

    ShanyanCheckLoginCallback(DialogManager dialogManager, Context context, String account, String areaCode, QuickRegisterInfoBean quickRegisterInfoBean, SdkLoginListener sdkLoginListener, String phoneNumber) {
        this.dialogManager = dialogManager;
        this.context = context;
        this.account = account;
        this.areaCode = areaCode;
        this.registerInfoBean = quickRegisterInfoBean;
        this.loginCallBack = sdkLoginListener;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onFlashStatus(FlashCheckResult flashCheckResult) {
        // Read once on entry, so each wait branch times its wait from when the result arrived.
        long currentTimeMillis = System.currentTimeMillis();
        if (flashCheckResult == null || !flashCheckResult.isValid()) {
            // Null counts as not local, so a null result takes the waiting path. Only an invalid
            // result flagged local goes straight to the auth dialog.
            if (flashCheckResult == null || !flashCheckResult.isLocal()) {
                LogUtils.log("ShanyanHelper", "checkLogin", "showDlgLogin");
                DialogManager dialogManager = this.dialogManager;
                Context context = this.context;
                long j = currentTimeMillis;
                Runnable showDialogLoginRunnable = new ShowDialogLoginRunnable(this);
                // Passes false as the last flag, where the valid-result branches pass true.
                DialogManager.waitForOneKeyLogin(dialogManager, context, j, showDialogLoginRunnable, new ShowDialogFallbackRunnable(this), false);
                return;
            }
            LogUtils.log("ShanyanHelper", "checkLogin", "Local Shanyan Login");
            // Shows the auth dialog with the invalid local result itself and the flag false.
            this.dialogManager.showShanyanAuthDialog(this.context, this.account, this.areaCode, this.registerInfoBean, flashCheckResult, false, this.loginCallBack);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !TextUtils.isEmpty(DeviceInfo.getInstance(this.context).getImsi())) {
            DialogManager dialogManager2 = this.dialogManager;
            Context context3 = this.context;
            long j2 = currentTimeMillis;
            Runnable checkLoginOneKeyRunnable2 = new CheckLoginOneKeyRunnable(this);
            DialogManager.waitForOneKeyLogin(dialogManager2, context3, j2, checkLoginOneKeyRunnable2, new CheckLoginFallbackRunnable(this), true);
        } else {
            // Android 10+ without readable IMSI: try the locally cached one-key login first
            FlashCheckResult ret = ZhuanfuPreferences.getInstance().getLoginByShanyan(this.context);
            // A cached entry is used only when both token and phone are non-empty; otherwise this
            // branch waits as above.
            if (ret == null || TextUtils.isEmpty(ret.token) || TextUtils.isEmpty(ret.phone)) {
                DialogManager dialogManager3 = this.dialogManager;
                Context context5 = this.context;
                long j3 = currentTimeMillis;
                Runnable checkLoginOneKeyRunnable3 = new CheckLoginOneKeyRunnable(this);
                DialogManager.waitForOneKeyLogin(dialogManager3, context5, j3, checkLoginOneKeyRunnable3, new CheckLoginFallbackRunnable(this), true);
                return;
            }
            LogUtils.log("ShanyanHelper", "local shanyan login, and loginByToken");
            // Passes the cached result with the flag true, where the invalid-local branch passes
            // false.
            this.dialogManager.showShanyanAuthDialog(this.context, this.account, this.areaCode, this.registerInfoBean, ret, true, this.loginCallBack);
        }
    }
}
