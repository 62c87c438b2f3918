/*
 * Passes a request's outcome to a MultiItemProtocol: on success it casts the result to a Pair and
 * forwards its second value to notifyResult, and on failure it forwards the message to
 * notifyError.
 */
package com.garnorio.ccpay.network.protocols;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

class ValueCallback2<T> extends EmptyRequestListener {
    final MultiItemProtocol owner;

    ValueCallback2(MultiItemProtocol owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        Pair<Integer,T> success = (Pair<Integer,T>) result;
        owner.notifyResult(success.second);
    }

    @Override
    public void onFailure(int state, String errMsg) {
        owner.notifyError(errMsg);
    }


}
