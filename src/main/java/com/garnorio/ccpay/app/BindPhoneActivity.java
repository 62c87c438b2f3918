package com.garnorio.ccpay.app;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.ui.AuthBindFragment;
import com.garnorio.ccpay.ui.BindPhoneFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 绑定手机：一键绑定本机号码，其他方式时用短信验证码绑定
 */
public class BindPhoneActivity extends BaseTitleFragmentActivity {

    /** 其他方式（短信验证码）绑定 */
    public static final String EXTRA_OTHER_WAY = "other_way";

    @Override
    protected void initData() {
        setTitle(R.string.lion_dlg_bind_phone);
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        LoadingFragment fragment = getIntent().getBooleanExtra(EXTRA_OTHER_WAY, false)
                ? new BindPhoneFragment() : new AuthBindFragment();
        fragment.setActivity(this);
        mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout, fragment).commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }
}
