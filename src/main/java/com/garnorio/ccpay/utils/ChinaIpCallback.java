/*
 * Network callback that records on its AuthConfigUtils owner whether the client IP counts as
 * Chinese, and treats a failed check as true.
 */
package com.garnorio.ccpay.utils;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

class ChinaIpCallback extends EmptyRequestListener {
    final AuthConfigUtils owner;

    ChinaIpCallback(AuthConfigUtils owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // The result must be a Pair whose second element is a Boolean; any other shape throws
        // here.
        this.owner.isChinaIp = (Boolean) ((Pair) result).second;
        LogUtils.log("OutNetIpUtils", "ProtocolCheckIPFromChina onSuccess", "mIsChinaIp:" + this.owner.isChinaIp);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        this.owner.isChinaIp = true;
        LogUtils.log("OutNetIpUtils", "ProtocolCheckIPFromChina onFailure", "mIsChinaIp:" + this.owner.isChinaIp);
    }
}
