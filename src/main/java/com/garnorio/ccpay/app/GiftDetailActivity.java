/*
 * Shows the details of one gift by hosting a detail fragment in the frame layout, using the gift
 * id taken from the launching intent.
 */
package com.garnorio.ccpay.app;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.ui.GiftDetailFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 礼包详情
 */

public class GiftDetailActivity extends BaseTitleFragmentActivity {
    @Override
    public int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        // A missing gift_id extra gives null, and that null is passed straight to the fragment.
        String giftId = getIntent().getStringExtra("gift_id");
        GiftDetailFragment fragment = new GiftDetailFragment();
        fragment.setGiftId(giftId);
        fragment.setActivity(this);
        mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout, fragment).commit();
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {

    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.lion_text_gift_detail));
    }
}
