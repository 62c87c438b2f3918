/*
 * Shows an unbinding notice whose account type comes from setType and offers a market-app button.
 * initViews fills the text, looks up the market package and labels the button open or download.
 * OpenMarketListener reads the same marketInfo to choose launch or download.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 解除绑定提示
 */
public class UnbindNoticeDialog extends BaseDialog {

    // 3 表示QQ，其他表示微信
    private int type;
    /**
     * Stays null when the package lookup fails. It is package-visible so OpenMarketListener sees
     * the result behind the label.
     */
    PackageInfo marketInfo;

    public UnbindNoticeDialog(Context context) {
        super(context);

    }

    public UnbindNoticeDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_unbind_notice;
    }

    @Override
    protected void initViews(View view) {
        TextView noticeMessage = (TextView) view.findViewById(R.id.lion_dlg_unbind_notice);

        // type 3 selects lion_text_pay_type_qq. Any other value, including the default 0, selects
        // the weixin string.
        noticeMessage.setText(String.format(mContext.getResources().getString(R.string.lion_text_unbind_account_info),
                3 == type ? mContext.getResources().getString(R.string.lion_text_pay_type_qq) : mContext.getResources().getString(R.string.lion_text_pay_type_weixin)));

        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new UnbindCloseListener(this));

        try {
            // Flags 0 request basic package info only. A missing package throws
            // NameNotFoundException and leaves marketInfo unset.
            marketInfo = getContext().getPackageManager().getPackageInfo("com.garnorio.market", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView openCCPay = (TextView) view.findViewById(R.id.lion_layout_notice_down_ccpay_btn);
        if (marketInfo != null) {
            // 打开APP
            openCCPay.setText(R.string.lion_text_open);
        } else {
            // 下载APP
            openCCPay.setText(R.string.lion_text_download_market);
        }
        openCCPay.setOnClickListener(new OpenMarketListener(this));
    }


}
