package com.garnorio.ccpay.app.community;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 是否已关注板块的查询回调
 */
class PlateFollowStateCallback extends EmptyRequestListener {

    final CommunityPlateDetailActivity activity;

    PlateFollowStateCallback(CommunityPlateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (!activity.isFinishing()) {
            activity.setFollowed(Boolean.TRUE.equals(((Pair) object).second));
        }
    }
}
