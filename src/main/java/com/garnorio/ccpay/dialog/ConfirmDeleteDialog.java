/*
 * Asks the user to confirm removing one account, showing a fixed prompt followed by the account
 * name. DeleteSureListener runs the confirm listener and dismisses; DeleteCloseListener only
 * dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.pay.sdk.lion.R;

public class ConfirmDeleteDialog extends BaseDialog {
    /**
     * Must be non-null by the time initViews runs, since its accountName is read there.
     */
    private AccountBean account;
    /**
     * Runs on the sure button. It is not run on the close button.
     */
    View.OnClickListener confirmListener;

    public ConfirmDeleteDialog(Context context, AccountBean account) {
        super(context);
        this.account = account;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_apply_detete;
    }

    @Override
    protected void initViews(View rootView) {
        TextView contentView = (TextView) rootView.findViewById(R.id.lion_dlg_apply_delete_account);
        contentView.setText("是否注销账号" + account.accountName);
        TextView closeView = (TextView) rootView.findViewById(R.id.lion_dlg_close);
        closeView.setOnClickListener(new DeleteCloseListener(this));
        TextView sureView = (TextView) rootView.findViewById(R.id.lion_dlg_sure);
        sureView.setOnClickListener(new DeleteSureListener(this));
    }

    /**
     * Can be set even after the dialog is shown, because DeleteSureListener reads the field at
     * click time.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
