/*
 * Shows one rebate activity: its title, HTML content, charge limit, activity period, claim method
 * and claim time, plus a claim button whose label and action depend on the activity. Call
 * setRebate before the views are built, because initViews binds whatever rebate is held at that
 * moment. A null rebate leaves the views as the layout defines them. The button opens the
 * application screen for apply types 1 and 2, contacts customer service for type 3, and is hidden
 * for any other type.
 */
package com.garnorio.ccpay.rebate;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.utils.ButtonStyleUtils;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 返利活动详情
 */
public class RebateDetailFragment extends LoadingFragment{
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 内容
     */
    private TextView contentView;
    /**
     * 充值限制信息
     */
    private TextView limitChargeView;
    /**
     * 活动时间
     */
    private TextView activityTimeView;
    /**
     * 领取方式
     */
    private TextView takeWayView;
    /**
     * 领取时间限制
     */
    private TextView takeTimeView;

    /**
     * 活动
     */
    ActivityInfo rebate;
    /**
     * 申请返利按钮
     */
    private TextView applyButton;
    /**
     * 返利按钮的布局
     */
    private ViewGroup applyLayout;

    /**
     * 设置要显示的活动信息
     */
    public void setRebate(ActivityInfo rebate) {
        this.rebate = rebate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_game_rebate_detail;
    }

    @Override
    protected void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.fragment_game_rebate_detail_title);
        contentView = (TextView) view.findViewById(R.id.fragment_game_rebate_detail_content);
        limitChargeView = (TextView) view.findViewById(R.id.fragment_game_rebate_detail_limit_charge);
        activityTimeView = (TextView) view.findViewById(R.id.fragment_game_rebate_detail_activity_time);
        takeWayView = (TextView) view.findViewById(R.id.fragment_game_rebate_detail_take_way);
        takeTimeView = (TextView) view.findViewById(R.id.fragment_game_rebate_detail_take_time);
        applyButton = (TextView) view.findViewById(R.id.fragment_game_rebate_detail_get);
        applyLayout = (ViewGroup) view.findViewById(R.id.fragment_game_rebate_detail_get_layout);
        // Binding happens only here, so a rebate set after the views exist is not shown until
        // initViews runs again.
        bindRebate(rebate);
    }

    /**
     * 设置活动信息
     */
    private void bindRebate(ActivityInfo rebate) {
        if (rebate == null) {
            return;
        }
        titleView.setText(rebate.title);
        // The content and the formatted charge-limit and take-time strings are parsed as HTML, so
        // any markup in them is rendered rather than shown as raw text.
        contentView.setText(Html.fromHtml(rebate.content));
        limitChargeView.setText(Html.fromHtml(context.getResources().getString(
                R.string.lion_text_rebate_limit_charge, rebate.limitCharge)));
        // A forever activity shows a fixed label instead of a start-end range. The visibility rule
        // below still hides this row unless both times are positive.
        if (!this.rebate.isForever()) {
            activityTimeView.setText(String.format(
                    context.getResources().getString(R.string.lion_text_rebate_activity_time),
                    DateUtils.formatDate(rebate.startTime),
                    DateUtils.formatDate(rebate.endTime)));
        } else {
            activityTimeView.setText(context.getResources().getString(R.string.lion_text_rebate_activity_forever));
        }
        takeWayView.setText(String.format(
                context.getResources().getString(R.string.lion_text_rebate_activity_take_way),
                rebate.takeWay));
        takeTimeView.setText(Html.fromHtml(context.getResources().getString(
                R.string.lion_text_rebate_limit_take_time, rebate.takeTime)));
        // Each optional row is hidden when its value is missing: a charge limit of zero or less,
        // either time not positive, or empty claim-method or claim-time text.
        limitChargeView.setVisibility(rebate.limitCharge > 0 ? View.VISIBLE : View.GONE);
        activityTimeView.setVisibility((rebate.startTime > 0 && rebate.endTime > 0) ? View.VISIBLE : View.GONE);
        takeWayView.setVisibility(!TextUtils.isEmpty(rebate.takeWay) ? View.VISIBLE : View.GONE);
        takeTimeView.setVisibility(!TextUtils.isEmpty(rebate.takeTime) ? View.VISIBLE : View.GONE);
        // Apply type 0 hides the button and its layout. The status branch below still runs and may
        // restyle or relabel the hidden button.
        if (rebate.applyType == 0) {
            applyButton.setVisibility(View.GONE);
            applyLayout.setVisibility(View.GONE);
        }
        // Statuses 0 and 2 disable the button with a fixed label, and only status 1 wires an
        // action. Any other status leaves the button as the layout defines it.
        if (rebate.status == 0) {
            ButtonStyleUtils.setDisabledStyle(applyButton, context);
            applyButton.setText("未开启");
            applyButton.setEnabled(false);
        } else if (rebate.status == 1) {
            bindActionButton();
        } else if (rebate.status == 2) {
            ButtonStyleUtils.setDisabledStyle(applyButton, context);
            applyButton.setEnabled(false);
            applyButton.setText("已结束");
        }
    }

    /**
     * 绑定领取按钮
     */
    private void bindActionButton() {
        // Types 1 and 2 share the apply flow; the apply screen receives the whole rebate rather
        // than the type.
        if (rebate.applyType == 2 || rebate.applyType == 1) {
            applyButton.setText(R.string.lion_text_apply_rebate);
            applyButton.setOnClickListener(new ApplyRebateClickListener(this));
        } else if (rebate.applyType == 3) {
            applyButton.setText(R.string.lion_text_customer_rebate);
            applyButton.setOnClickListener(new ContactServiceClickListener(this));
        } else {
            // Any other type, including 0, hides both the button and its layout.
            applyButton.setVisibility(View.GONE);
            applyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void releaseContent() {

    }
}
