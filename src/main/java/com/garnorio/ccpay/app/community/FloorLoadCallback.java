package com.garnorio.ccpay.app.community;

import android.widget.Toast;

import com.garnorio.ccpay.bean.response.PageResult;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 楼层评论与首页回复的加载回调
 */
class FloorLoadCallback extends EmptyRequestListener {

    final CommunitySubjectFloorDetailActivity activity;

    FloorLoadCallback(CommunitySubjectFloorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (!activity.isFinishing()) {
            activity.showFloor((PageResult) ((Pair) object).second);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
