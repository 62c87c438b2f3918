/*
 * Dialog button text that can draw a divider strip along its top edge. onLayout sizes the divider
 * drawable to the full width and to the height of the lion_line dimension, starting at the origin.
 * onDraw paints it over the text while hasLine is true, which is the default.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

public class DlgBtnView extends TextView {

	protected boolean hasLine = true;             //是否有分割线
	private Drawable lineDrawable;
	
	public DlgBtnView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineDrawable = getResources().getDrawable(R.color.lion_common_line);
	}

	//设置是否有线
	public void setHasLine(boolean hasLine){
		// Does not invalidate, so the change appears on the next redraw.
		this.hasLine = hasLine;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(hasLine){
			canvas.save();
			lineDrawable.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = getWidth();
		int height = getResources().getDimensionPixelSize(R.dimen.lion_line);
		lineDrawable.setBounds(0,0,width,height);
	}
}
