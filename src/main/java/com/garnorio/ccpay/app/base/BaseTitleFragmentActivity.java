package com.garnorio.ccpay.app.base;

import android.view.View;
import android.widget.LinearLayout;

import com.garnorio.ccpay.widget.actionbar.ActionbarBasicAction;
import com.garnorio.ccpay.widget.actionbar.ActionbarNormalLayout;
import com.garnorio.pay.sdk.lion.R;

/**
 * 带标题栏的Activity：标题栏在上，子类布局在下
 */
public abstract class BaseTitleFragmentActivity extends BaseDlgLoadingFragmentActivity
        implements ActionbarBasicAction {

    protected ActionbarNormalLayout mActionbarLayout;

    @Override
    protected View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mActionbarLayout = (ActionbarNormalLayout) getLayoutInflater().inflate(
                R.layout.lion_layout_actionbar_normal, root, false);
        mActionbarLayout.setActionbarBasicAction(this);
        root.addView(mActionbarLayout);
        View content = super.createContentView();
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initViews_BaseFragmentActivity() {
        addActionbarMenus();
        initViews_BaseTitleFragmentActivity();
    }

    /**
     * 添加标题栏右侧菜单，子类用{@link #addMenuItem(View)}
     */
    public void addActionbarMenus() {

    }

    public void addMenuItem(View menuItem) {
        if (mActionbarLayout != null) {
            mActionbarLayout.addMenuItem(menuItem);
        }
    }

    public void setActionBarLayoutVisibility(int visibility) {
        if (mActionbarLayout != null) {
            mActionbarLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mActionbarLayout != null) {
            mActionbarLayout.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getText(titleId));
    }

    @Override
    public void onMenuAction(int itemId) {

    }

    /**
     * 标题栏返回键
     */
    @Override
    public void onCloseAction() {
        finish();
    }

    @Override
    protected void release_BaseDlgLoadingFragmentActivity() {
        release_BaseTitleFragmentActivity();
        if (mActionbarLayout != null) {
            mActionbarLayout.setActionbarBasicAction(null);
            mActionbarLayout = null;
        }
    }

    protected abstract void initViews_BaseTitleFragmentActivity();

    protected abstract void release_BaseTitleFragmentActivity();
}
