/*
 * Clickable span that buildUserConsentNotice puts on 《隐私政策》. A click runs the PressableSpan
 * handling, then opens the privacy URL with the text 隐私政策.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

final class PrivacyPolicySpan extends PressableSpan {

    final Context context;

    PrivacyPolicySpan(Context content) {
        context = content;
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        AppWebNavigator.startWebViewActivity(context, "隐私政策", UrlConfig.privacyUrl);
    }
}
