/*
 * Builds the change-password dialog: three password fields (current, new and repeat), each paired
 * with a toggle image and its enclosing layout, plus submit, close and forgot-password actions.
 * The submit listener reads the package-private inputs and callback directly, and initViews looks
 * those inputs up in the given view. Close only dismisses and never reaches the callback.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputUtils;

public class UpdatePasswordDialog extends BaseDialog {

    @Override
    public void initViews(View view) {
        // Clearing this window flag lets the dialog's edit fields work with the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // 原密码
        oldPwdLayout = (LinearLayout) view.findViewById(R.id.lion_dlg_input_old_pwd_layout);
        oldPwdInput = (EditText) view.findViewById(R.id.lion_dlg_input_old_pwd);
        View scanImg = view.findViewById(R.id.lion_dlg_input_scan_old_pwd);
        // The same three helper calls repeat for each field, tying the input to its toggle image
        // and to its enclosing layout.
        InputUtils.bindPasswordToggle(scanImg, oldPwdInput);
        InputUtils.setupInput((TextView) oldPwdInput);
        InputUtils.bindInputLayout(oldPwdInput, oldPwdLayout);

        // 新密码
        newPwdLayout = (LinearLayout) view.findViewById(R.id.lion_dlg_input_new_pwd_layout);
        newPwdInput = (EditText) view.findViewById(R.id.lion_dlg_input_new_pwd);
        ImageView scanImg2 = (ImageView) view.findViewById(R.id.lion_dlg_input_scan_new_pwd);
        InputUtils.bindPasswordToggle(scanImg2, newPwdInput);
        InputUtils.setupInput((TextView) newPwdInput);
        InputUtils.bindInputLayout(newPwdInput, newPwdLayout);

        // 确认密码
        secondPwdLayout = (LinearLayout) view.findViewById(R.id.lion_dlg_input_second_pwd_layout);
        secondPwdInput = (EditText) view.findViewById(R.id.lion_dlg_input_second_pwd);
        ImageView scanImg3 = (ImageView) view.findViewById(R.id.lion_dlg_input_scan_second);
        InputUtils.bindPasswordToggle(scanImg3, secondPwdInput);
        InputUtils.setupInput((TextView) secondPwdInput);
        InputUtils.bindInputLayout(secondPwdInput, secondPwdLayout);

        // 提交按钮
        view.findViewById(R.id.lion_dlg_sure).setOnClickListener(new PasswordSubmitListener(this));

        // 关闭按钮
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new UpdatePasswordCloseListener(this));

        // 忘记密码
        TextView forgetPwd = (TextView) view.findViewById(R.id.lion_dlg_update_password_forgot);
        // 加下划线
        forgetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPwd.getPaint().setAntiAlias(true);// 抗锯齿
        // Opens a separate forgot-password dialog; this one is not dismissed.
        forgetPwd.setOnClickListener(new ForgotPasswordListener2(this));

        // 温馨提示:
        TextView noticeTv = (TextView) view.findViewById(R.id.lion_dlg_input_notice);
        // append keeps any text the layout already gives the notice and adds the logout tip after
        // it.
        noticeTv.append(getContext().getResources().getString(R.string.lion_text_reset_password_logout_tip));
    }

    private LinearLayout newPwdLayout;

    private LinearLayout oldPwdLayout;

    private LinearLayout secondPwdLayout;

    /**
     * Returns this so the callback can be chained right after construction.
     */
    public UpdatePasswordDialog setCallback(PasswordUpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Read directly by the submit listener; if it is left null, submit still validates but sends
     * nothing.
     */
    PasswordUpdateCallback callback;

    public UpdatePasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_password;
    }

    /**
     * Package-private so the submit listener can read and refocus it.
     */
    EditText oldPwdInput;

    EditText newPwdInput;

    EditText secondPwdInput;
}
