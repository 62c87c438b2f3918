/*
 * Shows the details of one gift. setGiftId must be called before the load starts. initData shows
 * the loading state, and loadData posts a GiftbagDetailRequest whose GiftDetailCallback fills
 * giftItemLayout and calls showGiftDetail. giftItemLayout is package-private so the callback can
 * reach it.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.network.protocols.GiftbagDetailRequest;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.widget.GiftInfoItemLayout;
import com.garnorio.pay.sdk.lion.R;

/**
 * 礼包详情
 */
public class GiftDetailFragment extends LoadingFragment {

    GiftInfoItemLayout giftItemLayout;
    private TextView detailContentView;
    private TextView exchangeView;
    private TextView useMethodView;
    /**
     * Passed to the request as it is; it stays null if setGiftId was never called.
     */
    private String giftId;

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_gift_detail;
    }

    @Override
    protected void initViews(View rootView) {
        giftItemLayout = (GiftInfoItemLayout) rootView.findViewById(R.id.lion_layout_gift_item);
        detailContentView = (TextView) rootView.findViewById(R.id.lion_layout_gift_detail_content);
        exchangeView = (TextView) rootView.findViewById(R.id.lion_layout_gift_detail_exchange);
        useMethodView = (TextView) rootView.findViewById(R.id.lion_layout_gift_detail_use_method);
        giftItemLayout.setIsGiftIconShown(true);
    }

    @Override
    protected int getLoadingLayoutId() {
        return R.id.layout_fragment_gift_detail;
    }
    
    @Override
    protected void initData() {
        super.initData();
        // initData runs after afterViewCreated has attached the loading layout, so the loading
        // state here is actually shown.
        showLoading();
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // Uses the Context given to loadData, not the cached activity.
        new GiftbagDetailRequest(context, giftId, new GiftDetailCallback(this))
                .postRequest();
    }

    @Override
    protected void releaseContent() {
    }

    public void showGiftDetail(GiftBagBean bean) {
        detailContentView.setText(bean.summary);
        // The text currently in exchangeView serves as the format pattern, filled with the
        // formatted begin and end times.
        exchangeView.setText(String.format(exchangeView.getText().toString(),
                DateUtils.formatDate(bean.beginTime),
                DateUtils.formatDate(bean.endTime)));
        useMethodView.setText(bean.useMethod);
    }
}
