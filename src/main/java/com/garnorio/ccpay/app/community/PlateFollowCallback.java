package com.garnorio.ccpay.app.community;

import android.widget.Toast;

import com.garnorio.ccpay.network.EmptyRequestListener;

/**
 * 关注 / 取消关注板块的回调
 */
class PlateFollowCallback extends EmptyRequestListener {

    final CommunityPlateDetailActivity activity;
    final boolean follow;

    PlateFollowCallback(CommunityPlateDetailActivity activity, boolean follow) {
        this.activity = activity;
        this.follow = follow;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (!activity.isFinishing()) {
            activity.setFollowed(follow);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
