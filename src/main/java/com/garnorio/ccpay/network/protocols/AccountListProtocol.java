/*
 * Requests the list of bound accounts without adding any parameters of its own. The reply is
 * parsed into AccountItem objects returned as (200, list), or as (-1, server message) on a
 * reported failure. At most one item is pre-marked as selected: the first one whose lastLogin is
 * not empty.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取已绑定的账号记录
 */
public class AccountListProtocol extends BaseRequest {

    public AccountListProtocol( Context context, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v3.sub.account.accountList";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                List<AccountItem> results = new ArrayList<>();
                // optJSONArray yields null when results is absent, so a successful reply without
                // it gives an empty list rather than ERROR.
                JSONArray resultsJsonArray = jsonObject1.optJSONArray("results");
                if (resultsJsonArray != null) {
                    // Records whether a selection has been made; e.g. if items 0 and 2 both have a
                    // lastLogin, only item 0 is selected and item 2 stays unselected.
                    boolean added = false;
                    for (int i = 0; i < resultsJsonArray.length(); i++) {
                        JSONObject body = resultsJsonArray.getJSONObject(i);
                        AccountItem accountItem = new AccountItem(body);
                        if (!added && !TextUtils.isEmpty(accountItem.lastLogin)) {
                            added = true;
                            accountItem.selected = true;
                        }
                        results.add(accountItem);
                    }
                }
                return new Pair<>(200, results);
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
}
