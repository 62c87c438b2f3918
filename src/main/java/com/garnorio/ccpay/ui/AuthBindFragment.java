/*
 * Screen for binding a phone number that was fetched earlier: it shows the number masked, protocol
 * text with three links, a privacy checkbox, a bind button and an entry to other binding methods.
 * Its click handlers and callbacks live in separate classes and share state through the
 * package-visible authorized flag and privacyCheck view. Binding first goes through
 * ensurePrivacyAccepted. Without a ticked checkbox a confirmation is shown and only its accept
 * path runs the bind request; with the box ticked, the request is posted to the SDK handler
 * straight away. BindRequestRunnable and BindResponseCallback carry out the request and handle its
 * outcome.
 */
package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.sdk.CCPaySdkOL;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.prefs.ShanyanPreferences;
import com.garnorio.ccpay.utils.shanyan.AuthNavigator;
import com.garnorio.ccpay.widget.LinkTextBuilder;
import com.garnorio.ccpay.widget2.LinkTouchMethod;

public class AuthBindFragment extends LoadingFragment {
    /**
     * Read only in initViews, so setBindTitle must be called before the views are built; a null or
     * empty title shows the default bind tip.
     */
    private String bindTitle;
    /**
     * Mirrors privacyCheck's selected state; PrivacyCheckClickListener and AuthorizedRunnable both
     * set it.
     */
    boolean authorized;
    ImageView privacyCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_sy_auth_bind;
    }

    @Override
    protected void initViews(View rootView) {
        String phone = ShanyanPreferences.getInstance().getBindPhone();
        /**通道号*/
        ShanyanPreferences.getInstance().getBindPhoneOperator();
        /** 协议名称 */
        String protocolName = ShanyanPreferences.getInstance().getBindProtocolName();
        /** 协议描述 */
        String protocolDesc = ShanyanPreferences.getInstance().getBindProtocolDesc();
        /** 隐私协议链接 */
        String privacyUrl = ShanyanPreferences.getInstance().getBindProtocolUrl();
        TextView textView = (TextView) rootView.findViewById(R.id.fragment_sy_auth_bind_phone);
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on, so "13812345678"
            // becomes "138****5678"; the number must have at least seven characters.
            textView.setText(phone.substring(0,3) + "****" + phone.substring(7));
        }
        TextView tv_title = (TextView) rootView.findViewById(R.id.fragment_sy_auth_bind_title);
        if (!TextUtils.isEmpty(bindTitle)) {
            tv_title.setText(bindTitle);
        } else {
            tv_title.setText(getString(R.string.lion_bind_phone_tips));
        }
        TextView servieText = (TextView) rootView.findViewById(R.id.fragment_sy_auth_bind_service);
        servieText.setText(protocolDesc);
        privacyCheck = (ImageView) rootView.findViewById(R.id.fragment_sy_auth_bind_privacy_check);
        privacyCheck.setOnClickListener(new PrivacyCheckClickListener(this));
        TextView privacyText = (TextView) rootView.findViewById(R.id.fragment_sy_auth_bind_privacy);
        privacyText.setMovementMethod(LinkTouchMethod.getInstance());
        privacyText.setHighlightColor(activity.getResources().getColor(R.color.lion_common_transparent));
        // The protocol name and its URL go to PrivacyPolicyLink, followed by the fixed
        // user-agreement and privacy-policy links.
        CharSequence spannableString = LinkTextBuilder.build(protocolName
                , new PrivacyPolicyLink(this ,protocolName,privacyUrl)
                , new UserAgreementLink(this)
                , new PrivacyPolicyLinkAlt(this)
        );
        privacyText.setText(spannableString);

        //其他方式登录
        View viewOtherWay = rootView.findViewById(R.id.fragment_sy_auth_bind_other_way);
        viewOtherWay.setOnClickListener(new OtherWayClickListener(this));

        //绑定
        View bindBtnView = rootView.findViewById(R.id.fragment_sy_auth_bind_btn);
        bindBtnView.setOnClickListener(new BindClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void releaseContent() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 绑定手机号
     */
    public void bindPhone() {
        ensurePrivacyAccepted(new BindRequestRunnable(this));
    }

    public boolean ensurePrivacyAccepted(Runnable next) {
        // The return value reflects the state at call time, so it is false whenever the
        // confirmation is shown, even if the user accepts it afterwards. Declining runs
        // NoopRunnable and leaves authorized false.
        if (!authorized) {
            AuthNavigator.confirmPrivacy(activity, new AuthorizedRunnable(this, next), new NoopRunnable(this));
        } else {
            if (next != null) {
                // next is posted to the SDK handler rather than run inline, the same way the
                // accept path in AuthorizedRunnable runs it.
                HandlerUtils.postRunnable(CCPaySdkOL.getHandler(), next);
            }
        }
        return authorized;
    }

    public void setBindTitle(String bindTitle) {
        this.bindTitle = bindTitle;
    }

}
