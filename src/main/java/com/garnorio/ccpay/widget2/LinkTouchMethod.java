/*
 * Movement method for a TextView that follows one pressed PressableSpan through a touch gesture. A
 * down event over a span marks it pressed, a move keeps it pressed only while the finger stays on
 * that span, and an up on the same span calls its onClick. The pressed span sits in one field of
 * the shared singleton, so every TextView using this instance shares it. Returning true claims the
 * event for this method.
 */
package com.garnorio.ccpay.widget2;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 文字点击事件处理方法 重写 message_text 触摸事件
 * 
 */
public class LinkTouchMethod extends LinkMovementMethod {

	private PressableSpan pressedSpan;

	private static LinkTouchMethod instance;

	public static LinkTouchMethod getInstance() {
		if (instance == null) {
			instance = new LinkTouchMethod();
		}
		return instance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		// Without a pressed span only a down event can start tracking, so stray moves and ups are
		// ignored at once.
		if (pressedSpan == null && action != MotionEvent.ACTION_DOWN) {
			return false;
		}

		// Converts view coordinates to layout coordinates; for example, a touch at x=50 with 10 px
		// of left padding and no scroll becomes 40.
		int x = (int) event.getX();
		int y = (int) event.getY();
		x -= widget.getTotalPaddingLeft();
		y -= widget.getTotalPaddingTop();
		x += widget.getScrollX();
		y += widget.getScrollY();
		Layout layout = widget.getLayout();
		int line = layout.getLineForVertical(y);
		int off = layout.getOffsetForHorizontal(line, x);

		PressableSpan[] spans = null;
		// Spans are looked up only when y lies inside the found line, so a touch below the last
		// line does not hit its spans.
		if (y <= layout.getLineBottom(line) && layout.getLineTop(line) <= y) {
			spans = buffer.getSpans(off, off, PressableSpan.class);
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			clearPressed(widget);
			pressedSpan = null;
			if (spans != null && spans.length != 0) {
				pressedSpan = spans[0];
				pressedSpan.setPressed(true);
				widget.invalidate();
				return true;
			}
			return false;
		}
		case MotionEvent.ACTION_MOVE: {
			if (spans != null && spans.length != 0 && spans[0].equals(pressedSpan)) {
				pressedSpan.setPressed(true);
				return true;
			} else {
				clearPressed(widget);
				return false;
			}
		}
		case MotionEvent.ACTION_UP: {
			if (spans != null && spans.length != 0 && spans[0].equals(pressedSpan)) {

				widget.setClickable(false);

				pressedSpan.onClick(widget);

				clearPressed(widget);
				return true;
			}
		}
		// An up that is not on the pressed span falls through to here and clears the pressed state
		// without a click.
		case MotionEvent.ACTION_CANCEL: {
			clearPressed(widget);
		}
		}

		return false;
	}

	private void clearPressed(View widget) {
		if (pressedSpan != null) {
			pressedSpan.setPressed(false);
			widget.invalidate();
			pressedSpan = null;
		}
	}

}
