package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.LogUtils;

/**
 * 记录取消/失败支付的结果, 只记日志
 */
class RecordPaymentCallback extends EmptyRequestListener {

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        LogUtils.log("RecordCancelFailPayment", code, msg);
    }
}
