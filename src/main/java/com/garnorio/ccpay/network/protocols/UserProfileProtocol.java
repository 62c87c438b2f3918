/*
 * Fetches the current user's profile, sets its userId from the SDK singleton, and returns it as
 * (200, AccountBean), or (-1, server message) on a reported failure. Parsing also has side
 * effects: it can push the profile to the user center through ProfileDispatcher and can stop the
 * game-time countdown.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.listener2.ProfileDispatcher;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取用户资料
 */
public class UserProfileProtocol extends BaseRequest {

    /**
     * Set only by the second constructor; when true, each parsed profile is also passed to
     * ProfileDispatcher.
     */
    private boolean notifyUserCenter = false;

    public UserProfileProtocol(Context context, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v3.sdk.profile";
    }

    public UserProfileProtocol(Context context, boolean notifyUserCenter, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v3.sdk.profile";
        this.notifyUserCenter = notifyUserCenter;
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject results = jsonObject1.getJSONObject("results");
                AccountBean accountInfo = new AccountBean(results);
                // Whatever AccountBean read from the reply, userId ends up as the SDK's own value.
                accountInfo.userId = SDK.getInstance().getUserId();
                if (notifyUserCenter)
                    ProfileDispatcher.getInstance().onUserCenterProfile(accountInfo);

                EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
                // The countdown is cancelled when the user is an adult, or is overseas and
                // showUserAuth returns false; with no EntityAuthBean, nothing is cancelled.
                if (entityAuthBean != null && ( entityAuthBean.isAdult() || (entityAuthBean.overseas && !entityAuthBean.showUserAuth()))){
                    SyncGameTimeHelper.getInstance().cancelCountDown();
                }
                return new Pair<>(200,accountInfo);
            } else {
                String errMsg = jsonObject1.getString("msg");
                return new Pair<>(-1, errMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {

    }

    /**
     * Returns true for needSubsidiary, as PostFeedbackProtocol does.
     */
    @Override
    protected boolean needSubsidiary() {
        return true;
    }
}
