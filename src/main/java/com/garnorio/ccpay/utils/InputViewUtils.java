/*
 * Static helpers for login-style input screens, in three groups. Validators for phone, password,
 * account and code turn the field red and show a toast on failure. Binders attach this package's
 * listener and watcher classes to views. Builders produce consent and privacy notices whose
 * document titles are clickable spans. A validator and a watcher from bindTextColorWatcher work as
 * a pair: a failed check recolours the field, and the watcher restores the colour on the next
 * edit. The builders compute each span's start and end from the lengths of the pieces appended so
 * far, so the text and the offsets must change together.
 */
package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.widget2.PressableSpan;
import com.garnorio.pay.sdk.lion.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

public class InputViewUtils {
    /**
     * Matches exactly 11 digits that start with 1 and have 3 to 9 as the second digit.
     * "13812345678" passes; "12812345678" and "1381234567" fail. Null or empty input returns
     * false.
     */
    public static boolean isPhoneNumber(final String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^(1[3-9])\\d{9}$");
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }

    public static String lastElevenDigits(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Longer input keeps only its last 11 characters, so "+8613812345678" (14 characters)
        // becomes "13812345678". Input of 11 characters or fewer is returned whole.
        return phone.length() > 11 ? phone.substring(phone.length() - 11) : phone;
    }

