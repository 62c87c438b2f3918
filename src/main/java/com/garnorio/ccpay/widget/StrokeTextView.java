/*
 * Draws text with an outline by keeping a second, hidden TextView built from the same constructor
 * arguments, styled to paint only a white stroke of its glyphs. The outline view is never added to
 * the hierarchy; it follows this view by hand: its text is copied in setMyText and onMeasure, it
 * is measured with the same specs and laid out with the same bounds, and onDraw paints it first so
 * this view's normal text lands on top of the stroke.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 带有描边的TextView
 * 
 */

public class StrokeTextView extends TextView {
	/**
	 * Shadow view that supplies the outline; this view owns and drives it.
	 */
	private TextView outlineTextView;

	public StrokeTextView(Context context) {
		super(context);
		this.outlineTextView = new TextView(context);
		init();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.outlineTextView = new TextView(context, attrs);
		init();
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.outlineTextView = new TextView(context, attrs, defStyle);
		init();
	}

	/**
	 * Only the outline's paint is switched to stroke style, so this view's own paint keeps filling
	 * the glyphs. Gravity is copied once here, so later gravity changes on this view do not reach
	 * the outline.
	 */
	public void init() {
		TextPaint tp1 = outlineTextView.getPaint();
		tp1.setStrokeWidth(4); // 描边宽度
		tp1.setStyle(Paint.Style.STROKE); // 对文字只描边
		outlineTextView.setTextColor(getResources().getColor(R.color.lion_common_white)); // 描边颜色
		outlineTextView.setBackgroundColor(getResources().getColor(R.color.lion_common_transparent));
		outlineTextView.setGravity(getGravity());
	}

	/**
	 * Copies the text into the outline as well and requests a redraw, so both layers change
	 * together.
	 */
	public void setMyText(CharSequence text) {
		this.setText(text);
		outlineTextView.setText(getText());
		postInvalidate();
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		outlineTextView.setLayoutParams(params);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Catches text set through plain setText, which bypasses setMyText, so the outline never
		// draws stale text.
		if (outlineTextView.getText() == null
				|| !outlineTextView.getText().equals(this.getText())) {
			outlineTextView.setText(getText());
			postInvalidate();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
							int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		outlineTextView.layout(left, top, right, bottom);
	}

	/**
	 * Order matters: stroke first, then the filled text over it; reversing it would hide the fill
	 * behind the stroke.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// 绘制描边
		outlineTextView.draw(canvas);
		// 绘制文字
		super.onDraw(canvas);
	}
}
