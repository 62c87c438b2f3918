/*
 * Fetches an image upload token and key prefix from the server and caches them in a private
 * SharedPreferences file through four static accessors. parseResult stores the token under "token"
 * and the prefix under "path". Any code can later read them back with getUploadToken and
 * getUploadPath, which return an empty string until a successful fetch has stored them. The
 * returned Pair carries the results field as a raw string.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取图片上传token
 */
public class ImageUploadTokenProtocol extends BaseRequest {

    public ImageUploadTokenProtocol(Context ctx, RequestListener iml) {
        super(ctx, iml);
        mActionName = "v3.cdn.getImageUploadToken";
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject jResponse = response.getJSONObject(mActionName);
            String msg = jResponse.getString("msg");
            // Read as a string before isSuccess is checked, so a reply without results ends in
            // ERROR even on failure; for an object value getString yields its JSON text.
            String res = jResponse.getString("results");
            boolean isSuc = jResponse.getBoolean("isSuccess");
            if (isSuc) {
                // The same field is parsed again as an object; if it is not one, nothing is cached
                // but 200 is still returned.
                JSONObject jResult = jResponse.optJSONObject("results");
                if (jResult != null) {
                    setUploadToken(mContext, jResult.getString("uploadToken"));
                    setUploadPath(mContext, jResult.getString("keyPrefix"));
                }
                return new Pair(200, res);
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
    }

    public static final String getUploadToken(Context ctx) {
        SharedPreferences msp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context
                .MODE_PRIVATE);
        return msp.getString("token", "");
    }

    public static final void setUploadToken(Context ctx, String token) {
        SharedPreferences msp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context
                .MODE_PRIVATE);
        // commit writes synchronously and blocks until the file is saved, and parseResult calls it
        // twice in a row.
        msp.edit().putString("token", token).commit();
    }

    public static final String getUploadPath(Context ctx) {
        SharedPreferences msp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context
                .MODE_PRIVATE);
        return msp.getString("path", "");
    }

    public static final void setUploadPath(Context ctx, String path) {
        SharedPreferences msp = ctx.getSharedPreferences("ProtocolCdnGetImageUploadToken", Context
                .MODE_PRIVATE);
        msp.edit().putString("path", path).commit();
    }
}
