/*
 * Authorization login dialog that shows a masked phone number, a slogan and consent text taken
 * from a FlashCheckResult, next to a privacy checkbox. The login button goes through
 * checkPrivacyAgreed, which either runs the login at once or asks for consent first. The login
 * then calls requestLogin or requestTokenLogin depending on loginByToken. Both show a loading
 * dialog and report through AuthLoginCallback or TokenLoginCallback to loginCallback. The
 * forgot-password, close and cancel actions go to the same callback.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.LoginCallback;
import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.network.protocols.ShanyanLoginProtocol;
import com.garnorio.ccpay.network.protocols.TokenLoginProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.shanyan.AuthNavigator;
import com.garnorio.ccpay.widget2.LinkTouchMethod;

/**
 * 闪验授权登录对话框
 */
public class ShanyanAuthDialog extends BaseDialog {

    private FlashCheckResult loginInfo;

    LoginCallback loginCallback;

    /**
     * Its selected state is the only record of consent. The checkbox click, the link span and
     * AgreePrivacyRunnable all change it.
     */
    View mPrivacyAgree;

    /**
     * When true, the login button sends the token request instead of the plain one.
     */
    boolean loginByToken;


    public ShanyanAuthDialog(Context context, FlashCheckResult loginInfo, boolean loginByToken, LoginCallback loginCallback) {
        super(context);
        this.loginInfo = loginInfo;
        this.loginCallback = loginCallback;
        this.loginByToken = loginByToken;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_local_sy_auth_login;
    }

    @Override
    protected void initViews(View contentView) {
        // A touch outside cannot close the dialog, and since onBackPressed is empty the back key
        // cannot either.
        setCanceledOnTouchOutside(false);
        TextView authTitle = contentView.findViewById(R.id.lion_dlg_title);
        authTitle.setText(mContext.getString(R.string.lion_shanyan_login_oauth));
        ImageView logo = contentView.findViewById(R.id.lion_dlg_sy_auth_logo);
        logo.setImageResource(R.drawable.lion_shanyan_logo);
        TextView phoneText = contentView.findViewById(R.id.lion_dlg_sy_auth_phone);
        if (!TextUtils.isEmpty(loginInfo.phone)) {
            // Keeps the first three characters and everything from index 7 on, so 12345678901
            // becomes 123****8901. The number needs at least seven characters for substring(7).
            phoneText.setText(loginInfo.phone.substring(0, 3) + "****" + loginInfo.phone.substring(7));
        }

        TextView sloganText = contentView.findViewById(R.id.lion_dlg_sy_auth_slogan);
        sloganText.setText(loginInfo.slogan);
        TextView authBtn = contentView.findViewById(R.id.lion_dlg_sy_auth_privacy);
        authBtn.setMovementMethod(LinkTouchMethod.getInstance());
        // A transparent highlight color means tapping the link leaves no colored background
        // behind.
        authBtn.setHighlightColor(getContext().getResources().getColor(R.color.lion_common_transparent));
        // Builds the consent text around a PrivacyLinkClickListener span, using the privacy name
        // and URL from loginInfo.
        CharSequence builder = InputViewUtils.buildConsentTextWithProduct(mContext, new PrivacyLinkClickListener(this), loginInfo.privacyName, loginInfo.privacyUrl);
        authBtn.setText(builder);

        mPrivacyAgree = contentView.findViewById(R.id.lion_dlg_sy_auth_privacy_check);
        mPrivacyAgree.setOnClickListener(new PrivacyCheckClickListener(this));

        View forgotPwd = contentView.findViewById(R.id.layout_actionbar_shanyan_forgot_pwd);
        forgotPwd.setOnClickListener(new ForgotPwdClickListener(this));
        //关闭按钮，默认隐藏
        View authClose = contentView.findViewById(R.id.layout_actionbar_shanyan_close);
        authClose.setVisibility(View.GONE);
        authClose.setOnClickListener(new AuthCloseClickListener(this));
        contentView.findViewById(R.id.lion_dlg_sy_auth_login_btn).setOnClickListener(new AuthLoginClickListener(this));
        setOnCancelListener(new AuthCancelListener(this));
    }

    /**
     * Empty override, so the back key neither closes the dialog nor reaches AuthCancelListener.
     */
    @Override
    public void onBackPressed() {

    }

    final void requestLogin() {
        // The loading dialog shown here is dismissed in the onFinish of the callback.
        DialogManager.getInstance().showLoading(mContext, mContext.getString(R.string.lion_dlg_logining), false);
        ShanyanLoginProtocol loginProtocol = new ShanyanLoginProtocol(mContext, new AuthLoginCallback(this));
        loginProtocol.postRequest();
    }

    final void requestTokenLogin() {
        DialogManager.getInstance().showLoading(mContext, mContext.getString(R.string.lion_dlg_logining), false);
        // Sends loginInfo.token with the request. The result goes to TokenLoginCallback.
        TokenLoginProtocol protocol = new TokenLoginProtocol(mContext, loginInfo.token, 4, new TokenLoginCallback(this));
        protocol.postRequest();
    }

    /**
     * If the box is already selected, onAgree runs at once on the calling thread. Otherwise
     * AgreePrivacyRunnable is passed to the privacy confirmation, and when it runs it ticks the
     * box before running onAgree.
     */
    final void checkPrivacyAgreed(Runnable onAgree) {
        if (!mPrivacyAgree.isSelected()) {
            AgreePrivacyRunnable mAgreePrivacyRunnable = new AgreePrivacyRunnable(this, onAgree);
            AuthNavigator.showPrivacyConfirm(mContext, mAgreePrivacyRunnable, null);
        } else {
            onAgree.run();
        }
    }


}
