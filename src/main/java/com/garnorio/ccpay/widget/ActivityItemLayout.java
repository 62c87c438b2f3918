/*
 * Card for one activity entry. After inflation it looks up its name, info, countdown and cover
 * child views, and setEntityData fills them from an ActivityBean. The listener passed to
 * setOnActivityItemClickListener is only stored at first. It is attached to the card when
 * setEntityData runs, so it must be set before that bind to take effect.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ActivityBean;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.view.RatioImageView;
import com.garnorio.pay.sdk.lion.R;

public class ActivityItemLayout extends FrameLayout {

	private TextView nameText;
	private TextView infoText;
	private TimerTextView timerText;
	private RatioImageView coverImage;

	private OnClickListener clickListener;
	
	public ActivityItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews(this);
	}
	
	private void initViews(View view){
		
		nameText = (TextView) view.findViewById(R.id.lion_activity_item_name);
		infoText = (TextView) view.findViewById(R.id.lion_activity_item_info);
		timerText = (TimerTextView) view.findViewById(R.id.lion_activity_item_timer);
		
		coverImage = (RatioImageView) view.findViewById(R.id.lion_activity_item_cover);
		coverImage.setRatio(335, 182);
	}
	
	public void setOnActivityItemClickListener(OnClickListener listener){
		clickListener = listener;
	}
	
	/**
	 * Requires onFinishInflate to have run, since the child view fields are null until then.
	 */
	public void setEntityData(ActivityBean activityBean){
		
		setOnClickListener(clickListener);
		
		nameText.setText(activityBean.name);
		infoText.setText(activityBean.info);
		
		// The countdown gets a new listener built around this card on every bind.
		timerText.setEntityActivityBean(activityBean, new ActivityTimerListener(this));
		
		ImageLoaderUtils.displayImage(activityBean.coverUrl, coverImage,
				ImageLoaderUtils.getRoundOptions(6));
	}
}
