/*
 * A clickable text span that opens the service terms URL from UrlConfig in an in-app web view. The
 * title is the localized user-service-agreement string, resolved from the held context at click
 * time.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

final class UserAgreementSpan extends ClickableSpan {
    final Context context;

    UserAgreementSpan(Context context) {
        this.context = context;
    }

    public void onClick(View view) {
        AppWebNavigator.startWebViewActivity(this.context, this.context.getString(R.string.lion_text_user_service_agreement), UrlConfig.serviceTermsUrl);
    }
}
