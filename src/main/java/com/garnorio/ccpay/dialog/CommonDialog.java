/*
 * A generic two-button message dialog. The package-private constructor copies its title, content,
 * button texts, visibility flags, cancel behaviour and listeners from a DialogBuilder. initViews
 * then applies them to the views and attaches a separate click listener class to each button.
 * sureView and gapView are kept as fields so that setHideSure can hide them after layout. The two
 * click listeners are package-private.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.widget2.LinkTouchMethod;

public class CommonDialog extends BaseDialog {

    private String title;
    private CharSequence content;
    private String closeText;
    private String sureText;
    View.OnClickListener negativeListener;
    View.OnClickListener positiveListener;

    public boolean hideClose;
    public boolean hideSure;
    public boolean hideGap;
    private boolean mCancelable;
    private boolean cancelableOnTouchOutside;
    public int contentGravity;
    private DialogInterface.OnCancelListener cancelListener;

    private View gapView;
    private TextView sureView;


    /**
     * Each field takes the builder value named beside it. The flags map across differing names:
     * hideClose comes from hasNegativeButton, hideSure from showCloseButton, and hideGap from
     * hasCheckbox. Any change on either side must keep this pairing.
     */
    CommonDialog(DialogBuilder builder) {
        super(builder.mContext);
        this.title = builder.title;
        this.content = builder.messageText;
        this.sureText = builder.positiveText;
        this.closeText = builder.negativeText;
        this.mCancelable = builder.mCancelable;
        this.cancelableOnTouchOutside = builder.cancelable;
        this.hideClose = builder.hasNegativeButton;
        this.hideSure = builder.showCloseButton;
        hideGap = builder.hasCheckbox;
        this.contentGravity = builder.gravity;
        this.positiveListener = builder.positiveListener;
        this.negativeListener = builder.negativeListener;
        this.cancelListener = builder.cancelListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_common;
    }

    @Override
    protected void initViews(View rootView) {
        TextView titleView = rootView.findViewById(R.id.lion_dlg_title);
        TextView contentView = ((TextView) rootView.findViewById(R.id.lion_dlg_content));
        TextView closeView = rootView.findViewById(R.id.lion_dlg_close);
        sureView = (TextView) rootView.findViewById(R.id.lion_dlg_sure);
        gapView = rootView.findViewById(R.id.lion_dlg_gap);
        // Hiding either button also hides the gap view, so the gap shows only when both buttons
        // are visible.
        if (hideClose) {
            closeView.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        }
        if (hideSure) {
            sureView.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        contentView.setGravity(contentGravity);
        // Content taps go through LinkTouchMethod. The transparent highlight keeps a tapped span
        // from being tinted.
        contentView.setMovementMethod(LinkTouchMethod.getInstance());
        contentView.setHighlightColor(getContext().getResources().getColor(R.color.lion_common_transparent));
        contentView.setText(content);
        closeView.setText(closeText);
        sureView.setText(sureText);
        // Cancel behaviour is applied here, when the views are built, rather than in the
        // constructor.
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        setOnCancelListener(cancelListener);
        closeView.setOnClickListener(new DialogButtonClickListener(this));
        sureView.setOnClickListener(new DialogButtonClickListener2(this));
    }

    /**
     * Only works after initViews, since sureView and gapView are null before then. Passing false
     * stores the flag but does not show the views again.
     */
    public void setHideSure(boolean hideSure) {
        this.hideSure = hideSure;
        if (hideSure) {
            sureView.setVisibility(View.GONE);
            gapView.setVisibility(View.GONE);
        }
    }

}
