/*
 * Asks the server whether a forum section is followed, sending the section id under a key the
 * caller supplies. parseResult stores the answer in followed and also returns it in a 200 pair.
 * getFollowed exposes that stored value afterwards.
 */
package com.garnorio.ccpay.network.protocols.a;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 检测是否关注社区板块
 */
public class HasFollowForumSection extends BaseRequest {

    private String sectionId;
    private String keyName;
    /**
     * Starts false, and only a successful reply changes it. Failed or unparseable replies leave
     * the previous value in place.
     */
    private boolean followed;

    public HasFollowForumSection(Context context,
                                 String sectionId,
                                 String keyName,
                                 RequestListener listener) {
        super(context, listener);
        this.sectionId = sectionId;
        this.keyName=keyName;
        mActionName = "v3.user.hasFollowForumSectionApp";
    }

    @Override
    public Object parseResult(JSONObject resultObject) {
        try {
            JSONObject object = resultObject.getJSONObject(mActionName);
            if (object.getBoolean("isSuccess")) {
                // Only a results value equal to 1 means followed, so 0 or 2 both give false. A
                // value that cannot be read as an int throws, and ERROR is returned.
                followed = object.getInt("results") == 1;
                return new Pair(200,followed);
            } else {
                String msg = object.getString("msg");
                return new Pair(-1, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    /**
     * Holds the outcome of the last successful parseResult, so it is only meaningful after a reply
     * has been parsed.
     */
    public boolean getFollowed(){
        return followed ;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put(keyName, sectionId);
    }
}
