/*
 * Hosts a web page in a WebView and answers the page's file upload requests. initData picks the
 * URL, initViews wires UploadChromeClient, UrlOverrideClient and JsBridge, and loadData loads the
 * page. A pending upload is held in uploadCallback, or in legacyUploadCallback below Lollipop.
 * Photo, gallery and video results arrive in onActivityResult and are delivered to that callback,
 * while cancelUpload answers it with null. Each path clears the callback after answering it.
 */
package com.garnorio.ccpay.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garnorio.ccpay.avatar.AvatarDialog;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.AvatarFileUtils;
import com.garnorio.ccpay.utils.FileUtil;
import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

import java.io.File;

/**
 * 七鱼客服
 */
public class WebViewFragment2 extends WebViewFragment {

    // 相册目录
    static final String DCIM_PATH = Environment.getExternalStorageDirectory() + "/DCIM";

    // 客服地址
    String url2 = "https://static.payhost.example/qiyukf/h5/index.html";

    String filePath;
    /**
     * Package-private so that UrlOverrideClient can load followed links into it.
     */
    WebView mWebView;

    /**
     * Package-private; onActivityResult, handleFile and cancelUpload answer it and then set it to
     * null.
     */
    ValueCallback uploadCallback;

    private ValueCallback legacyUploadCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_webview;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // A bundle without a url key gives null here, and the next check replaces it with the
        // default address.
        if (bundle != null) {
            url2 = bundle.getString("url");
        }
        if (TextUtils.isEmpty(url2)) {
            url2 = "https://static.payhost.example/qiyukf/h5/index.html";
        }
    }

    @Override
    protected void initViews(View mainView) {
        mWebView = (WebView) mainView.findViewById(R.id.lion_layout_webview);
        mWebView.setWebChromeClient(new UploadChromeClient(this));
        mWebView.setWebViewClient(new UrlOverrideClient(this));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 安全浏览是一项功能，当用户尝试访问被Google安全浏览标记为潜在威胁的网址时，该功能可保护用户。启用后，用户将收到警告，并且可以选择离开不安全的网站。
        webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webSettings.setSafeBrowsingEnabled(false);  //是否开启安全浏览功能
        }
        // Scripts on the page reach JsBridge as the global object ccsdk.
        mWebView.addJavascriptInterface(new JsBridge(this), "ccsdk");
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        mWebView.loadUrl(url2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including the user backing out, cancels the pending upload
        // before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            cancelUpload();
            return;
        }
        switch (requestCode) {
            // Request 1 reads the image from the avatar file that AvatarFileUtils returns for
            // lion_big_avatar, not from data.
            case 1:
                File file = AvatarFileUtils.getAvatarFile(activity, "lion_big_avatar");
                if (file == null) {
                    ToastUtils.showLongToastRes(activity, R.string.lion_toast_photo_can_not_open);
                    return;
                }
                handleFile(file);
                break;
            // Request 2 turns the picked image's URI into a file path with FileUtil.
            case 2:
                Uri selectedImage = data.getData();
                String v = FileUtil.getPathFromUri(activity, selectedImage);
                file = new File(v);
                handleFile(file);
                break;
            // Request 120 comes from startVideoCapture. The video URI goes directly to the
            // callback, as a one-element array for uploadCallback or as a single Uri for the
            // legacy callback.
            case 120:
                if (legacyUploadCallback == null && uploadCallback == null)
                    return;

                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (uploadCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadCallback.onReceiveValue(new Uri[]{result});
                        uploadCallback = null;
                    } else {
                        uploadCallback.onReceiveValue(new Uri[0]);
                        uploadCallback = null;
                    }
                } else if (legacyUploadCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        legacyUploadCallback.onReceiveValue(result);
                        legacyUploadCallback = null;
                    } else {
                        legacyUploadCallback.onReceiveValue(Uri.EMPTY);
                        legacyUploadCallback = null;
                    }
                }
                break;
        }
    }

    private void handleFile(File file) {
        // Anything that is not a regular file, such as a path that does not exist, cancels the
        // upload instead.
        if (file.isFile()) {
            // The API level decides which callback is used; if that callback is null, nothing is
            // delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (uploadCallback == null) {
                    return;
                }
                Log.i("xxxxx", String.valueOf(file.exists()));
                Uri uri = Uri.fromFile(file);
                Uri[] mU = new Uri[1];
                mU[0] = uri;
                uploadCallback.onReceiveValue(mU);
                uploadCallback = null;
            } else {
                if (legacyUploadCallback == null) {
                    return;
                }
                Uri uri = Uri.fromFile(file);
                legacyUploadCallback.onReceiveValue(uri);
                legacyUploadCallback = null;
            }
        } else {
            cancelUpload();
        }
    }

    /**
     * 选择照片
     */
    final void showPhotoDialog() {
        // Dismissing the dialog runs CancelUploadTask; if the callback was already answered and
        // cleared, that cancel does nothing.
        AvatarDialog avatarDialog = new AvatarDialog(activity);
        avatarDialog.setDismissCallback(new CancelUploadTask(this));
        avatarDialog.show();
    }

    final void startVideoCapture() {
        Intent captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality and the limit is 10 seconds; request code 120 sends the
        // result to case 120 of onActivityResult.
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(captureIntent, 120);
    }

    /**
     * 检查SD卡权限
     */
    final void checkStoragePermission() {
        Runnable action = new StoragePermissionAction(this);
        // From Android 11, all-files access is checked. Without it the user is sent to the grant
        // screen, and the action does not run now.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

            if (PermissionHelper.hasAllFilesAccess()) {
                action.run();
            } else {
                // 跳转授权页
                PermissionHelper.requestAllFilesAccess(activity);
            }
        } else {
            // Older versions request storage permission with code 2000, and
            // StoragePermissionListener runs the action only if permission is granted.
            SDK.getInstance().requestStoragePermission(activity, 2000, new StoragePermissionListener(this, action));
        }

    }

    /**
     * Passing null tells WebView that file selection was cancelled. Setting the field to null
     * makes a repeated call do nothing.
     */
    final void cancelUpload() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
        } else {
            if (legacyUploadCallback != null) {
                legacyUploadCallback.onReceiveValue(null);
                legacyUploadCallback = null;
            }
        }
    }
}
