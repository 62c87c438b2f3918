/*
 * A clickable text span that opens the privacy policy URL from UrlConfig in an in-app web view.
 * The page gets a fixed privacy-policy title and uses the context that was passed when the span
 * was built.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

final class PrivacyPolicySpan extends ClickableSpan {
    final Context context;

    PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    public void onClick(View view) {
        AppWebNavigator.startWebViewActivity(this.context, "隐私政策", UrlConfig.privacyUrl);
    }
}
