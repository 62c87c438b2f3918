package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.ccpay.utils.UserInfoFactory;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

import java.util.List;

/**
 * 登录页保存账号的下拉列表：每行一个以前登录过的账号，点击后回填账号和密码
 */
public class MoreAccountLayout extends LinearLayout {

    private final List records;
    private OnAccountSelectListener listener;

    public MoreAccountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        records = UserInfoFactory.getInstance().loadLoginRecords(context);
        for (Object item : records) {
            LoginRecord record = (LoginRecord) item;
            TextView row = new TextView(context);
            row.setText(record.getUserName());
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(new AccountRowClickListener(this, record));
            addView(row);
        }
    }

    public boolean hasAccounts() {
        return !records.isEmpty();
    }

    /** 标出与输入框中相同的账号 */
    public void setCurrentAccount(String name) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            row.setSelected(((LoginRecord) records.get(i)).getUserName().equals(name));
        }
    }

    public void setOnItemSelectAction(OnAccountSelectListener listener) {
        this.listener = listener;
    }

    final void onRowClick(LoginRecord record) {
        if (listener != null) {
            // 记录里不存密码时，用登录时按账号存下的密码
            String password = record.getPassword();
            if (TextUtils.isEmpty(password)) {
                password = ZhuanfuPreferences.getInstance().getAccountPassword(record.getUserName());
            }
            listener.onAccountSelected(record.getUserName(), password);
        }
    }
}
