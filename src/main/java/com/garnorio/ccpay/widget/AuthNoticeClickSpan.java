package com.garnorio.ccpay.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.ccpay.network.protocols.ServiceConfig;

/**
 * 防沉迷提示里的链接，打开隐私政策。
 */
class AuthNoticeClickSpan extends ClickableSpan {

    final UserAuthNoticeLayout layout;

    AuthNoticeClickSpan(UserAuthNoticeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View widget) {
        AppWebNavigator.startWebViewActivity(layout.getContext(),
                ServiceConfig.getNoticeLinkText(layout.getContext()), UrlConfig.privacyUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
