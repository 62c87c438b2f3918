package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.listener2.RemainTimeDispatcher;
import com.garnorio.ccpay.listener2.RemainTimeListener;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.pay.sdk.lion.R;

/**
 * 防沉迷剩余游戏时间的提示，显示期间随倒计时刷新
 */
public class RemainGameTimeDialog extends BaseDialog implements RemainTimeListener {

    DialogDismissListener mOnDialogDismissAction;
    private int surplusTime;
    private String template;
    private TextView contentView;

    public RemainGameTimeDialog(Activity activity) {
        super(activity);
    }

    public RemainGameTimeDialog setDismissAction(DialogDismissListener dismissAction) {
        mOnDialogDismissAction = dismissAction;
        return this;
    }

    public RemainGameTimeDialog setSurplusTime(int surplusTime) {
        this.surplusTime = surplusTime;
        return this;
    }

    public RemainGameTimeDialog setTemplate(String template) {
        this.template = template;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_remain_game_time;
    }

    @Override
    protected void initViews(View view) {
        contentView = (TextView) view.findViewById(R.id.lion_dlg_content);
        contentView.setText(SyncGameTimeHelper.formatRemainTimeMessage(template, surplusTime));
        view.findViewById(R.id.lion_dlg_sure).setOnClickListener(new DismissClickListener(this));
        setOnCancelListener(new CancelListener(this));
        setOnDismissListener(new DismissListener(this));
        RemainTimeDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onRemainGameTimeCountDown(int remainSeconds) {
        surplusTime = remainSeconds;
        if (contentView != null) {
            contentView.setText(SyncGameTimeHelper.formatRemainTimeMessage(template, remainSeconds));
        }
    }
}
