package com.garnorio.ccpay.utils;

import com.garnorio.android.http.RequestParams;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.network.RequestListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Posts one file with its form fields as multipart (under the part name "file") on the background
 * pool; the listener hears progress, then success with the reply body or failure, then finish, on
 * the pool thread.
 */
public class FileUploader {

    public static void upload(String url, Map<String, String> fields, File file, RequestListener listener) {
        listener.onStart();
        RequestParams params = new RequestParams();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            params.put(e.getKey(), e.getValue());
        }
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            listener.onFailure(-1, "文件不存在：" + file);
            listener.onFinish();
            return;
        }
        HttpRequestManager.getInstance().post(null, url, params, false, false, new FileUploaderCallback(listener));
    }
}
