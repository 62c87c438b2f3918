package com.garnorio.ccpay.app.user;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.ChangeLogBean;
import com.garnorio.ccpay.utils.DateUtils2;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 零钱明细详情: 金额, 类型, 时间
 */
public class MyWalletChangeLogDetailActivity extends BaseTitleFragmentActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_change_log_detail;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }

    @Override
    protected void initData() {
        setTitle(R.string.lion_text_user_change_log_detail);
        ChangeLogBean bean = (ChangeLogBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.lion_activity_change_log_detail_value))
                .setText(getString(R.string.lion_text_user_wallet_balance_money, String.valueOf(bean.amount)));
        ViewGroup content = (ViewGroup) findViewById(R.id.lion_activity_change_log_detail_content);
        addItem(content, R.string.lion_text_user_change_log_detail_1, bean.typeName);
        addItem(content, R.string.lion_text_user_change_log_detail_2, DateUtils2.formatDate(bean.time));
    }

    private void addItem(ViewGroup content, int titleId, String value) {
        ViewGroup item = (ViewGroup) LayoutUtils.inflate(mContext, R.layout.lion_activity_change_log_detail_item);
        ((TextView) item.findViewById(R.id.lion_activity_change_log_detail_item_title)).setText(titleId);
        ((TextView) item.findViewById(R.id.lion_activity_change_log_detail_item_value)).setText(value);
        content.addView(item);
    }
}
