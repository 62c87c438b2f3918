package com.garnorio.ccpay.network;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Several actions in one post: "data" holds each sub-request's signed parameters under its action
 * name, and the one reply holds each action's answer under its name. The payloads of the
 * sub-requests are merged into one container; the first failing sub-request fails the whole.
 */
public abstract class BatchRequest extends BaseRequest {

    private final List<BaseRequest> requests = new ArrayList<>();

    public BatchRequest(Context context, RequestListener listener) {
        super(context, listener);
        mActionName = "batch";
    }

    protected void addRequests(BaseRequest... subRequests) {
        for (BaseRequest request : subRequests) {
            requests.add(request);
        }
    }

    protected abstract Object createResultContainer();

    /** result is the sub-request's Pair.second. */
    protected abstract void mergeResult(int index, Object container, Object result);

    @Override
    public JSONObject generateParams() throws Exception {
        JSONObject params = new JSONObject();
        for (BaseRequest request : requests) {
            params.put(request.mActionName, request.generateParams());
        }
        return params;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
    }

    @Override
    public Object parseResult(JSONObject root) {
        Object container = createResultContainer();
        for (int i = 0; i < requests.size(); i++) {
            Object result = requests.get(i).parseResult(root);
            if (!(result instanceof Pair) || !Integer.valueOf(200).equals(((Pair) result).first)) {
                return result;
            }
            mergeResult(i, container, ((Pair) result).second);
        }
        return new Pair<>(200, container);
    }
}
