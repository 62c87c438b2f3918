/*
 * Foreground color span that also forces a fixed text size, in pixels, on the paint.
 */
package com.garnorio.ccpay.utils.span;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * 设置字体大小和字体颜色
 * 
 */
public class TextSizeColorSpan extends ForegroundColorSpan {

	private float textSize;

	/**
	 * 构造函数
	 * 
	 * @param foregroundColor
	 *            字体颜色
	 * @param textSize
	 *            字体大小
	 */
	public TextSizeColorSpan(int foregroundColor, float textSize) {
		super(foregroundColor);
		this.textSize = textSize;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		super.updateDrawState(paint);
		// Set after super applies the color, overriding the paint's size for this span's text.
		paint.setTextSize(textSize);
	}
}
