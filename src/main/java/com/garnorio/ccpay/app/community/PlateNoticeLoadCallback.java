package com.garnorio.ccpay.app.community;

import com.garnorio.ccpay.bean.response.ListHolder;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 板块首页（主题与公告）加载回调
 */
class PlateNoticeLoadCallback extends EmptyRequestListener {

    final CommunityPlateDetailActivity activity;

    PlateNoticeLoadCallback(CommunityPlateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (!activity.isFinishing()) {
            activity.showNotices((ListHolder) ((Pair) object).second);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        android.widget.Toast.makeText(activity, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
