/*
 * Submits an overseas user's real-name verification: the caller fills the name, ID number and two
 * photo file names through chained setters, and the base request sends them under the action
 * v3.sdkUser.addAuthOverseas. setupKeyValues copies the four fields into the parameter map, so any
 * field not set by then goes in as null. parseResult opens the reply object keyed by the action
 * name and turns it into a Pair of status and server message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class AddAuthOverseasProtocol extends BaseRequest {

    //真实姓名
    String realName;
    //身份证号码
    String idCardNumber;
    //身份证照片文件名
    String idPhotoUrl;
    //手持证件照照片文件名
    String idWithSelfPhotoUrl;

    public AddAuthOverseasProtocol(Context context, RequestListener listener) {
        super(context, listener);
        // mActionName does two jobs: it names the call, and parseResult uses it to pick the
        // matching sub-object out of the reply.
        this.mActionName = "v3.sdkUser.addAuthOverseas";
    }

    public AddAuthOverseasProtocol setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
        return this;
    }

    public AddAuthOverseasProtocol setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
        return this;
    }

    public AddAuthOverseasProtocol setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AddAuthOverseasProtocol setIdWithSelfPhotoUrl(String idWithSelfPhotoUrl) {
        this.idWithSelfPhotoUrl = idWithSelfPhotoUrl;
        return this;
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            int code = jsonRoot.getInt("code");
            String msg = jsonRoot.getString("msg");
            // On success the status is forced to 200 whatever the server's code is, so callers
            // test for 200. On failure the server's own code goes back with msg. For example,
            // {"code":0,"isSuccess":true,"msg":"ok"} gives Pair(200,"ok").
            if (jsonRoot.getBoolean("isSuccess")) {
                return new Pair(200, msg);
            } else {
                return new Pair(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        // params is a TreeMap, so its entries are kept in key order, not in the order they are
        // put.
        params.put("real_name", realName);
        params.put("id_card_number", idCardNumber);
        params.put("id_photo_url", idPhotoUrl);
        params.put("id_with_self_photo_url",idWithSelfPhotoUrl);
    }
}
