package com.garnorio.ccpay.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 修改资料类弹窗的输入框辅助
 */
public class InputUtils {

    public static void setupInput(TextView input) {
        InputViewUtils.applyDefaultTextColor(input);
    }

    public static void bindInputLayout(View input, ViewGroup layout) {
        InputViewUtils.bindFocusBackground(input, layout);
    }

    public static void bindPasswordToggle(View toggleView, EditText input) {
        InputViewUtils.bindPasswordToggle(toggleView, input);
    }

    public static boolean checkPassword(EditText input) {
        return InputViewUtils.checkPasswordLength(input);
    }

    public static boolean checkPhone(TextView input) {
        return InputViewUtils.validatePhoneView(input);
    }

    public static boolean checkSecurityCode(EditText input) {
        return InputViewUtils.checkVerificationCode(input);
    }
}
