/*
 * Clickable text span for DlgWelfareCardDailyRewards. It is drawn underlined in the common red
 * color and opens the welfare card purchase screen when clicked.
 */
package com.garnorio.ccpay.dialog;

import android.text.TextPaint;
import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.widget2.PressableSpan;
import com.garnorio.pay.sdk.lion.R;

class RedLinkSpan extends PressableSpan {
    final DlgWelfareCardDailyRewards dialog;

    RedLinkSpan(DlgWelfareCardDailyRewards dialog) {
        this.dialog = dialog;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        int colorId = R.color.lion_common_basic_red;
        // The color is looked up through the dialog's context each time the draw state is updated.
        paint.setColor(dialog.getContext().getResources().getColor(colorId));
        paint.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        // The superclass's click handling runs first, and then navigation uses the dialog's
        // mContext.
        super.onClick(widget);
        CCPayNavigator.startWelfareCardBuy(dialog.mContext);
    }
}
