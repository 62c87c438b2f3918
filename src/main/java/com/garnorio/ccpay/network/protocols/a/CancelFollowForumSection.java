/*
 * Sends the request that cancels following a forum section and reads the server's reply. The
 * constructor stores the section id and the key it is sent under, and setupKeyValues puts them in
 * as a single entry. parseResult reads the reply block named by mActionName. When the outcome
 * counts as success, it calls DefaultTextNotifier.dispatchTextError with the section id and
 * returns a 200 pair.
 */
package com.garnorio.ccpay.network.protocols.a;

import android.content.Context;

import com.garnorio.ccpay.listener.text.DefaultTextNotifier;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 取消关注社区板块
 */
public class CancelFollowForumSection extends BaseRequest {

    private String sectionId;
    /**
     * Used as the parameter key rather than a value, so the caller picks the field name the
     * section id is sent under.
     */
    private String mType;

    public CancelFollowForumSection(Context context,
                                    String sectionId,
                                    String mType,
                                    RequestListener listener) {
        super(context, listener);
        this.mType = mType;
        this.sectionId = sectionId;
        mActionName = "v3.user.cancelFollowForumSectionApp";
    }

    @Override
    public Object parseResult(JSONObject resultObject) {
        try {
            JSONObject object = resultObject.getJSONObject(mActionName);
            // optInt gives 0 when code is absent, so a reply with no code can only succeed through
            // isSuccess.
            int code = object.optInt("code");
            // msg is required on every path: if it is missing, getString throws and ERROR is
            // returned even when isSuccess is true.
            String msg = object.getString("msg");
            if (object.getBoolean("isSuccess")) {
                // 通知更新
                DefaultTextNotifier.getInstance().dispatchTextError(sectionId);
                return new Pair(200, msg);
            } else if(  8 == code){
                DefaultTextNotifier.getInstance().dispatchTextError(sectionId);
                return new Pair(200, msg);
            }else {
                // Any other failure returns -1 with the server message, and the server code is not
                // passed on.
                return new Pair(-1, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing threw, for example when the action block or msg is missing or
        // isSuccess is not a boolean.
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put(mType, sectionId);
    }
}
