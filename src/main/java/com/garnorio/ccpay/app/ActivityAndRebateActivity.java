/*
 * Hosts one rebate fragment inside a dialog-loading fragment activity. The base class shows the
 * frame layout returned by getLayoutId, and initViews_BaseFragmentActivity adds the fragment into
 * that frame.
 */
package com.garnorio.ccpay.app;

import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseDlgLoadingFragmentActivity;
import com.garnorio.ccpay.ui.RebateActivity;
import com.garnorio.pay.sdk.lion.R;

/**
 * 包含活动返利fragment的activity
 * 
 */
public class ActivityAndRebateActivity extends BaseDlgLoadingFragmentActivity{

	@Override
	protected void initViews_BaseFragmentActivity() {
		// The host is set on the fragment before the transaction is committed, so the fragment
		// already holds this activity when its own lifecycle starts.
		RebateActivity activity = new RebateActivity();
		activity.setActivity(this);
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.lion_layout_framelayout, activity);
		fragmentTransaction.commit();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_layout_framelayout;
	}

	@Override
	protected void release_BaseDlgLoadingFragmentActivity() {}

}
