/*
 * Full-screen web activity that hosts a WelfareCardPage. The page URL comes from the "url" intent
 * extra and the title from the "title" extra, and the action bar is hidden. Back and close taps go
 * to the page's handleBackPressed first. The default action runs only if that returns false or the
 * page is gone.
 */
package com.garnorio.ccpay.app.welfare;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garnorio.ccpay.app.FullScreenWebViewActivity;
import com.garnorio.ccpay.welfare.WelfareCardPage;
import com.garnorio.pay.sdk.lion.R;

/**
 * 福利卡购买页面Activity
 */
public class WelfareCardBuyActivity extends FullScreenWebViewActivity {

    private WelfareCardPage webFragment;

    @Override
    protected void initConfig() {
        super.initConfig();
    }

    @Override
    protected void initData() {
        setActionBarLayoutVisibility(View.GONE);
        setTitle(getIntent().getStringExtra("title"));
        // A missing "url" extra passes null to setUrl.
        String extra = getIntent().getStringExtra("url");
        webFragment = new WelfareCardPage();
        webFragment.setUrl(extra);
        webFragment.attachContext(mContext);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.lion_layout_framelayout, webFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The page gets the first chance to handle back. A null page falls through to the default
        // back behaviour.
        if (!(webFragment != null && webFragment.handleBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCloseAction() {
        if (!(webFragment != null && webFragment.handleBackPressed())) {
            super.onCloseAction();
        }
    }

    @Override
    public void setActionBarLayoutVisibility(int visibility) {
        super.setActionBarLayoutVisibility(visibility);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        // Once released, back and close go straight to the superclass behaviour.
        webFragment = null;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Every finish, including back and close, reports RESULT_OK with an empty intent.
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
