/*
 * Overseas version of the real-name anti-addiction screen. It uses the same initConfig rules: the
 * SDK bean is copied, its status is reset to "no_auth" in modify mode, and showAuth is true when
 * there is no bean or showUserAuth holds. getLayoutId and getLoadingViewId choose the overseas
 * already or content layout, or the shared in-progress layout. loadData requests the auth profile
 * only when the form is not shown.
 */
package com.garnorio.ccpay.app.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.network.protocols.GetUserAuthProfileProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.AuthResultHandler;
import com.garnorio.ccpay.widget.UserAuthAntiAddictSystemAuthingLayout;
import com.garnorio.ccpay.widget.UserAuthOverSeasAntiAddictSystemAlreadyLayout;
import com.garnorio.ccpay.widget.UserAuthOverSeasAntiAddictSystemLayout;

/**
 * 海外防沉迷系统
 */
public class UserOverSeasAntiAddictSystemActivity extends BaseLoadingFragmentActivity {

    /**
     * Non-null only when the overseas content layout is inflated.
     */
    UserAuthOverSeasAntiAddictSystemLayout overseasLayout;

    /**
     * 已经通过认证后显示的布局
     */
    UserAuthOverSeasAntiAddictSystemAlreadyLayout alreadyLayout;

    // 认证中显示的布局
    UserAuthAntiAddictSystemAuthingLayout authingLayout;

    /**
     * 认证实体
     */
    private EntityAuthBean authBean;
    /**
     * 是否显示认证
     */
    private boolean showAuth;

    // 是否是修改实名认证
    private boolean isModifyAuth;

    @Override
    protected void initConfig() {
        super.initConfig();
        Intent intent = getIntent();
        isModifyAuth = intent.getBooleanExtra("is_modify_auth", false);
        EntityAuthBean tempAuth = SDK.getInstance().getEntityAuthBean();
        if (tempAuth != null) {
            // The status change below affects only this copy, not the SDK's bean.
            authBean = new EntityAuthBean(tempAuth);
            if (isModifyAuth) {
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
            return R.layout.lion_layout_user_overseas_anti_addict_system_already;
        }
        if (authBean != null && authBean.isAuthing()) {
            // The in-progress layout and its id are the same ones the domestic screen uses.
            return R.layout.lion_layout_user_anti_addict_system_authing;
        }
        return R.layout.lion_layout_user_overseas_anti_addict_system_content;
    }

    @Override
    protected int getLoadingViewId() {
        if (authBean != null && authBean.hasAuth()) {
            return R.id.lion_layout_user_overseas_anti_addict_system_already;
        }
        if (authBean != null && authBean.isAuthing()) {
            return R.id.lion_layout_user_anti_addict_system_authing;
        }
        // The form branch returns 0 instead of a view id.
        return 0;
    }

    @Override
    protected void initViews_BaseLoadingFragmentActivity() {
        overseasLayout = findViewById(R.id.lion_layout_user_overseas_anti_addict_system_content);
        if (overseasLayout != null) {
            overseasLayout.setSdkAuthenticationListener(new UserOverSeasAntiAddictSystemAuthListener(this));
        }
        // The submit button id is the domestic form's id, so the overseas form layout must use
        // that same id for the listener to be attached.
        TextView submitView = findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        if (showAuth && submitView != null) {
            submitView.setOnClickListener(new UserOverSeasAntiAddictSystemSubmitListener(this));
        }

        // Each of these lookups yields null unless its layout was the one inflated.
        alreadyLayout = findViewById(R.id.lion_layout_user_overseas_anti_addict_system_already);

        authingLayout = findViewById(R.id.lion_layout_user_anti_addict_system_authing);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(getString(R.string.lion_text_anti_addict_system_real_name_overseas));
    }

    @Override
    protected void release_BaseLoadingFragmentActivity() {
    }


    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // 已认证或认证中时 发出网络请求获取认证信息
        if (!showAuth) {
            // Shows the loading view, then posts GetUserAuthProfileProtocol with a listener
            // holding this activity.
            showLoading();
            new GetUserAuthProfileProtocol(mContext, new UserOverSeasAntiAddictSystemProfileListener(this)).postRequest();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to AuthResultHandler after the base handling.
        AuthResultHandler.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
