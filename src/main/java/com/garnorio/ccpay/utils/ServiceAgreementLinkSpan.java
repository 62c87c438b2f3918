/*
 * Clickable span that buildConsentText puts on 《用户协议》. A click runs the PressableSpan handling,
 * then opens the service-terms URL through AppWebNavigator with the text 星辰用户服务协议.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

final class ServiceAgreementLinkSpan extends PressableSpan {

    final Context context;

    ServiceAgreementLinkSpan(Context content) {
        context = content;
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        AppWebNavigator.startWebViewActivity(context, "星辰用户服务协议", UrlConfig.serviceTermsUrl);
    }
}
