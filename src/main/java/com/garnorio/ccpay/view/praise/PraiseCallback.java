package com.garnorio.ccpay.view.praise;

import android.widget.Toast;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;

/**
 * 点赞请求的回调；已赞状态由点赞缓存通知
 */
class PraiseCallback extends EmptyRequestListener {

    final CommunitySubjectPraiseView view;

    PraiseCallback(CommunitySubjectPraiseView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        Toast.makeText(view.getContext(), R.string.lion_toast_community_parse_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
