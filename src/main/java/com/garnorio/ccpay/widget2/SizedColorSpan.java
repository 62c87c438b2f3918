/*
 * AbsoluteSizeSpan that can also apply a text color, a typeface and a background color, used by
 * createSpan to style a whole string at a size given in dp. The same paint changes are made in
 * both the draw and the measure pass, so the measured text matches the drawn text.
 */
package com.garnorio.ccpay.widget2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import com.garnorio.ccpay.utils.DisplayUtils;

/**
 * 文字处理类
 * 
 */
public class SizedColorSpan extends AbsoluteSizeSpan {

	private int color;
	private boolean hasColor;
	private boolean hasBold;
	private Typeface typeface;
	private int bgColor;

	public SizedColorSpan(int size) {
		super(size);
	}

	public SizedColorSpan setColor(int color) {
		this.color = color;
		this.hasColor = true;
		return this;
	}

	@Override
	public void updateDrawState(TextPaint dp) {
		super.updateDrawState(dp);
		applyToPaint(dp);
	}

	@Override
	public void updateMeasureState(TextPaint ds) {
		super.updateMeasureState(ds);
		applyToPaint(ds);
	}

	private void applyToPaint(TextPaint tp) {
		if (hasColor) {
			tp.setColor(color);
		}

		if (typeface != null) {
			tp.setTypeface(typeface);
		}
		// bgColor is always written, so a span without an explicit background sets it to 0 and
		// replaces any background from an earlier span.
		tp.bgColor = bgColor;
	}

	/**
	 * 设置字体
	 * 
	 * @param context
	 *            上下文
	 * @param str
	 *            字体文字
	 * @param size
	 *            字体大小
	 * @param color
	 *            字体颜色
	 */
	public static CharSequence createSpan(Context context, String str, int size, int color) {

		SpannableString spannable = new SpannableString(str);
		// The size is converted from dp to pixels first, because AbsoluteSizeSpan(int) takes its
		// value in pixels.
		SizedColorSpan span = new SizedColorSpan(DisplayUtils.dip2px(context, size));
		span.setColor(color);
		// SPAN_EXCLUSIVE_EXCLUSIVE over 0 to length styles the full string; text inserted later at
		// either end does not take the style.
		spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannable;

	}

}