    /**
     * Same as AppLaunchUtils.isActivityFinishing: only an Activity can report true.
     */
    public static boolean isActivityFinishing(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    public static void moveCursorToEnd(EditText editText) {
        // Start and end both equal the text length, which puts a collapsed cursor after the last
        // character.
        editText.setSelection(editText.getText().length(), editText.getText().length());
    }

    public static String getTrimmedText(EditText editText) {
        // Leading and trailing whitespace is removed; spaces inside the text stay.
        return editText.getText().toString().trim();
    }

    public static void applyDefaultTextColor(TextView targetView) {
        // Black suits fields whose normal colour is black; a field with any other normal colour
        // needs bindTextColorWatcher.
        bindTextColorWatcher(targetView, Color.BLACK);
    }

    public static void bindTextColorWatcher(TextView targetView, int colorResId) {
        // Every edit resets the colour, so a field that a validator turned red returns to this
        // colour as soon as the user types.
        targetView.addTextChangedListener(new TextColorWatcher(targetView, colorResId));
    }

    public static void bindClearButton(final View clearButton, EditText target) {
        bindClearButton(clearButton, target, null);
    }

    public static void bindClearButton(final View clearButton, EditText target, View.OnClickListener listener) {
        // The clear button is passed both as the click source and as the view to hide, so it
        // disappears after clearing the text.
        clearButton.setOnClickListener(new ClearTextClickListener(clearButton, target, listener));
    }

    public static void bindVisibilityWatcher(View target, EditText source) {
        // Usually paired with bindClearButton, so the clear button shows only while the field has
        // text.
        source.addTextChangedListener(new VisibilityTextWatcher(target));
    }

    public static SpannableString createColoredText(String content, int color) {
        SpannableString styledText = new SpannableString(content);
        // The span covers the whole string, from 0 to its length.
        styledText.setSpan(new ForegroundColorSpan(color), 0, content.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }

    public static void bindFocusBackground(View focusView, ViewGroup container) {
        // The focused view is the one whose selected state toggles; the container gets the
        // background change.
        focusView.setOnFocusChangeListener(new FocusBackgroundListener(focusView, container));
    }

    public static void bindPasswordToggle(View toggleView, EditText editText) {
        // The listener reads the toggle's selected state as "password shown", so the toggle should
        // start unselected while the field is masked.
        toggleView.setOnClickListener(new PasswordVisibilityListener(editText));
    }

    public static boolean validatePhoneView(TextView textView) {
        String phone = textView.getText().toString();
        // Same pattern as isPhoneNumber, but there is no empty check and no trimming, so empty
        // text or a trailing space fails with the wrong-number toast.
        Pattern pattern = Pattern.compile("^(1[3-9])\\d{9}$");
        Matcher matcher = pattern.matcher(phone);
        if (matcher.matches()) {
            return true;
        }
        // The red stays until something resets it, usually a watcher from bindTextColorWatcher.
        textView.setTextColor(Color.RED);
        ToastUtils.showShortToast(textView.getContext(), "电话号码输入有误~");
        return false;
    }

    public static boolean validateMobileNumber(TextView textView) {
        String value = textView.getText().toString();
        // Empty input gets its own prompt before the format check runs.
        if (TextUtils.isEmpty(value)) {
            textView.setTextColor(Color.RED);
            ToastUtils.showShortToast(textView.getContext(), "请输入手机号~");
            return false;
        }
        // This rule is looser than validatePhoneView's: any 11 digits starting with 1 pass, so
        // "12012345678" passes here but fails there.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(value);
        if (matcher.matches()) {
            return true;
        }
        textView.setTextColor(Color.RED);
        ToastUtils.showShortToast(textView.getContext(), "电话号码输入有误~");
        return false;
    }

    public static boolean checkPasswordLength(EditText passwordInput) {
        int length = passwordInput.getText().toString().length();
        // Allowed lengths are 6 to 16 inclusive: 5 fails, 6 and 16 pass, 17 fails.
        if (length < 6 || length > 16) {
            ToastUtils.showShortToast(passwordInput.getContext(), passwordInput.getContext().getString(R.string.lion_toast_pwd_length_error));
            // This is an opaque ARGB red literal, not Color.RED as in the other validators.
            passwordInput.setTextColor(0xffd33d3e);
            return false;
        }
        return true;
    }

    public static boolean checkAccountLength(EditText accountInput) {
        // Any length of 4 or more passes; there is no upper limit.
        if (accountInput.getText().toString().length() < 4) {
            ToastUtils.showShortToast(accountInput.getContext(), accountInput.getContext().getString(R.string.lion_toast_account_length_error));
            accountInput.setTextColor(Color.RED);
            return false;
        }
        return true;
    }

    public static boolean checkVerificationCode(EditText codeInput) {
        // Only the length is checked, so any six characters pass.
        if (codeInput.getText().toString().length() != 6) {
            ToastUtils.showShortToast(codeInput.getContext(), codeInput.getContext().getString(R.string.lion_toast_verification_code_length_error));
            codeInput.setTextColor(codeInput.getContext().getResources().getColor(R.color.lion_common_basic_red));
            return false;
        }
        return true;
    }

    /**
     * Layout of the result: the 5-character prefix 勾选即同意 at 0..5, 《用户协议》 at 5..11, 及 at 11, and
     * 《隐私政策》 at 12..18. When checkSpan is null, the prefix stays plain and unclickable.
     */
    public static CharSequence buildConsentText(Context context, PressableSpan checkSpan) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String prefix = "勾选即同意";
        int prefixLength = prefix.length();
        builder.append(prefix);
        if (checkSpan != null) {
            // The caller's span makes the prefix clickable, and the prefix is shown grey.
            builder.setSpan(checkSpan, 0, prefixLength, SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_color_999999)), 0, prefixLength, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String agreement = "《用户协议》";
        builder.append(agreement);
        int agreementStart = prefixLength;
        int agreementLength = agreement.length();
        int agreementEnd = agreementStart + agreementLength;
        builder.setSpan(new ServiceAgreementLinkSpan(context), agreementStart, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), agreementStart, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        String and = "及";
        // andStart is where 《隐私政策》 begins, one character past 及: 11 + 1 = 12.
        int andStart = agreementEnd + and.length();
        builder.append(and);
        String privacy = "《隐私政策》";
        builder.append(privacy);
        int privacyStart = andStart;
        int privacyLength = privacy.length();
        int privacyEnd = privacyStart + privacyLength;
        builder.setSpan(new UserPrivacyPolicySpan(context), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Uses the same text and offsets as buildConsentText; only the agreement span class differs,
     * and per its code it opens the same service-terms page.
     */
    public static CharSequence buildConsentTextAlt(Context context, PressableSpan checkSpan) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String prefix = "勾选即同意";
        int prefixLength = prefix.length();
        builder.append(prefix);
        if (checkSpan != null) {
            builder.setSpan(checkSpan, 0, prefixLength, SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_color_999999)), 0, prefixLength, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String agreement = "《用户协议》";
        builder.append(agreement);
        int agreementStart = prefixLength;
        int agreementLength = agreement.length();
        int agreementEnd = agreementStart + agreementLength;
        builder.setSpan(new UserServiceAgreementSpan(context), agreementStart, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), agreementStart, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        String and = "及";
        int andStart = agreementEnd + and.length();
        builder.append(and);
        String privacy = "《隐私政策》";
        builder.append(privacy);
        int privacyStart = andStart;
        int privacyLength = privacy.length();
        int privacyEnd = privacyStart + privacyLength;
        builder.setSpan(new UserPrivacyPolicySpan(context), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence buildConsentTextWithProduct(Context context, PressableSpan checkSpan, String productName, String extra) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The prefix ends in a space, so it is 6 characters long and the product title starts at
        // 6.
        String prefix = "勾选即同意 ";
        int prefixLength = prefix.length();
        builder.append(prefix);
        if (checkSpan != null) {
            builder.setSpan(checkSpan, 0, prefixLength, SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_color_999999)), 0, prefixLength, SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // For productName "ABC": 《ABC》 spans 6..11, " 和 " follows, 《用户协议》 spans 14..20, 、 sits at
        // 20, 《隐私政策》 spans 21..27, and the authorisation clause follows without spans.
        String productText = "《" + productName + "》";
        int productStart = prefixLength;
        int productLength = productText.length();
        int productEnd = productStart + productLength;
        builder.append(productText);
        builder.setSpan(new DocumentLinkSpan(context, productName), productStart, productEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), productStart, productEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        String separator = " 和 ";
        builder.append(separator);
        int serviceStart = productEnd + separator.length();
        String agreement = "《用户协议》";
        int agreementEnd = serviceStart + agreement.length();
        builder.append(agreement);
        builder.setSpan(new UserServiceAgreementSpan(context), serviceStart, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), serviceStart, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("、");
        // This value is the start of 《隐私政策》: agreementEnd plus the one character 、.
        int separatorLength = agreementEnd + 1;
        String privacy = "《隐私政策》";
        int privacyEnd = separatorLength + privacy.length();
        builder.append(privacy);
        builder.setSpan(new UserPrivacyPolicySpan(context), separatorLength, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), separatorLength, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("并授权星辰应用获取本机号码");
        return builder;
    }

    public static CharSequence buildPrivacyNotice(Context context) {
        // The red colour is read once and reused for both titles.
        int red = context.getResources().getColor(R.color.lion_common_basic_red);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String leadText = "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，您可阅读";
        int leadLength = leadText.length();
        builder.append(leadText);
        String agreement = "《用户协议》";
        // Offsets come from the appended lengths, so editing leadText moves both spans correctly
        // without other changes.
        int agreementEnd = leadLength + agreement.length();
        builder.append(agreement);
        builder.setSpan(new ForegroundColorSpan(red), leadLength, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UserServiceAgreementLinkSpan(context), leadLength, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        String separator = "和";
        int privacyStart = agreementEnd + separator.length();
        builder.append(separator);
        String privacy = "《隐私政策》";
        int privacyEnd = privacyStart + privacy.length();
        builder.append(privacy);
        builder.setSpan(new ForegroundColorSpan(red), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyPolicyLinkSpan(context), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        // The closing text is appended with no spans.
        String detail = "了解详细信息，如您同意，请点击“同意”开始接收我们的服务。包括但不限于：为了向您提供注册登录支付等平台服务，我们需要收集你的设备信息、操作日志等个人信息。";
        builder.append(detail);
        return builder;
    }

    /**
     * Follows the same agreement, 及 and privacy pattern as buildConsentText, after a longer fixed
     * prefix. It adds no checkbox span and uses ServiceAgreementSpan and PrivacyPolicySpan.
     */
    public static CharSequence buildUserConsentNotice(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String prefix = "为了更好地保障你的合法权益，进入下一步前，请阅读并同意";
        int prefixLength = prefix.length();
        builder.append(prefix);
        String agreement = "《用户协议》";
        int agreementEnd = prefixLength + agreement.length();
        builder.append(agreement);
        builder.setSpan(new ServiceAgreementSpan(context), prefixLength, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), prefixLength, agreementEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        String and = "及";
        int privacyStart = agreementEnd + and.length();
        builder.append(and);
        String privacy = "《隐私政策》";
        int privacyEnd = privacyStart + privacy.length();
        builder.append(privacy);
        builder.setSpan(new PrivacyPolicySpan(context), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), privacyStart, privacyEnd, SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
