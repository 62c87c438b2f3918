/*
 * Dialog for editing a recharge account: it pre-fills an input field with the account given
 * through setAccount and binds a clear button to that field. Confirm sends the trimmed text to the
 * AccountInputListener and closes the dialog, while close simply dismisses it. The account and the
 * listener are read when the dialog is first created, so both should be set before the first show.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 修改账号对话框
 *
 */
public class ChangeAccountDialog extends BaseDialog {

    private String account;
    /**
     * Package-private so ChangeAccountConfirmListener can read it at click time; when it is null,
     * confirming does not close the dialog.
     */
    AccountInputListener listener;

    public ChangeAccountDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_chang_recharge_account;
    }

    /**
     * Read only in initViews, so a value set after the dialog is first shown does not reach the
     * input field.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setListener(AccountInputListener listener) {
        this.listener = listener;
    }

    /**
     * AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which stops the soft keyboard from
     * appearing for the EditText, so the flag is cleared here. Views are found on the dialog
     * itself, which works because content is already set.
     */
    @Override
    protected void initViews(View v) {
        // 允许弹出软键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView btnClose = (TextView) findViewById(R.id.lion_dlg_close);
        TextView btnSure = (TextView) findViewById(R.id.lion_dlg_sure);
        ImageView ivGetMore = (ImageView) findViewById(R.id.lion_dlg_iv_get_more);
        ImageView ivClear = (ImageView) findViewById(R.id.lion_dlg_iv_clear_input);
        EditText editInput = (EditText) findViewById(R.id.lion_dlg_edit_input_account);
        ivGetMore.setVisibility(View.GONE);
        InputViewUtils.bindClearButton(ivClear, editInput);
        InputViewUtils.bindVisibilityWatcher(ivClear, editInput);
        if (!TextUtils.isEmpty(account)) {
            editInput.setText(account);
            // Puts the cursor after the pre-filled text, so typing continues at the end; an empty
            // or null account leaves the field as laid out.
            editInput.setSelection(editInput.length(), editInput.length());
        }
        // 设置确定事件
        btnSure.setOnClickListener(new ChangeAccountConfirmListener(this, editInput));

        // 设置取消事件
        btnClose.setOnClickListener(new ChangeAccountCloseListener(this));
    }
}
