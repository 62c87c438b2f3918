/*
 * Clickable span that, after the PressableSpan click handling, asks AppWebNavigator to open the
 * privacy URL and passes it the stored link text. buildConsentTextWithProduct creates it with the
 * product name.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.widget2.PressableSpan;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

final class DocumentLinkSpan extends PressableSpan {

    final Context context;
    final String linkText;

    DocumentLinkSpan(Context content, String index) {
        context = content;
        linkText = index;
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        AppWebNavigator.startWebViewActivity(context, linkText, UrlConfig.privacyUrl);
    }
}
