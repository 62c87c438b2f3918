package com.garnorio.ccpay.app.community;

import android.widget.Toast;

import com.garnorio.ccpay.bean.response.DetailResult;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 主题详情与首页评论的加载回调
 */
class SubjectDetailLoadCallback extends EmptyRequestListener {

    final CommunitySubjectDetailActivity activity;

    SubjectDetailLoadCallback(CommunitySubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (!activity.isFinishing()) {
            activity.showDetail((DetailResult) ((Pair) object).second);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
