/*
 * Submits an account deletion application built from six user-supplied strings. setupKeyValues
 * copies those strings, plus a fixed upload flag, into the request map. parseResult reads the
 * reply nested under the action name set in the constructor. On a successful reply it logs the
 * user out when the context is an Activity, fires the shared action notifier and reports code 200;
 * a failed reply keeps the server's code and message.
 */
package com.garnorio.ccpay.network.protocols;

import android.app.Activity;
import android.content.Context;

import com.garnorio.ccpay.listener2.ActionNotifier;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class ApplyDeleteProtocol extends BaseRequest {

    private String deleteReason;
    private String registerWay;
    private String lastThreeOrder;
    private String bindPhone;
    private String contactPhone;
    private String accountImage;

    public ApplyDeleteProtocol(Context ctx, String deleteReason, String registerWay, String lastThreeOrder, String bindPhone, String contactPhone, String accountImage, RequestListener iml) {
        super(ctx, iml);
        this.deleteReason = deleteReason;
        this.registerWay = registerWay;
        this.lastThreeOrder = lastThreeOrder;
        this.bindPhone = bindPhone;
        this.contactPhone = contactPhone;
        this.accountImage = accountImage;
        // The action name is also the key parseResult looks up in the response, so the request and
        // the parsing must use the same string.
        mActionName = "v3.account.applyDelete";
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject jResponse = response.getJSONObject(mActionName);
            int code = jResponse.optInt("code");
            String msg = jResponse.getString("msg");
            boolean isSuc = jResponse.getBoolean("isSuccess");
            if (isSuc) {
                // Logout needs an Activity, so a plain Context skips it but still notifies
                // listeners and returns 200.
                if(mContext instanceof Activity){
                    SDK.getInstance().logout((Activity)mContext);
                }
                ActionNotifier.getInstance().notifyAction();
                return new Pair(200, msg);
            }else {
                // code comes from optInt, so a failed reply without a code field yields 0 here.
                return new Pair(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when any JSON lookup throws, for example when msg or isSuccess is missing.
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
        _map.put("deleteReason", deleteReason);
        _map.put("registerWay", registerWay);
        _map.put("lastThreeOrder", lastThreeOrder);
        _map.put("bindPhone", bindPhone);
        _map.put("contactPhone", contactPhone);
        _map.put("accountImage", accountImage);
        _map.put("upload_flag", "ccplay");
    }

}
