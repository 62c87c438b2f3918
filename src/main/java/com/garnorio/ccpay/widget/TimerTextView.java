/*
 * Shows the state of an activity bean: a countdown while it is coming soon, a started label once
 * it runs, an ended label when expired. While counting down it subscribes to the shared
 * TickScheduler, and each tick recomputes the remaining seconds and re-runs updateState. Callers
 * must pass a non-null bean through setEntityActivityBean before any tick arrives.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ActivityBean;
import com.garnorio.ccpay.listener2.ListenerDispatcherBase;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.TimeFormatUtils;
import com.garnorio.ccpay.utils.timer.TickListener;
import com.garnorio.ccpay.utils.timer.TickScheduler;
import com.garnorio.pay.sdk.lion.R;

public class TimerTextView extends TextView implements TickListener {

	protected String formatText;
	protected ActivityStartListener listener;
	/** The bean. */
	protected ActivityBean bean;

	public TimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEntityActivityBean(ActivityBean bean,
			ActivityStartListener listener) {
		this.bean = bean;
		this.listener = listener;
		updateState();
	}

	protected void updateState() {

		// The countdown branch needs both the status and a positive remainder.
		if ("commingsoon".equals(bean.status) && bean.remainingSeconds > 0) {
			formatText = getResources().getString(R.string.lion_text_find_activity_time);
			setText(String.format(formatText,
					TimeFormatUtils.formatCountdown(bean.remainingSeconds)));
			TickScheduler.getInstance().addTickListener(this);
			setBackgroundResource(R.drawable.lion_shape_activity_running);
		} else if ("ing".equals(bean.status)) {
			TickScheduler.getInstance().removeTickListener(this);
			setText(getContext().getResources().getString(R.string.lion_text_find_activity_start));
			// The start callback runs on each updateState call that sees status "ing".
			if (ListenerDispatcherBase.isNotNull(listener)) {
				listener.onActivityStart();
			}

			setBackgroundResource(R.drawable.lion_shape_activity_running);
		} else if ("expired".equals(bean.status)) {
			setText(getContext().getResources().getString(R.string.lion_text_find_activity_end));
			setBackgroundResource(R.drawable.lion_shape_activity_end);
		}

	}

	@Override
	public void onTick(long time) {
		// Tick time and startTime are both in milliseconds; integer division truncates, e.g. 9,999
		// ms ahead gives 9 seconds.
		bean.remainingSeconds = (bean.startTime - time) / 1000;
		updateState();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unsubscribes only when the hosting activity is finishing.
		if (InputViewUtils.isActivityFinishing(getContext())) {
			TickScheduler.getInstance().removeTickListener(this);
		}
	}
}
