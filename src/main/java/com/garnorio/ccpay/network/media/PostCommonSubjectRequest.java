/*
 * Request for the v3.forum.postCommonSubject action: it sends section id, title, content and a
 * media id list, and turns the reply into a status Pair. Status 200 carries the text "success"; -1
 * carries the server's code and message.
 */
package com.garnorio.ccpay.network.media;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class PostCommonSubjectRequest extends BaseRequest {
    private String sectionId;
    private String subjectContent;
    private String subjectTitle;
    private String mediaList;

    public PostCommonSubjectRequest(Context context, String sectionId, String title, String content, String mediaList, RequestListener listener) {
        super(context, listener);
        mActionName = "v3.forum.postCommonSubject";
        this.sectionId = sectionId;
        this.subjectTitle = title;
        this.subjectContent = content;
        this.mediaList = mediaList;
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            // Reply fields sit under an object named after the action; a missing object or
            // isSuccess flag throws and yields BaseRequest.ERROR.
            JSONObject jsonObject2 = jsonObject.getJSONObject(mActionName);
            boolean success = jsonObject2.getBoolean("isSuccess");
            if (success) {
                return new Pair(200, "success");
            }
            String msg = jsonObject2.optString("msg");
            String code = jsonObject2.optString("code");
            if (code == null) {
                code = "unknown";
            }
            if (msg == null) {
                msg = "unkown";
            }
            // Failure text joins code and message, e.g. code 12 and msg bad give "12 : bad".
            return new Pair(-1, code + " : " + msg);
        } catch (Exception ex) {
            return BaseRequest.ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> map) {
        map.put("section_id", this.sectionId);
        map.put("subject_title", this.subjectTitle);
        map.put("subject_content", this.subjectContent);
        // mediaList is the comma-joined id string built by PostSubjectTask.
        map.put("subject_media_list", this.mediaList);
    }

    @Override
    public boolean isUseSynchronousMode() {
        // Reports synchronous mode to BaseRequest.
        return true;
    }
}
