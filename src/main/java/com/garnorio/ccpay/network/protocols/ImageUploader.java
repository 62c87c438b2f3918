package com.garnorio.ccpay.network.protocols;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.utils.FileUploader;
import com.garnorio.ccpay.utils.FileUtils;
import com.garnorio.ccpay.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploader {
    private static volatile ImageUploader instance = null;
    private Context mContext = null;
    private List imageList;
    private UploadListener listener;
    /**
     * Keys are list entries and values are online URLs; nothing clears the map, so entries from
     * earlier runs remain.
     */
    HashMap uploadedUrls= new HashMap<>();//已上传的路径

    private ImageUploader() {

    }

    public static ImageUploader getInstance() {
        if (null == instance) {
            synchronized (ImageUploader.class) {
                if (null == instance) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    /**
     * @param list localPath 或者 网络图url
     */
    public void upload(Context context, List list, UploadListener listener) {
        this.mContext = context;
        this.listener = listener;
        imageList = list;
        notifyStart();
        // If the token request fails, the failure goes to the listener and no image is uploaded.
        ImageUploadTokenProtocol uploadTokenProtocol = new ImageUploadTokenProtocol(context, new UploadStartCallback(this));
        uploadTokenProtocol.postRequest();
    }


    /**
     *
     * @param index 需要上传的数组下标
     */
    final void  uploadAt(int index) {
        // 判断图片是否上传完毕
        if (index >= imageList.size()) {
            // The run ends once the index reaches the size; e.g. a 3-item list ends at
            // uploadAt(3), and an empty list ends right after the token arrives.
            notifyFinish();
        } else {
            String filePath = (String) imageList.get(index);
            uploadFile(filePath, index);
        }
    }


    /**
     * 上传单张图片，网络地址视为已上传
     * @param filePath
     */
    private void uploadFile(String filePath, int index) {
        // 本地图片需要上传
        if (!filePath.startsWith("http://") && !filePath.startsWith("https://")) {
            File localFile=new File(filePath);
            LogUtils.log("ProtocolUploadImg", "uploadQiNiu:" + filePath);
            // The key and the token come from ImageUploadTokenProtocol's static getters, which is
            // why the token request has to finish first.
            String onlineUrl = ImageUploadTokenProtocol.getUploadPath(mContext) + FileUtils.getFileKey(localFile);
            String uploadToken = ImageUploadTokenProtocol.getUploadToken(mContext);
            Handler handler = new Handler(Looper.getMainLooper());
            Map<String, String> retParamsMap = new HashMap<>();
            retParamsMap.put("key", onlineUrl);
            retParamsMap.put("token", uploadToken);
            FileUploader.upload("http://upload.qiniu.com", retParamsMap, localFile, new ImageUploadCallback(this, handler, filePath, onlineUrl, index));
        } else {// 已经上传过了
            uploadedUrls.put(filePath,filePath);
            notifySuccess(filePath);
            // Remote entries continue synchronously, so consecutive URLs recurse through uploadAt
            // within one call.
            uploadAt(index + 1);
        }
    }


    public List getUploadedUrls() {
        if (imageList == null) {
            return Collections.emptyList();
        }
        // Keeps the input order and skips entries that are not in the map; e.g. for [a, b, c], if
        // b failed in a first run, only a's URL is returned.
        List list = new ArrayList();
        for (int i = 0; i < imageList.size(); i++) {
            if (uploadedUrls.containsKey(imageList.get(i))) {
                list.add(uploadedUrls.get(imageList.get(i)));
            }
        }
        return list;
    }



    private void notifyStart() {
        if (null != listener) {
            listener.onUploadStart();
        }
    }

    final void notifyProgress(String filePath, long current, long total) {
        if (null != listener) {
            listener.onProgress(filePath, current, total);
        }
    }

    final void notifySuccess(String onlineUrl) {
        if (null != listener) {
            listener.onUploadFinished(onlineUrl);
        }
    }

    final void notifyFailure(String errMsg) {
        if (null != listener) {
            listener.onUploadFailed(errMsg);
        }
    }

    private void notifyFinish() {
        if (null != listener) {
            // The end of the list is reported to the listener through onUploadCancel.
            listener.onUploadCancel();
        }
    }

}
