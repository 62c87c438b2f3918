/*
 * Shows the phone-binding screen: a title, a phone field, a code field with a code-request widget,
 * and a bind button. BindClickListener2 validates the fields and calls bindPhone, which posts
 * UpdatePhoneProtocol with a BindPhoneCallback. On success that callback stores the phone, closes
 * the auth activity through finishAuth and finishes the host activity. When the view is destroyed
 * for a logged-in user, the fragment tells VisibilityDispatcher whether SDK now holds a phone.
 */
package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.listener2.VisibilityDispatcher;
import com.garnorio.ccpay.network.protocols.UpdatePhoneProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;
import com.garnorio.ccpay.widget.InputLayout;
import com.garnorio.ccpay.widget.SecurityCodeForUpdatePhoneView;

/**
 * 绑定手机号界面
 */
public class BindPhoneFragment extends LoadingFragment implements
        View.OnFocusChangeListener {

    private TextView bindTitle;

    private InputLayout phoneLayout;
    /**
     * Package-private so that BindClickListener2 can read and validate it.
     */
    EditText inputPhone;
    private InputLayout securityCodeLayout;
    /**
     * Package-private for BindClickListener2, which checks it only after the phone field passes.
     */
    EditText inputSecurityCode;

    private SecurityCodeForUpdatePhoneView securityCodeView;

    /**
     * 需要显示的标题内容
     */
    private String tips;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_bind_phone_qr_code;
    }

    @Override
    protected void initViews(View mainView) {
        bindTitle = (TextView) mainView.findViewById(R.id.fragment_bind_phone_qr_code_bind_title);
        // tips is read only here, so setTips must be called before the view is built; a later call
        // leaves the title unchanged. Null or empty tips fall back to the default binding prompt.
        if (!TextUtils.isEmpty(tips)) {
            bindTitle.setText(tips);
        } else {
            bindTitle.setText(getString(R.string.lion_dlg_login_bind_phone_tips));
        }

        phoneLayout = (InputLayout) mainView.findViewById(R.id.fragment_bind_phone_qr_code_input_phone_layout);
        securityCodeLayout = (InputLayout) mainView.findViewById(R.id.fragment_bind_phone_qr_code_input_security_code_layout);

        inputPhone = (EditText) mainView.findViewById(R.id.fragment_bind_phone_qr_code_input_phone);
        inputSecurityCode = (EditText) mainView.findViewById(R.id.fragment_bind_phone_qr_code_input_security_code);

        //监听焦点变化
        inputPhone.setOnFocusChangeListener(this);
        // Both fields share this fragment as their focus listener, and onFocusChange tells them
        // apart by identity.
        inputSecurityCode.setOnFocusChangeListener(this);

        securityCodeView = (SecurityCodeForUpdatePhoneView) mainView.findViewById(R.id.fragment_bind_phone_qr_code_input_get_security_code);
        securityCodeView.setPhoneEt(inputPhone);
        securityCodeView.setNext(true);


        int defaultColor = getResources().getColor(R.color.lion_common_black);
        InputViewUtils.bindTextColorWatcher(inputPhone, defaultColor);
        InputViewUtils.bindTextColorWatcher(inputSecurityCode, defaultColor);

        //游标设置到文本末尾
        Selection.setSelection(inputPhone.getEditableText(), inputPhone.length());

        View btnBind = mainView.findViewById(R.id.fragment_bind_phone_qr_code_bind_btn);
        // Each view build creates a new listener that holds this fragment and reads its two
        // fields.
        btnBind.setOnClickListener(new BindClickListener2(this));
    }

    /**
     * 发送绑定手机请求
     *
     * @param phone        手机号码
     * @param securityCode 验证码
     */
    final void bindPhone(String phone, String securityCode) {
        // The callback is given the phone so it stores the number that was submitted, even if the
        // field changes while the request runs.
        UpdatePhoneProtocol updatePhoneRequest = new UpdatePhoneProtocol(activity, "", "", phone, securityCode, new BindPhoneCallback(this, phone));
        updatePhoneRequest.postRequest();
    }

    /**
     * 销毁授权activity
     */
    final void finishAuth() {
        ShanyanHelper.getInstance().finishAuthActivity();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void releaseContent() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each field forwards its focus change to its own InputLayout; any other view is ignored.
        if (view == inputPhone) {
            LogUtils.log("BindPhoneQrCodeFragment", "onFocusChange mInputPhone hasFocus:" + hasFocus);
            phoneLayout.onFocusChange(view, hasFocus);
        } else if (view == inputSecurityCode) {
            LogUtils.log("BindPhoneQrCodeFragment", "onFocusChange mInputSecurityCode hasFocus:" + hasFocus);
            securityCodeLayout.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only a logged-in user is reported. The flag is true when SDK holds a non-empty phone,
        // which after a successful bind is the number BindPhoneCallback just stored.
        if (SDK.getInstance().isLogin()) {
            VisibilityDispatcher.getInstance().onVisibilityChanged(!TextUtils.isEmpty(SDK.getInstance().getPhone()));
        }
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
