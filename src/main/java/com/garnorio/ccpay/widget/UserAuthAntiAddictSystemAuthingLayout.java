/*
 * Container that binds a photo area and an already-uploaded photo view after inflation; refresh
 * asks that photo view to show the stored photos, and hidePhotoLayout collapses the photo area.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnorio.pay.sdk.lion.R;

public class UserAuthAntiAddictSystemAuthingLayout extends LinearLayout {

	private ViewGroup photoLayout;
	private UserAuthOverSeasIconAlreadyLayout photoAlreadyLayout;

	public UserAuthAntiAddictSystemAuthingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews(this);
	}

	private void bindViews(View parent) {
		this.photoLayout = (ViewGroup) parent.findViewById(R.id.lion_layout_user_anti_addict_system_authing_photo_layout);
		this.photoAlreadyLayout = (UserAuthOverSeasIconAlreadyLayout) parent.findViewById(R.id.lion_layout_user_anti_addict_system_authing_photo_already);
	}

	/**
	 * Works only after onFinishInflate has bound the child.
	 */
	public void refresh() {
		photoAlreadyLayout.displayPhotos();
	}

	public void hidePhotoLayout() {
		// Guarded, so calls before inflation do nothing.
		if (photoLayout != null) {
			photoLayout.setVisibility(View.GONE);
		}
	}

}
