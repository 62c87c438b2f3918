/*
 * Asks for an SMS code to bind a phone to a given account. phone, accountInfo and listener are set
 * through the chained setters before the views are built, and initViews reads accountInfo
 * directly. The SecurityCode button is bound to the phone view. SwitchAccountSureListener checks
 * the typed code and passes phone, account id and code to the listener. Both close controls only
 * dismiss.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.BindPhoneInfo;
import com.garnorio.ccpay.listener.BindPhoneListener;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.view.SecurityCode;

/**
 * 填写验证码
 */
public class SwitchAccountDialog extends BaseDialog {

    BindPhoneListener listener;

    // 手机号
    String phone;
    // 账号信息
    BindPhoneInfo accountInfo;

    // 已充值用户名
    private TextView alreadyRechargeText;

    public SwitchAccountDialog(Context context) {
        super(context);
        // Not cancelable, so the back key does not close it.
        setCancelable(false);
    }

    public SwitchAccountDialog setAccountInfo(BindPhoneInfo accountInfo) {
        this.accountInfo = accountInfo;
        return this;
    }

    public SwitchAccountDialog setListener(BindPhoneListener listener) {
        this.listener = listener;
        return this;
    }

    public SwitchAccountDialog setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_switch_account;
    }

    @Override
    protected void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alreadyRechargeText = (TextView) view.findViewById(R.id.lion_dlg_account_already_recharge);

        // Shows the recharged note only when hasRecharged() is true and userName is not empty. For
        // example, a recharged account with an empty name hides it.
        if (accountInfo.hasRecharged() && !TextUtils.isEmpty(accountInfo.userName)) {
            alreadyRechargeText.setVisibility(View.VISIBLE);
            String showUserName = String.format(getContext().getString(R.string.lion_dlg_switch_account_already_recharge), accountInfo.userName);
            alreadyRechargeText.setText(showUserName);
        } else {
            alreadyRechargeText.setVisibility(View.GONE);
        }

        TextView phoneView = (TextView) view.findViewById(R.id.lion_dlg_phone);
        // An empty phone leaves the layout text in place, and this same view is bound to
        // SecurityCode below.
        if (!TextUtils.isEmpty(phone)) {
            phoneView.setText(phone);
        }

        // 获取验证码按钮
        SecurityCode showCodeButton = (SecurityCode) view.findViewById(R.id.lion_dlg_get_security);
        // Code requests use the API name v3.user.sendUpdatePhoneSms.
        showCodeButton.bindPhoneInput(phoneView).setSmsApi("v3.user.sendUpdatePhoneSms");
        LinearLayout codeLayout = (LinearLayout) view.findViewById(R.id.lion_dlg_input_security_code_ll);
        // 验证码
        EditText codeEdit = (EditText) view.findViewById(R.id.lion_dlg_input_security);

        InputViewUtils.applyDefaultTextColor((TextView) codeEdit);
        InputViewUtils.bindFocusBackground(codeEdit, codeLayout);

        TextView sureView = (TextView) view.findViewById(R.id.lion_dlg_sure);
        sureView.setText(R.string.lion_dlg_sure_bind);
        // The dialog keeps no field for the code input, so the EditText is passed to the listener
        // directly.
        sureView.setOnClickListener(new SwitchAccountSureListener(this, codeEdit));

        // 忽略
        view.findViewById(R.id.lion_dlg_switch_account_close).setOnClickListener(new SwitchAccountCloseListener(this));

        // Neither close control reaches the listener.
        view.findViewById(R.id.lion_dlg_close).setOnClickListener(new SwitchAccountDismissListener(this));
    }
}
