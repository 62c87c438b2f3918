/*
 * Loads one page of comments on a subject, in an order chosen by the caller, and parses each entry
 * into a CommentBean. The constructor keeps the subject id, order type, page and page size.
 * setupKeyValues sends them as subject_id, order_type, page and page_size. parseResult returns a
 * 200 pair holding the list, or a -1 pair holding the server message.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取评论列表
 */
public class SubjectCommentList extends BaseRequest {

    private int page;
    /**
     * Sent as order_type. Its allowed values are not checked here, so whatever string the caller
     * passes goes to the server.
     */
    private String mType;
    private int pageSize;
    private String subjectId;

    public SubjectCommentList(Context context, String subjectId, String mType, int page, int pageSize, RequestListener rl) {
        super(context, rl);
        this.page = page;
        this.mType = mType;
        this.pageSize = pageSize;
        this.subjectId = subjectId;
        mActionName = "v3.forum.subjectCommentList";
    }

    @Override
    public Object parseResult(JSONObject resultObject) {
        try {
            JSONObject object = resultObject.getJSONObject(mActionName);
            if (object.getBoolean("isSuccess")) {
                List<CommentBean> data = new ArrayList<CommentBean>();
                // A missing results key throws from get and returns ERROR. A null or non-array
                // value gives an empty 200 list, so the caller cannot tell it apart from an empty
                // page.
                if (object.get("results") instanceof JSONArray) {
                    JSONArray tempArr = object.getJSONArray("results");
                    for (int i = 0; i < tempArr.length(); i++) {
                        JSONObject jsonObject = tempArr.getJSONObject(i);
                        // Comments keep the server's order and are not sorted or deduplicated. An
                        // element that is not an object throws and turns the whole page into
                        // ERROR.
                        data.add(new CommentBean(jsonObject));
                    }
                }
                return new Pair(200, data);
            } else {
                String msg = object.getString("msg");
                // The server code is dropped, so the listener sees only -1 and msg.
                return new Pair(-1, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put("subject_id", subjectId);
        keyValues.put("order_type", mType);
        keyValues.put("page", page);
        // The TreeMap sorts its keys itself, so the order of these puts has no effect on the order
        // of the map.
        keyValues.put("page_size", pageSize);
    }
}
