/*
 * Creates a sub-account with the name given at construction, using v3.sub.account.add. On success
 * the "results" object becomes an AccountItem, returned with status 200. Otherwise the server
 * message is returned with -1.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class AddSubAccountProtocol extends BaseRequest {

    private String name;

    /**
     * The name is fixed here because there are no setters. setupKeyValues sends it as accountName.
     */
    public AddSubAccountProtocol(Context context, String name, RequestListener listener) {
        super(context, listener);
        this.name = name;
        this.mActionName = "v3.sub.account.add";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);

            boolean success = jsonRoot.getBoolean("isSuccess");
            // The results object is read only on success. A failure always reports -1 instead of
            // the server's code.
            if (success) {
                JSONObject data = jsonRoot.getJSONObject("results");

                AccountItem accountItem = new AccountItem(data);
                return new Pair(200, accountItem);
            } else {
                String msg = jsonRoot.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("accountName", name);
    }
}
