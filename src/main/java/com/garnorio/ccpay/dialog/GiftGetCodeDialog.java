/*
 * Shows a gift code with its title and text, plus a button that copies the code and a close
 * control. code stays package-visible because GiftCopyCodeListener reads it.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

public class GiftGetCodeDialog extends BaseDialog {
    private TextView titleView;
    private TextView contentView;
    private TextView codeView;
    private TextView sureView;
    private String title;
    private String content;
    String code;

    /**
     * Watch the argument order: content comes first, code second and title last, unlike the order
     * of the fields.
     */
    public GiftGetCodeDialog(Context context, String content, String code, String title) {
        super(context);
        this.content = content;
        this.code = code;
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_gift_get_code;
    }

    @Override
    protected void initViews(View view) {
        contentView = (TextView) view.findViewById(R.id.lion_dlg_gift_get_code_content);
        codeView = (TextView) view.findViewById(R.id.lion_dlg_gift_get_code_code);
        titleView = (TextView) view.findViewById(R.id.lion_dlg_title);
        sureView = (TextView) view.findViewById(R.id.lion_dlg_sure);
        contentView.setText(content);
        // The code is inserted into the lion_text_gift_code resource, which serves as a format
        // pattern; the copy button copies only the bare code.
        codeView.setText(String.format(getContext().getResources().getString(R.string.lion_text_gift_code), code));
        titleView.setText(title);
        sureView.setText(getContext().getResources().getString(R.string.lion_text_btn_copy));
        sureView.setOnClickListener(new GiftCopyCodeListener(this));
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new GiftGetCodeCloseListener(this));
    }
}
