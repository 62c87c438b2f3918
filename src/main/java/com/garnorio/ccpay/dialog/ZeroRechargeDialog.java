/*
 * Shows a title, an HTML description and a picture taken from a ZeroRechargeBean, using either its
 * normal fields or its alternate fields. The picture and the sure button both go through
 * goToWelfareCard, which opens the welfare card screen and dismisses, while the cancel button only
 * dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ZeroRechargeBean;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.RechargeSettings;
import com.garnorio.ccpay.view.RatioImageView;

public class ZeroRechargeDialog extends BaseDialog {
    /**
     * When true, the alt title, description and picture are used instead of the normal ones.
     */
    private boolean altContent;
    private ZeroRechargeBean mZeroRecharge;

    public ZeroRechargeDialog(Context context, ZeroRechargeBean helpBean, boolean altContent) {
        super(context);
        this.altContent = altContent;
        this.mZeroRecharge = helpBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_zero_recharge;
    }

    @Override
    protected void initViews(View rootView) {
        if (altContent) {
            // Showing the alternate content turns off the zero recharge flag in RechargeSettings,
            // and this happens every time initViews runs.
            RechargeSettings.getInstance().setZeroRechargeFlag(false);
        }
        TextView titleView = (TextView) rootView.findViewById(R.id.lion_dlg_zero_recharge_title);
        titleView.setText(altContent ? mZeroRecharge.altTitle : mZeroRecharge.title);
        TextView contentView = (TextView) rootView.findViewById(R.id.lion_dlg_zero_recharge_content);
        String contentText = altContent ? mZeroRecharge.altDesc : mZeroRecharge.desc;
        // The description is parsed as HTML, so markup in the bean's text is rendered rather than
        // shown as raw tags.
        contentView.setText(Html.fromHtml(contentText));
        RatioImageView imgView = (RatioImageView) rootView.findViewById(R.id.lion_dlg_zero_recharge_pic);
        imgView.setRatio(260, 88);
        String imgUrl = altContent ? mZeroRecharge.altPicUrl : mZeroRecharge.picUrl;
        ImageLoaderUtils.displayImage(imgUrl, imgView, ImageLoaderUtils.getRoundOptions(6));
        imgView.setOnClickListener(new WelfareCardClickListener(this));
        View sureView = rootView.findViewById(R.id.lion_dlg_zero_recharge_sure);
        sureView.setOnClickListener(new SureClickListener(this));
        View cancelView = rootView.findViewById(R.id.lion_dlg_zero_recharge_cancel);
        cancelView.setOnClickListener(new ZeroRechargeCancelListener(this));
    }

    /**
     * Starts the welfare card activity with the dialog's context before dismissing.
     */
    final void goToWelfareCard() {
        SDK.getInstance().startWelfareCardActivity(mContext);
        dismiss();
    }
}
