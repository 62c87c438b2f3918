/*
 * Parses the upload reply for one UploadImageRequest and turns it into that request's success or
 * failure callback.
 */
package com.garnorio.ccpay.network.media;

import com.garnorio.ccpay.network.RequestKey;
import com.garnorio.ccpay.network.ResultCallback;

import org.json.JSONObject;

class UploadImageListener extends ResultCallback {

    final UploadImageRequest owner;

    UploadImageListener(UploadImageRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess2(RequestKey requestKey, Object string) {
        // The response body arrives as an Object and is treated as a String.
        onResponse(requestKey, (String) string);
    }

    public void onResponse(RequestKey requestKey, String string) {
        // The base class handles the reply first; the parsing below works on the raw text.
        super.onSuccess2(requestKey, string);
        String id = null;
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONObject jsonObject2 = jsonObject.getJSONObject(owner.mActionName);
            boolean success = jsonObject2.getBoolean("isSuccess");
            // Success needs isSuccess true plus id and previewUrl in results; a missing field
            // throws and is reported as failure.
            if (success) {
                JSONObject results = jsonObject2.getJSONObject("results");
                id = results.getString("id");
                // Stored on the request before notifySuccess passes the same value on.
                this.owner.previewUrl = results.getString("previewUrl");
            }
            if (id != null) {
                this.owner.notifySuccess(id, owner.previewUrl);
            } else {
                this.owner.notifyFailure();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.owner.notifyFailure();
        }
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
        // Transport failures reach the task as an upload failure, which stops the batch.
        this.owner.notifyFailure();
    }

}
