/*
 * Dialog with a single confirm button, built from a DialogBuilder2. The constructor copies the
 * builder's title, message, button text, cancel flags, gravity and listeners into fields, and
 * initViews later applies them to the inflated layout. Reassigning builder fields after
 * construction therefore does not affect this dialog. The confirm button's click goes to
 * DialogButtonClickListener3, which receives the dialog itself.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.widget2.LinkTouchMethod;

/**
 * 通用的只有一个确认按钮的Dialog
 */
public class CommonSingleButtonDialog extends BaseDialog {

    private String title;
    private CharSequence content;
    private String sureText;
    private boolean mCancelable;
    private boolean canceledOnTouchOutside;
    private TextView sureButton;
    private View gapView;
    public boolean autoDismiss;
    /**
     * Read only by initViews, so changing gravity after the views are built has no visible effect.
     */
    public int gravity;

    View.OnClickListener clickListener;

    private DialogInterface.OnCancelListener cancelListener;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_common_single_button;
    }

    CommonSingleButtonDialog(DialogBuilder2 builder) {
        super(builder.mContext);
        this.title = builder.title;
        this.content = builder.message;
        this.sureText = builder.positiveText;
        this.mCancelable = builder.mCancelable;
        this.canceledOnTouchOutside = builder.showCloseButton;
        this.autoDismiss = builder.autoDismiss;
        this.gravity = builder.gravity;
        this.clickListener = builder.clickListener;
        this.cancelListener = builder.cancelListener;
    }

    @Override
    protected void initViews(View contentView) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.lion_dlg_title);
        TextView tvContent = (TextView) contentView.findViewById(R.id.lion_dlg_content);
        sureButton = (TextView) contentView.findViewById(R.id.lion_dlg_sure);
        gapView = contentView.findViewById(R.id.lion_dlg_gap);
        tvTitle.setText(title);
        tvContent.setGravity(gravity);
        tvContent.setMovementMethod(LinkTouchMethod.getInstance());
        // Tapped or selected text spans in the content are drawn with this highlight color.
        tvContent.setHighlightColor(getContext().getResources().getColor(R.color.lion_common_transparent));
        tvContent.setText(content);
        sureButton.setText(sureText);

        setCancelable(mCancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A null cancelListener leaves no cancel callback registered.
        setOnCancelListener(cancelListener);
        sureButton.setOnClickListener(new DialogButtonClickListener3(this));
    }
}
