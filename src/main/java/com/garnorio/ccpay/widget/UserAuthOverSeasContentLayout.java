/*
 * Identity verification form: real name, ID card number, an ID photo and a hand-held ID photo.
 * Picked image files arrive through onFileSelected, which previews them on the matching icon and
 * stores each file path as that icon's tag. submit validates in order name, card, front photo,
 * back photo, stopping at the first failure, then hands both stored paths to ImageUploader
 * together with the name and card. submitUserInfo takes photo URLs, shows a loading dialog,
 * disables the submit button and posts the AddAuthOverseasProtocol request. The layout registers
 * with AuthResultHandler only while attached.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.network.protocols.AddAuthOverseasProtocol;
import com.garnorio.ccpay.network.protocols.ImageUploader;
import com.garnorio.ccpay.utils.AuthResultHandler;
import com.garnorio.ccpay.utils.OnFileSelectedListener;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.view.UserAuthIcon;
import com.garnorio.ccsdk.AuthenticationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证填写资料页面，防沉迷系统顶部的显示布局。
 *
 */

public class UserAuthOverSeasContentLayout extends LinearLayout implements OnFileSelectedListener {

    /**
     * 真实名字。
     */
    protected EditText nameEt;
    /**
     * 身份证。
     */
    protected EditText cardEt;

    /**
     * 名字的错误提示。
     */
    protected TextView nameErrorView;
    /**
     * 身份证的错误提示。
     */
    protected TextView cardErrorView;

    private UserAuthIcon frontIcon;
    private UserAuthIcon backIcon;

    /**
     * 实名认证的提交按钮。
     */
    protected TextView submitButton;

    /**
     * Picks which icon onFileSelected fills: true for the ID photo, false for the hand-held one.
     */
    boolean firstIconSelected = true;

    /**
     * SDK认证之后的回调。
     */
    protected AuthenticationListener sdkAuthListener;
    /**
     * 认证之后是否需要结束当前的页面。
     */
    protected boolean needFinishActivity = false;

    public UserAuthOverSeasContentLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public void setSdkAuthenticationListener(AuthenticationListener sdkAuthListener) {
        this.sdkAuthListener = sdkAuthListener;
    }

    /**
     * Overrides whatever default a subclass constructor set.
     */
    public void setNeedFinishActivity(boolean needFinishActivity) {
        this.needFinishActivity = needFinishActivity;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 名字
        nameEt = (EditText) findViewById(R.id.lion_layout_user_anti_addict_system_content_name);
        // 身份证
        cardEt = (EditText) findViewById(R.id.lion_layout_user_anti_addict_system_content_card);
        // 名字错误提示
        nameErrorView = (TextView) findViewById(R.id.lion_layout_user_anti_addict_system_content_name_error);
        // 身份证错误提示
        cardErrorView = (TextView) findViewById(R.id.lion_layout_user_anti_addict_system_content_card_error);
        // 证件照
        frontIcon = (UserAuthIcon) findViewById(R.id.lion_layout_user_anti_addict_system_content_icon);
        // 手持证件照
        backIcon = (UserAuthIcon) findViewById(R.id.lion_layout_user_anti_addict_system_content_icon_2);
        // 提交
        submitButton = (TextView) findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        // 添加点击事件
        frontIcon.setOnClickListener(new IdPhotoClickListener(this));
        // Each icon gets its own listener, which keeps the two photo slots apart.
        backIcon.setOnClickListener(new HandHeldPhotoClickListener(this));
    }

