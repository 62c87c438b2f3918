package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.listener2.RemainTimeDispatcher;
import com.garnorio.ccpay.listener2.RemainTimeListener;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.pay.sdk.lion.R;

/**
 * 剩余游戏时间提示：按服务器给的模板显示剩余时间，并随倒计时更新
 */
public class RemainGameTimeDialog extends BaseDialog implements RemainTimeListener {

    DialogDismissListener mOnDialogDismissAction;
    private int surplusTime;
    private String template;
    private TextView contentView;

    public RemainGameTimeDialog(Activity activity) {
        super(activity);
    }

    /**
     * The caller's dismiss listener runs whenever the dialog goes away: button, cancel or dismiss.
     */
    public RemainGameTimeDialog setDismissAction(DialogInterface.OnDismissListener action) {
        mOnDialogDismissAction = () -> action.onDismiss(this);
        return this;
    }

    public RemainGameTimeDialog setSurplusTime(int seconds) {
        surplusTime = seconds;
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
        onRemainGameTimeCountDown(surplusTime);
        view.findViewById(R.id.lion_dlg_sure).setOnClickListener(new DismissClickListener(this));
        setOnCancelListener(new CancelListener(this));
        setOnDismissListener(new DismissListener(this));
        RemainTimeDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onRemainGameTimeCountDown(int remainSeconds) {
        String time = SyncGameTimeHelper.formatMinutesSeconds(remainSeconds);
        // The template carries one %s for the time; without it the time follows the text.
        contentView.setText(template != null && template.contains("%s") ? String.format(template, time) : template + time);
    }
}
