/*
 * Welfare entry text that shows an HTML-formatted string resource and handles taps through a
 * listener built around itself. It registers with the context listener registry under its context,
 * and the registry's onActivityDestroy callback removes the click listener.
 */
package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.ccpay.listener2.ContextListener;
import com.garnorio.ccpay.listener2.ContextListenerRegistry;
import com.garnorio.pay.sdk.lion.R;

/**
 * 福利入口的文字视图
 */
public class UserWelfareView extends TextView implements ContextListener {

    public UserWelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(Html.fromHtml(context.getString(R.string.lion_text_user_welfare)));
        setOnClickListener(new WelfareClickListener(this));
        // Registration happens on every construction with the given context.
        ContextListenerRegistry.getInstance().addListener(context, this);
    }

    @Override
    public void onActivityDestroy() {
        setOnClickListener(null);
    }

}
