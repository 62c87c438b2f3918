package com.garnorio.ccpay.app;

import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.pay.sdk.lion.R;

/**
 * 申请注销账号：填写原因、注册来源、最近三笔充值和联系手机，确认后提交
 */
public class ApplyDeleteActivity extends BaseTitleFragmentActivity {

    AccountBean userBean;
    EditText reasonView;
    TextView fromCcView, fromGameView;
    EditText[] feeViews;
    EditText contactPhoneView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_ccpay_apply_delete;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        userBean = (AccountBean) getIntent().getSerializableExtra("EXTRA_NAME_USER");
        ((TextView) findViewById(R.id.lion_activity_cancel_account_account)).setText(userBean.account);
        reasonView = (EditText) findViewById(R.id.lion_activity_cancel_account_apply_reason);
        fromCcView = (TextView) findViewById(R.id.lion_activity_cancel_account_from_cc);
        fromGameView = (TextView) findViewById(R.id.lion_activity_cancel_account_from_game);
        ApplyDeleteFromListener fromListener = new ApplyDeleteFromListener(this);
        fromCcView.setOnClickListener(fromListener);
        fromGameView.setOnClickListener(fromListener);
        fromGameView.setSelected(true);
        feeViews = new EditText[]{(EditText) findViewById(R.id.lion_activity_cancel_account_fee_1),
                (EditText) findViewById(R.id.lion_activity_cancel_account_fee_2),
                (EditText) findViewById(R.id.lion_activity_cancel_account_fee_3)};
        ((TextView) findViewById(R.id.lion_activity_cancel_account_binding_phone)).setText(userBean.phone);
        contactPhoneView = (EditText) findViewById(R.id.lion_activity_cancel_account_sms_phone);
        findViewById(R.id.lion_activity_cancel_account_example).setOnClickListener(new ApplyDeleteExampleListener(this));
        findViewById(R.id.lion_activity_cancel_account_apply).setOnClickListener(new ApplyDeleteSubmitListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.lion_text_user_apply_delete);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }
}
