package com.garnorio.ccpay.utils.shanyan;

import android.content.Context;

import com.garnorio.ccpay.network.protocols.GetUserAuthProfileProtocol;

/**
 * 一键登录后的成年校验：查询玩家的实名信息（写入 SDK 的认证状态），ShanyanAdultCheckCallback
 * 再按是否成年同步游戏时间
 */
public class ShanyanAdultHelper {

    public void checkAdult(Context context, AdultCheckCallback callback) {
        new GetUserAuthProfileProtocol(context, new ShanyanAdultCheckCallback(this, callback)).postRequest();
    }
}
