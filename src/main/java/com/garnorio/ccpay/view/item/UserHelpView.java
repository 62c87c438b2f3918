/*
 * Help entry row that handles taps through a click listener built around itself, and clears that
 * listener when the activity is destroyed.
 */
package com.garnorio.ccpay.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 帮助入口的布局
 */
public class UserHelpView extends UserItemView {
	public UserHelpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new HelpClickListener(this));
	}

	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();
		setOnClickListener(null);
	}

}
