/*
 * Shows an activity prompt built from an ActivityMsgInfo. The caller must pass it to
 * setActivityBean before the views are built, because initViews reads its fields directly. The
 * content area shows either the summary text or a loaded image with an optional caption. The
 * joined flag picks the labels of both buttons. The buttons go to DialogActionListener and
 * SubmitClickListener, cancelling goes to DismissCancelListener, and dismiss drops the bean.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ActivityMsgInfo;
import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 有活动的时候提示
 */
public class ActivityDialog extends BaseDialog {

    ActivityMsgInfo activityBean;

    DialogDismissListener mOnDialogDismissAction;

    public ActivityDialog(Context context) {
        super(context);

    }

    /**
     * Returns this so the setter can be chained on a newly built dialog.
     */
    public ActivityDialog setOnDialogDismissAction(DialogDismissListener dismissAction) {
        mOnDialogDismissAction = dismissAction;
        return this;
    }

    public void setActivityBean(ActivityMsgInfo activityBean) {
        this.activityBean = activityBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_activity;
    }

    @Override
    protected void initViews(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.lion_dlg_title);

        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(activityBean.title)) {
            titleView.setText(activityBean.title);
        }

        TextView text = (TextView) view.findViewById(R.id.lion_dlg_activity_content);

        ImageView showImg = (ImageView) view.findViewById(R.id.lion_dlg_activity_img);

        TextView activityDesc = (TextView) view.findViewById(R.id.lion_dlg_activity_desc);

        // With no image URL only the summary is shown. Otherwise the image and, if present, its
        // caption are shown, and the text view keeps its layout visibility.
        if (TextUtils.isEmpty(activityBean.imageUrl)) {
            text.setText(activityBean.summary);
            text.setVisibility(View.VISIBLE);
            showImg.setVisibility(View.GONE);
            activityDesc.setVisibility(View.GONE);
        } else {
            ImageLoaderUtils.displayImage(activityBean.imageUrl, showImg
                    , ImageLoaderUtils.getDisplayOptions());
            showImg.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(activityBean.imageDesc)) {
                activityDesc.setVisibility(View.VISIBLE);
                activityDesc.setText(activityBean.imageDesc);
            } else {
                activityDesc.setVisibility(View.GONE);
            }
        }


        TextView acceptBtn = (TextView) view.findViewById(R.id.lion_dlg_sure);
        // joined=true gives the pair lion_dlg_activity_1 and _3, and false gives _2 and _4.
        if (activityBean.joined) {
            acceptBtn.setText(R.string.lion_dlg_activity_1);
        } else {
            acceptBtn.setText(R.string.lion_dlg_activity_2);
        }
        acceptBtn.setOnClickListener(new DialogActionListener(this));

        TextView giveUpBtn = (TextView) view.findViewById(R.id.lion_dlg_close);
        if (activityBean.joined) {
            giveUpBtn.setText(R.string.lion_dlg_activity_3);
        } else {
            giveUpBtn.setText(R.string.lion_dlg_activity_4);
        }
        giveUpBtn.setOnClickListener(new SubmitClickListener(this));

        setOnCancelListener(new DismissCancelListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss, so a reused dialog needs a new bean before initViews runs
        // again.
        this.activityBean = null;
    }

}
