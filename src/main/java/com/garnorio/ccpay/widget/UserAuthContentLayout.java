package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.network.protocols.AddAuthProtocol;
import com.garnorio.ccsdk.AuthenticationListener;

/**
 * 实名认证填写资料页面（国内），防沉迷系统和实名认证弹窗共用。
 */
public class UserAuthContentLayout extends LinearLayout {

    /**
     * 身份证号码前17位的加权因子。
     */
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 加权和对11取余后对应的校验码。
     */
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    // 姓名、身份证号码和它们的错误提示
    protected EditText nameEt, cardEt;
    protected TextView nameErrorView, cardErrorView;
    protected TextView submitButton;
    // 认证结果的回调；防沉迷页面认证后关闭页面
    protected AuthenticationListener sdkAuthListener;
    protected boolean needFinishActivity = true;

    public UserAuthContentLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public void setSdkAuthenticationListener(AuthenticationListener sdkAuthListener) {
        this.sdkAuthListener = sdkAuthListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameEt = (EditText) findViewById(R.id.lion_layout_user_anti_addict_system_content_name);
        cardEt = (EditText) findViewById(R.id.lion_layout_user_anti_addict_system_content_card);
        nameErrorView = (TextView) findViewById(R.id.lion_layout_user_anti_addict_system_content_name_error);
        cardErrorView = (TextView) findViewById(R.id.lion_layout_user_anti_addict_system_content_card_error);
        submitButton = (TextView) findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
    }

    /**
     * 先检查姓名，再检查身份证号码，第一个不通过的显示错误提示并停止。
     */
    public void submit() {
        String trueName = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(trueName)) {
            nameErrorView.setVisibility(View.VISIBLE);
            nameEt.requestFocus();
            return;
        }
        nameErrorView.setVisibility(View.GONE);
        String idCard = cardEt.getText().toString().trim().toUpperCase();
        if (!isIdCardNumber(idCard)) {
            cardErrorView.setVisibility(View.VISIBLE);
            cardEt.requestFocus();
            return;
        }
        cardErrorView.setVisibility(View.GONE);
        LoadingDialog loadingDialog = new LoadingDialog(getContext(), "正在提交用户信息，请稍后...");
        loadingDialog.show();
        // 提交时直接设置不可点击
        submitButton.setEnabled(false);
        new AddAuthProtocol(getContext(), new AuthSubmitListener(this, loadingDialog))
                .setRealName(trueName)
                .setIdCardNumber(idCard)
                .setIdPhotoUrl("")
                .postRequest();
    }

    /**
     * 18位居民身份证号码：17位数字加一位校验码（数字或X），校验码由前17位加权求和得出。
     */
    static boolean isIdCardNumber(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return ID_CARD_CHECK_CODES.charAt(sum % 11) == idCard.charAt(17);
    }
}
