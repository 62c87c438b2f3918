/*
 * Shows the online service page by hosting a web view fragment whose url comes from the launching
 * intent, and forwards activity results to that fragment.
 */
package com.garnorio.ccpay.app;

import android.content.Intent;
import android.os.Bundle;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.ui.WebViewFragment2;
import com.garnorio.pay.sdk.lion.R;

public class CustomerServiceActivity extends BaseLoadingFragmentActivity {

    private WebViewFragment2 fragment;

    @Override
    protected void initData() {
        // Only the title is set here. The base initData is not called.
        setTitle(R.string.lion_text_online_service);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void releaseViews() {
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        WebViewFragment2 fragment = new WebViewFragment2();
        Bundle bundle = new Bundle();
        // The url extra is passed to the fragment as its url argument, and a missing extra becomes
        // a null argument.
        bundle.putString("url", getIntent().getStringExtra("url"));
        fragment.setArguments(bundle);
        fragment.setActivity(this);

        mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout,fragment).commit();
        // Kept so that onActivityResult can forward results. Until this line runs, forwarding is
        // skipped.
        this.fragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
