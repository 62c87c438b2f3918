/*
 * Runs the real-name anti-addiction screen in one of three states: already authenticated,
 * authentication in progress, or the entry form. State is read from a private copy of the SDK's
 * EntityAuthBean. initConfig must run first, because getLayoutId, getLoadingViewId,
 * initViews_BaseLoadingFragmentActivity and loadData all read the authBean and showAuth fields it
 * sets. When showAuth is false, loadData shows the loading view and posts
 * GetUserAuthProfileProtocol with a listener that holds this activity. Results from started
 * activities are handed to AuthResultHandler.
 */
package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.network.protocols.GetUserAuthProfileProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.AuthConfigUtils;
import com.garnorio.ccpay.utils.AuthResultHandler;
import com.garnorio.ccpay.widget.UserAuthAntiAddictSystemAuthingLayout;
import com.garnorio.ccpay.widget.UserAuthContentLayout;

/**
 * 防沉迷系统实名认证 包含未进行认证 已经认证 认证中 3种状态
 */
public class UserAntiAddictSystemActivity extends BaseLoadingFragmentActivity {

    /**
     * Found only when the entry form layout is inflated, and null otherwise.
     */
    UserAuthContentLayout mUserAuthContentLayout;

    // 认证中
    private UserAuthAntiAddictSystemAuthingLayout authingLayout;

    // 是否是修改实名认证
    private boolean isModifyAuth;

    /**
     * 认证实体
     */
    private EntityAuthBean authBean;
    /**
     * 是否显示认证
     */
    private boolean showAuth;

    @Override
    protected void initConfig() {
        super.initConfig();
        Intent intent = getIntent();
        // The "is_modify_auth" extra defaults to false when the intent lacks it.
        isModifyAuth = intent.getBooleanExtra("is_modify_auth", false);
        EntityAuthBean tempAuth = SDK.getInstance().getEntityAuthBean();
        if (tempAuth != null) {
            // authBean is a separate object, so setting its status below leaves the SDK's own bean
            // unchanged.
            authBean = new EntityAuthBean(tempAuth);
            if (isModifyAuth) {
                // In modify mode the copy's status becomes "no_auth" before getLayoutId and
                // getLoadingViewId test it.
                authBean.userAuthStatus = "no_auth";
            }
        }
        // 根据实体决定显不显示 认证的布局
        showAuth = authBean == null || authBean.showUserAuth();
    }

    @Override
    protected int getLayoutId() {
        // 已认证
        if (authBean != null && authBean.hasAuth()) {
            return R.layout.lion_layout_user_anti_addict_system_already;
        }
        if (authBean != null && authBean.isAuthing()) {
            return R.layout.lion_layout_user_anti_addict_system_authing;
        }
        return R.layout.lion_layout_user_anti_addict_system_content;
    }

    @Override
    protected int getLoadingViewId() {
        // Each id is the root of the layout that getLayoutId picks for the same branch.
        if (authBean != null && authBean.hasAuth()) {
            return R.id.lion_layout_user_anti_addict_system_already;
        }
        if (authBean != null && authBean.isAuthing()) {
            return R.id.lion_layout_user_anti_addict_system_authing;
        }
        // The entry form branch returns 0 instead of a view id.
        return 0;
    }

    @Override
    protected void initViews_BaseLoadingFragmentActivity() {
        // findViewById returns null for views missing from the chosen layout, which is why each
        // view below is null-checked.
        authingLayout = findViewById(R.id.lion_layout_user_anti_addict_system_authing);
        mUserAuthContentLayout = findViewById(R.id.lion_layout_user_anti_addict_system_content);
        if (authingLayout != null) {
            authingLayout.hidePhotoLayout();
        }
        if (mUserAuthContentLayout != null) {
            mUserAuthContentLayout.setSdkAuthenticationListener(new UserAntiAddictSystemAuthListener(this));
        }
        TextView submitView = findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        // The submit button exists only in the form layout, and it gets its listener only when
        // showAuth is true.
        if (showAuth && submitView != null) {
            submitView.setVisibility(showAuth ? View.VISIBLE : View.GONE);
            submitView.setOnClickListener(new UserAntiAddictSystemSubmitListener(this));
        }
        TextView authOverSea = findViewById(R.id.lion_layout_user_anti_addict_system_content_auth_overseas);
        if (showAuth && authOverSea != null) {
            // 根据是不是修改认证决定显示还是隐藏点击事件
            if (isModifyAuth) {
                authOverSea.setVisibility(View.GONE);
            } else {
                if (AuthConfigUtils.getInstance().isOverseasAuthHidden()) {
                    authOverSea.setVisibility(View.GONE);
                } else {
                    authOverSea.setVisibility(View.VISIBLE);
                }
            }
            // The click listener is attached only when the option ended up visible.
            if (authOverSea.getVisibility() == View.VISIBLE) {
                authOverSea.setOnClickListener(new UserAntiAddictSystemOverseasListener(this));
            }
        }
        ViewGroup modifyAuthLayout = findViewById(R.id.lion_layout_user_anti_addict_system_already_modify_auth);
        if (!showAuth && modifyAuthLayout != null) {
            // 认证后 allowChange为true 才修改实名认证 其它情况不允许修改
            modifyAuthLayout.setVisibility(SDK.getInstance().getEntityAuthBean().allowChange ? View.VISIBLE : View.GONE);
            if (modifyAuthLayout.getVisibility() == View.VISIBLE) {
                modifyAuthLayout.setOnClickListener(new UserAntiAddictSystemModifyAuthListener(this));
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(getString(R.string.lion_text_anti_addict_system_real_name));
    }

    @Override
    protected void release_BaseLoadingFragmentActivity() {
    }

    @Override
    public void onBackPressed() {
        // 点击返回 关闭按钮
        setResult(0);
        finish();
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // 已认证或认证中时 请求认证信息
        if (!showAuth) {
            showLoading();
            new GetUserAuthProfileProtocol(mContext, new UserAntiAddictSystemProfileListener(this)).postRequest();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to AuthResultHandler after the base handling.
        AuthResultHandler.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

}
