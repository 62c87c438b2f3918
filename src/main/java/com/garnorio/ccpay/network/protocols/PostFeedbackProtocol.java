/*
 * Submits feedback text with optional contact details, plus the SDK's package name, version name
 * and version code. The server message is returned as (200, msg) on success or (-1, msg) on
 * failure. The class overrides needSubsidiary to return true.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 提交意见反馈
 */
public class PostFeedbackProtocol extends BaseRequest {

    /**
     * Also keeps the last parsed server message for callers that hold the request object; it stays
     * null until a reply with a msg field is parsed.
     */
    public String msg;
    /** 反馈内容 */
    private String feedbackContent;
    /** 联系类型 */
    private String contactType;
    /** 联系方式 */
    private String contactWay;

    public PostFeedbackProtocol(Context context, String feedbackContent, String contactType, String contactWay, RequestListener requestListener) {
        super(context, requestListener);
        this.feedbackContent = feedbackContent;
        this.contactType = contactType;
        this.contactWay = contactWay;
        mActionName = "v3.sdk.postFeedback";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            // msg is read before isSuccess, so a reply without msg ends in ERROR even when it
            // reports success.
            msg = jsonObject1.getString("msg");
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess){
                return new Pair<>(200,msg);
            }else {
                return new Pair<>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {

        keyValues.put("feedback_content",feedbackContent);
        // contact_way is sent only together with a non-empty contact_type, whatever its own value
        // is.
        if (!TextUtils.isEmpty(contactType)){
            keyValues.put("contact_type",contactType);
            keyValues.put("contact_way",contactWay);
        }
        // 添加sdk信息
        keyValues.put("sdk_package_name", SDK.getInstance().getSdkVersionPkg());
        keyValues.put("sdk_version_name", SDK.getInstance().getSdkVersionName());
        keyValues.put("sdk_version_code", SDK.getInstance().getSdkVersionCode());
    }

    @Override
    protected boolean needSubsidiary() {
        return true;
    }
}
