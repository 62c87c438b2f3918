/*
 * Notice dialog variant that runs NoticeDialog's setup and then restyles the content as
 * left-aligned text with extra line spacing and side padding, replacing the content with
 * detailText when one is set.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.DisplayUtils;

/**
 * 详细内容的公告窗口
 */
public class NoticeDetailDialog extends NoticeDialog {

    public NoticeDetailDialog(Context context) {
        super(context);
    }

    private String detailText;

    public NoticeDetailDialog setDetailText(String text) {
        this.detailText = text;
        return this;
    }

    @Override
    public void initViews(View contentView) {
        // Must run first, because the base setup sets text and gravity that the lines below
        // override, including any rich-content gravity.
        super.initViews(contentView);
        TextView content = (TextView) contentView.findViewById(R.id.lion_dlg_notice_content);
        content.setGravity(Gravity.LEFT);
        // Each line gets 5 extra pixels plus a 1.2 multiplier on its height.
        content.setLineSpacing(5, 1.2f);
        content.setPadding(DisplayUtils.dip2px(getContext(), 15), 0,
                DisplayUtils.dip2px(getContext(), 15), 0);
        // A null or empty detailText keeps whatever text the base setup placed.
        if (detailText != null && !TextUtils.isEmpty(detailText)) {
            content.setText(detailText);
        }
    }
}
