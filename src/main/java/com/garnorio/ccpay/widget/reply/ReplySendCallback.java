package com.garnorio.ccpay.widget.reply;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;

/**
 * 楼层回复请求的回调
 */
class ReplySendCallback extends EmptyRequestListener {

    final ReplySendView view;

    ReplySendCallback(ReplySendView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        android.widget.Toast.makeText(view.getContext(), R.string.lion_toast_community_reply_success, android.widget.Toast.LENGTH_SHORT).show();
        view.onSent(null, ((Pair) object).second);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        view.onSendFailed(msg);
    }
}
