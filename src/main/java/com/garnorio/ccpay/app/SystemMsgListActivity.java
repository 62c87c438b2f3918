package com.garnorio.ccpay.app;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.ui.SystemMsgFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 系统消息列表
 */
public class SystemMsgListActivity extends BaseTitleFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_system_msg_list;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_text_system_msg);
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        SystemMsgFragment fragment = new SystemMsgFragment();
        mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout, fragment).commit();
        fragment.setActivity(this);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }
}
