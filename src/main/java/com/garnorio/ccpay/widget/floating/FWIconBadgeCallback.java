package com.garnorio.ccpay.widget.floating;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.MsgCountRequest;

/**
 * 未读数取回后更新悬浮球角标
 */
class FWIconBadgeCallback extends EmptyRequestListener {

    final FWIcon icon;

    FWIconBadgeCallback(FWIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onSuccess(Object result) {
        icon.showBadge(MsgCountRequest.activityMsgCount + MsgCountRequest.feedbackCount);
    }
}
