/*
 * Exposes user and app details to JavaScript on the WebViewFragment2 page, where it is registered
 * as ccsdk. getUserConfig returns one JSON object with the SDK user's id, name and mobile.
 * getObiterConfig returns a JSON array of key, label and value entries. Both methods swallow any
 * exception and return whatever was built up to that point.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.sdk.SDK;

import org.json.JSONArray;
import org.json.JSONObject;

class JsBridge {
    final WebViewFragment2 fragment;

    JsBridge(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * WebView calls this on its own background thread, not the UI thread; the method only reads
     * SDK getters and builds a string.
     */
    @JavascriptInterface
    public String getUserConfig() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SDK.getInstance().getUserId());
            jsonObject.put("name", SDK.getInstance().getUserName());
            jsonObject.put("mobile", SDK.getInstance().getPhone());
            jsonObject.put("email", "");

        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }


    @JavascriptInterface
    public String getObiterConfig() {
        JSONArray jsonArray = new JSONArray();
        // Each entry is added to the array before its fields are filled. JSONArray keeps the
        // object by reference, so the later puts still appear in the output, and a failure partway
        // through leaves a partly filled entry.
        JSONObject jsonObject = null;
        try {

            //应用名称
            jsonObject = new JSONObject();
            jsonArray.put(jsonObject);
            // The index values run from 0 to 6 and match each entry's position in the array.
            jsonObject.put("index", 0);
            jsonObject.put("key", "app_name");
            jsonObject.put("label", "应用名称");
            jsonObject.put("value", "");

            //包名
            jsonObject = new JSONObject();
            jsonArray.put(jsonObject);
            jsonObject.put("index", 1);
            jsonObject.put("key", "package_name");
            jsonObject.put("label", "包名");
            jsonObject.put("value", fragment.activity.getPackageName());

            //用户ID
            jsonObject = new JSONObject();
            jsonArray.put(jsonObject);
            jsonObject.put("index", 2);
            jsonObject.put("key", "user_id");
            jsonObject.put("label", "用户ID");
            jsonObject.put("value", SDK.getInstance().getUserId());

            //来源游戏ID
            jsonObject = new JSONObject();
            jsonArray.put(jsonObject);
            jsonObject.put("index", 3);
            jsonObject.put("key", "source_app_id");
            jsonObject.put("label", "来源游戏ID");
            jsonObject.put("value", SDK.getInstance().getAppId());

            //来源游戏名称
            jsonObject = new JSONObject();
            jsonArray.put(jsonObject);
            jsonObject.put("index", 4);
            jsonObject.put("key", "source_app_name");
            jsonObject.put("label", "来源游戏名称");
            jsonObject.put("value", fragment.activity.getPackageName());

            //来源游戏包名
            jsonObject = new JSONObject();
            jsonArray.put(jsonObject);
            jsonObject.put("index", 5);
            jsonObject.put("key", "source_app_package_name");
            jsonObject.put("label", "来源游戏包名");
            jsonObject.put("value", fragment.activity.getPackageName());

            //来源页面
            jsonObject = new JSONObject();
            jsonArray.put(jsonObject);
            jsonObject.put("index", 6);
            jsonObject.put("key", "source_from");
            jsonObject.put("label", "来源页面");
            jsonObject.put("value", "SDK");

        } catch (Exception ignored) {
        }
        return jsonArray.toString();
    }
}
