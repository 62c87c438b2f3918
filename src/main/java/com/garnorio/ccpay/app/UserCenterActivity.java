package com.garnorio.ccpay.app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.listener2.ProfileDispatcher;
import com.garnorio.ccpay.listener2.ProfileListener;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.protocols.UserProfileProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.AuthConfigUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccsdk.SdkUser;
import com.garnorio.pay.sdk.lion.R;

/**
 * 用户中心：头部显示头像、昵称、手机认证状态和版本，账号资料由 v3.sdk.profile 取得
 */
public class UserCenterActivity extends BaseTitleFragmentActivity implements ProfileListener {

    private ImageView avatarView;
    private TextView nickNameView;
    private TextView phoneView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_ccpay_my_center;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        initViews();
    }

    protected void initViews() {
        ProfileDispatcher.getInstance().addListener(this);
        avatarView = (ImageView) findViewById(R.id.lion_activity_ccpay_my_center_avatar);
        nickNameView = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_nick_name);
        phoneView = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_auth);
        findViewById(R.id.lion_activity_ccpay_my_center_change_account).setOnClickListener(
                new UserCenterChangeAccountListener(this));
        ((TextView) findViewById(R.id.lion_activity_ccpay_my_center_version)).setText(
                "v" + SDK.getInstance().getSdkVersionName());
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.lion_text_user_center);
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // 海外认证入口是否显示取决于 IP
        AuthConfigUtils.getInstance().checkChinaIp(context);
        new UserProfileProtocol(context, true, new EmptyRequestListener()).postRequest();
    }

    @Override
    public void onUserCenterProfile(AccountBean accountBean) {
        if (!isFinishing()) {
            showUserInfo(accountBean);
        }
    }

    protected void showUserInfo(AccountBean accountBean) {
        nickNameView.setText(TextUtils.isEmpty(accountBean.nickName) ? accountBean.account : accountBean.nickName);
        SdkUser user = SDK.getInstance().getSdkUser();
        if (user != null && !TextUtils.isEmpty(user.avatar)) {
            ImageLoaderUtils.displayImage(user.avatar, avatarView, ImageLoaderUtils.getIconOptions());
        }
        // 服务器给出的手机号记到 SDK 里，其他页面（修改手机、绑定入口）按它判断是否已绑定
        updatePhone(accountBean.phone, true);
    }

    /**
     * 显示手机认证状态，手机号中间四位隐藏
     *
     * @param changed 手机号刚被修改过，记到 SDK 里
     */
    protected void updatePhone(String phone, boolean changed) {
        if (changed) {
            SDK.getInstance().updatePhone(phone);
        }
        if (TextUtils.isEmpty(phone)) {
            phoneView.setText(R.string.lion_text_unbind);
        } else if (phone.length() == 11) {
            phoneView.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            phoneView.setText(phone);
        }
    }

    protected void releaseViews() {
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        ProfileDispatcher.getInstance().removeListener(this);
        releaseViews();
    }
}
