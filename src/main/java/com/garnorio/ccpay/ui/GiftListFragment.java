/*
 * Shows the gift list for the current app. initViews reads the app id from the SDK singleton,
 * finds the container and updates a preference. loadData posts a single GiftBagListProtocol
 * request whose GiftListCallback fills the container.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.network.protocols.GiftBagListProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.pay.sdk.lion.R;

/**
 * 游戏礼包
 */
public class GiftListFragment extends LoadingFragment {

    ViewGroup giftContainer;
    private int mAppId;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_gift;
    }

    @Override
    protected int getLoadingLayoutId() {
        return R.id.lion_fragment_gift;
    }

    @Override
    protected void initViews(View rootView) {
        // Read in initViews, which runs before loadData in setupView, so loadGifts sees the id.
        mAppId = SDK.getInstance().getAppId();
        giftContainer = (ViewGroup) rootView.findViewById(R.id.lion_fragment_game_detail_gift_content);
        ZhuanfuPreferences.getInstance().setUserGiftPage();
    }

    @Override
    protected void releaseContent() {
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        loadGifts();
    }

    /**
     * 加载游戏礼包列表
     */
    private void loadGifts() {
        // Requests page 1 with a size of 50, with the app id as a string; no further pages are
        // requested.
        new GiftBagListProtocol(activity, String.valueOf(mAppId), 1, 50, new GiftListCallback(this))
                .postRequest();
    }
}
