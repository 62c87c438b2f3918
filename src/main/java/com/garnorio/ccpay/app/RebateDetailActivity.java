package com.garnorio.ccpay.app;

import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.rebate.RebateDetailFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 返利活动详情
 */
public class RebateDetailActivity extends BaseTitleFragmentActivity {

    @Override
    protected void initData() {
        setTitle("返利活动详情");
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        RebateDetailFragment detailFragment = new RebateDetailFragment();
        // The activity comes in the "data" extra.
        detailFragment.setRebate((ActivityInfo) getIntent().getParcelableExtra("data"));
        detailFragment.setActivity(this);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.lion_layout_framelayout, detailFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }
}
