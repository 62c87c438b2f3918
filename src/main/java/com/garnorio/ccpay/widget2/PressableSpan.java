/*
 * ClickableSpan that carries pressed, bold and underline flags; LinkTouchMethod sets the pressed
 * flag during a touch.
 */
package com.garnorio.ccpay.widget2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字点击事件处理方法 点击事件
 * 
 */
public class PressableSpan extends ClickableSpan {

	protected boolean bold;

	protected boolean pressed;

	protected boolean underlined = false;

	public PressableSpan() {

	}

	public PressableSpan setBold(boolean bold) {
		this.bold = bold;
		return this;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	public void setUnderlined(boolean underlined) {
		this.underlined = underlined;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Overrides the underline that ClickableSpan's default drawing turns on, so the text has
		// no underline unless setUnderlined(true) is called.
		ds.setUnderlineText(underlined);
	}

	@Override
	public void onClick(View widget) {

	}
}
