/*
 * Progress bar that draws itself rather than using the platform drawable. It draws a rounded track
 * in a solid color across the full width, then a rounded bar filled with a horizontal gradient
 * whose width is the progress fraction. It keeps its own max and progress by overriding the
 * ProgressBar accessors. onLayout sets the shared rectangle to the view bounds, and onDraw reuses
 * that rectangle.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garnorio.ccpay.utils.DisplayUtils;

/**
 * 用于显示通过绘制实现的进度条
 * 
 */
public class CustomProgressView extends ProgressBar {

	private Paint paint;

	private int max;
	private int mProgress;
	private RectF mRect = new RectF();
	private float radius;

	private int backgroundColor;
	private int gradientStartColor;
	private int gradientEndColor;

	public CustomProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		radius = DisplayUtils.dip2px(context, 1.5f);
		backgroundColor = 0xfff4f4f4;
		gradientStartColor = 0xffffbc56;
		gradientEndColor = 0xffffd968;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		paint.reset();
		paint.setColor(backgroundColor);

		// 绘制背景区域
		mRect.right = getWidth();
		canvas.drawRoundRect(mRect, radius, radius, paint);

		// A max of 0, which is the field's start value until setMax is called, falls back to 100
		// and so avoids dividing by zero.
		if (max == 0) {
			max = 100;
		}
		// Out-of-range progress is reset to 0 in the field itself, so getProgress also returns 0
		// afterwards.
		if (mProgress < 0 || mProgress > max) {
			mProgress = 0;
		}

		// 绘制进度
		mRect.right = mRect.right * mProgress / max;
		// A new gradient is built on each draw and spans only the filled part, so the full color
		// range shows at any progress.
		paint.setShader(new LinearGradient(mRect.left, mRect.top, mRect.right,
				mRect.bottom, gradientStartColor, gradientEndColor,
				Shader.TileMode.CLAMP));
		canvas.drawRoundRect(mRect, radius, radius, paint);

		canvas.restore();
	}

	@Override
	public void setMax(int max) {
		// Does not invalidate, so the new max shows on the next redraw, such as the one triggered
		// by setProgress.
		this.max = max;
	}

	@Override
	public void setProgress(int progress) {
		this.mProgress = progress;
		invalidate();
	}

	@Override
	public int getProgress() {
		return this.mProgress;
	}

	@Override
	public int getMax() {
		return max;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		mRect.left = 0;
		mRect.top = 0;
		mRect.right = getWidth();
		mRect.bottom = getHeight();
	}
}