    /**
     * The name is trimmed, so an all-space name counts as empty; the card number is not trimmed,
     * so spaces alone pass.
     */
    public void submit() {

        // 验证输入框

        String trueName = nameEt.getText().toString().trim();
        // 检查真实姓名
        if (TextUtils.isEmpty(trueName)) {
            // Each failed check shows its error view and moves focus there; a later success hides
            // it again.
            nameErrorView.setVisibility(View.VISIBLE);
            nameEt.requestFocus();
            return;
        } else {
            nameErrorView.setVisibility(View.GONE);
        }
        // 检查身份证
        String idCard = cardEt.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            cardErrorView.setVisibility(View.VISIBLE);
            cardEt.requestFocus();
            return;
        } else {
            cardErrorView.setVisibility(View.GONE);
        }
        // 验证证件照
        String frontUrl = "";
        // The tag holds the absolute path written by onFileSelected; an untagged icon leaves the
        // string empty and stops submission.
        if (frontIcon.getTag() != null) {
            frontUrl = (String) frontIcon.getTag();
        }
        // 如果为空则不能再进行
        if (TextUtils.isEmpty(frontUrl)) {
            ToastUtils.showLongToast(getContext(), "请上传证件照~");
            return;
        }
        // 验证手持证件照
        String backUrl = "";
        if (backIcon.getTag() != null) {
            backUrl = (String) backIcon.getTag();
        }
        // 如果为空则不能再进行
        if (TextUtils.isEmpty(backUrl)) {
            ToastUtils.showLongToast(getContext(), "请上传手持证件照~");
            return;
        }
        // 上传文件
        List<String> listFilePath = new ArrayList<String>();
        final String finalTrueName = trueName;
        final String finalIdCard = idCard;
        // 上传
        listFilePath.add(frontUrl);
        listFilePath.add(backUrl);

        // 创建加载框
        final LoadingDialog loadingDialog = new LoadingDialog(getContext(), "正在上传图片中，请稍后...");
        ImageUploader.getInstance().upload(getContext(), listFilePath, 
        		new AuthPhotoUploadListener(this, loadingDialog, listFilePath, finalTrueName, finalIdCard));
    }

    /**
     * 添加用户认证信息。
     *
     * @param realName           真实姓名
     * @param idCardNumber       身份证号码
     * @param idPhotoUrl         证件照
     * @param idWithSelfPhotoUrl 手持证件照
     */
    final void submitUserInfo(String realName, String idCardNumber, String idPhotoUrl, String idWithSelfPhotoUrl) {
        // 提交
        final LoadingDialog loadingDialog = new LoadingDialog(getContext(), "正在提交用户信息，请稍后...");
        // Shown before the button is disabled and the request is posted.
        loadingDialog.show();
        // 提交时直接设置不可点击
        submitButton.setEnabled(false);
        // 开始提交
        new AddAuthOverseasProtocol(getContext(), new AuthSubmitListener(this, loadingDialog))
                .setRealName(realName)
                .setIdCardNumber(idCardNumber)
                .setIdPhotoUrl(idPhotoUrl)
                .setIdWithSelfPhotoUrl(idWithSelfPhotoUrl)
                .postRequest();
    }

    @Override
    public void onFileSelected(File file) {
        // The limit is 5,242,880 bytes and the check is strict, so a file of exactly that size is
        // accepted; larger files leave the icon and its tag unchanged.
        if (file.length() > 5 * 1024 * 1024) {
            ToastUtils.showShortToast(getContext(), "图片大小不超过5M，请重新选择~");
        } else {
            // The file is decoded downsampled to about the icon size to show the preview. The file
            // path is stored as the tag so submit can upload it.
            Bitmap bitmap = decodePreview(file.getAbsolutePath(), firstIconSelected ? frontIcon : backIcon);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            if (firstIconSelected) {
                frontIcon.setTag(file.getAbsolutePath());
                frontIcon.setImageDrawable(drawable);
            } else {
                backIcon.setTag(file.getAbsolutePath());
                backIcon.setImageDrawable(drawable);
            }
        }
    }

    private Bitmap decodePreview(String path, View target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Before layout the target can measure 0, so screen size stands in as the target.
        int reqWidth = target.getWidth() > 0 ? target.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int reqHeight = target.getHeight() > 0 ? target.getHeight() : getResources().getDisplayMetrics().heightPixels;
        int sampleSize = 1;
        // Doubles the sample size while halving once more still covers the target; e.g. a
        // 4000x3000 image for a 200x150 icon stops at 16, decoding about 250x187.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal in onDetachedFromWindow, so the layout stays registered only while
        // it is in a window.
        AuthResultHandler.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AuthResultHandler.getInstance().removeListener(this);
    }
}
