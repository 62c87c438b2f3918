package com.garnorio.ccpay.ui;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 客服网页选择文件：要视频时直接录像，否则先检查存储权限再选照片
 */
class UploadChromeClient extends WebChromeClient {
    final WebViewFragment2 fragment;

    UploadChromeClient(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // 上一次选择还没回来，先结束它
        fragment.cancelUpload();
        fragment.uploadCallback = filePathCallback;
        if (acceptsVideo(fileChooserParams)) {
            fragment.startVideoCapture();
        } else {
            fragment.checkStoragePermission();
        }
        return true;
    }

    private static boolean acceptsVideo(FileChooserParams params) {
        String[] types = params == null ? null : params.getAcceptTypes();
        if (types != null) {
            for (String type : types) {
                if (type != null && type.startsWith("video")) {
                    return true;
                }
            }
        }
        return false;
    }
}
