/*
 * A dialog for choosing how the hidden welfare entry comes back: by sensor or in this launch.
 * initViews appends a styled description to each option and sets its initial selection from
 * ZhuanfuPreferences. The option and button listeners work through the package-private view
 * fields. Only Sure calls WelfareHideListener.onHideConfirmed.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

public class WelfareHideDialog extends BaseDialog {

    /**
     * Package-private so that the option and Sure click listeners can read and set their
     * selection.
     */
    TextView sensorHideView;
    TextView launchHideView;
    WelfareHideListener listener;

    private TextView sureView;

    public WelfareHideDialog(Context context, WelfareHideListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_fw_hide;
    }

    @Override
    protected void initViews(View rootView) {
        sensorHideView = (TextView) rootView.findViewById(R.id.lion_dlg_fw_hide_sensor);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The newline places the description on the line below the option's existing text.
        ssb.append("\n");
        ssb.append(mContext.getResources().getString(R.string.lion_text_fw_hide_by_sensor));
        // The grey colour starts at index 4, so the newline and the string's first three
        // characters keep the default colour. The string needs at least three characters, or
        // setSpan throws.
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.lion_color_666666)),
                4, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Sets 12 dip text size on the whole appended part.
        ssb.setSpan(new AbsoluteSizeSpan(12, true),
                0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sensorHideView.append(ssb);
        // Initial state comes from preferences, so both options can start selected, since they are
        // read separately.
        sensorHideView.setSelected(ZhuanfuPreferences.getInstance().isShowHideBySensor());

        sensorHideView.setOnClickListener(new SensorHideClickListener(this));

        launchHideView = (TextView) rootView.findViewById(R.id.lion_dlg_fw_hide_this_launch);
        ssb = new SpannableStringBuilder();
        ssb.append("\n");
        ssb.append(mContext.getResources().getString(R.string.lion_text_fw_hide_in_this_launch));
        // Same styling as the sensor option: grey from index 4 and 12 dip over the whole part.
        ssb.setSpan(new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.lion_color_666666)),
                4, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(12, true),
                0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        launchHideView.append(ssb);
        launchHideView.setSelected(ZhuanfuPreferences.getInstance().isShowHideNotice());

        launchHideView.setOnClickListener(new LaunchHideClickListener(this));

        // Close dismisses the dialog without saving; Sure validates the choice and saves it.
        rootView.findViewById(R.id.lion_dlg_close).setOnClickListener(new HideDialogCloseClickListener(this));
        sureView = (TextView) rootView.findViewById(R.id.lion_dlg_sure);
        sureView.setOnClickListener(new HideDialogSureClickListener(this));
    }

}
