/*
 * Sends the request that follows a forum section and reads the reply. It works like the cancel
 * request, but with its own action name and DefaultTextNotifier.dispatchText as the notification.
 * The section id goes under a key the caller chooses. On success, or on code 20, the section id is
 * dispatched and a 200 pair is returned.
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
 * 关注社区板块
 */
public class FollowForumSection extends BaseRequest {

    private String sectionId;
    /**
     * The parameter key the section id is sent under; it is not a value itself.
     */
    private String mType;

    public FollowForumSection(Context context,
                              String sectionId,
                              String mType,
                             RequestListener listener) {
        super(context, listener);
        this.mType = mType;
        this.sectionId = sectionId;
        mActionName = "v3.user.addFollowForumSectionApp";
    }

    @Override
    public Object parseResult(JSONObject resultObject) {
        try {
            JSONObject object = resultObject.getJSONObject(mActionName);
            // msg is read before isSuccess is checked, so a reply without msg returns ERROR even
            // if it succeeded.
            String msg = object.getString("msg");
            int code = object.optInt("code");
            if (object.getBoolean("isSuccess")) {

                DefaultTextNotifier.getInstance().dispatchText(sectionId);
                return new Pair(200, msg);
            } else if(  20 == code){
                DefaultTextNotifier.getInstance().dispatchText(sectionId);
                return new Pair(200, msg);
            }else {
                // Other failures pass the server code through as the first element, which is 0
                // when code is absent because of optInt.
                return new Pair(code, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put(mType, sectionId);
    }

}
