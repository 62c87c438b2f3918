/*
 * Uploads one local image file as a multipart post and reports the outcome through an
 * UploadCallback. execute sends the generated parameters as a data part and the file as an image
 * part. UploadImageListener parses the reply and calls notifySuccess or notifyFailure, so
 * parseResult and setupKeyValues stay empty.
 */
package com.garnorio.ccpay.network.media;

import com.garnorio.android.http.RequestParams;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.sdk.SDK;

import java.io.File;
import java.util.TreeMap;

import org.json.JSONObject;

public class UploadImageRequest extends BaseRequest {

    private File imageFile;
    private String filePath;
    private long fileSize;
    private UploadCallback callback;

    /**
     * Filled by UploadImageListener from the reply before success is reported.
     */
    String previewUrl;

    @Override
    public int getPriority() {
        return 2;
    }

    public UploadImageRequest(String filePath, UploadCallback callback) {
        // No RequestListener is passed; results go only through the UploadCallback.
        super(SDK.getInstance().getApplication(), null);
        mActionName = "v3.file.uploadImage";
        imageFile = new File(filePath);
        this.filePath = filePath;
        // A missing file leaves fileSize at 0, and the upload is still attempted.
        if (imageFile.exists()) {
            fileSize = imageFile.length();
        }
        this.callback = callback;
    }

    final void notifyFailure() {
        if (this.callback != null) {
            // The request itself goes along as the second argument.
            this.callback.onUploadFailed(this.filePath, this);
        }
    }

    final void notifySuccess(String id, String previewUrl) {
        if (this.callback != null) {
            this.callback.onUploadSuccess(this.filePath, id, previewUrl);
        }
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        return null;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValuePairs) {
    }

    @Override
    public boolean isUseSynchronousMode() {
        return true;
    }

    private void notifyStart() {
        if (callback != null) {
            callback.onUploadStart(this.filePath);
        }
    }

    @Override
    public boolean execute() {
        try {
            RequestParams rp = new RequestParams();
            rp.put("data", this.generateParams().toString());
            rp.put("image", this.imageFile);
            // onUploadStart fires only after the params were built without throwing.
            this.notifyStart();
            HttpRequestManager.getInstance().post(mContext, "https://upload.example/api/v3/file/uploadImage", rp, this.isUseSynchronousMode(), this.isNeedHeader(), new UploadImageListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception while building or posting is reported as a failure for this path.
            this.notifyFailure();
        }
        // Always true, even when the post failed.
        return true;
    }

}
