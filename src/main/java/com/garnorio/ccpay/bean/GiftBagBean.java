package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 礼包
 */
public class GiftBagBean {
    public String giftId;
    public String name;
    /**
     * 兑换时显示的礼包名称
     */
    public String giftName;
    public String iconUrl;
    /**
     * 是否使用默认图标
     */
    public boolean useDefaultIcon;
    public String summary;
    public String useMethod;
    /**
     * 状态 booking / booked / take / taked / amoy / isamoy
     */
    public String status;
    /**
     * 礼包码
     */
    public String code;
    /**
     * 开放时间（毫秒）
     */
    public long openTime;
    /**
     * 有效期（毫秒）
     */
    public long beginTime;
    public long endTime;
    public int remainCount;
    public int totalCount;
    /**
     * 淘号人数
     */
    public int amoyNumber;
    /**
     * 领取所需积分，0 为免费
     */
    public int points;
    /**
     * 兑换消耗的积分
     */
    public int costPoints;
    /**
     * 是否来自游戏礼包列表
     */
    public boolean fromGiftList;

    public GiftBagBean(JSONObject object) {
        giftId = object.optString("giftId");
        name = object.optString("name");
        giftName = object.optString("giftName", name);
        iconUrl = object.optString("iconUrl");
        useDefaultIcon = object.optBoolean("useDefaultIcon");
        summary = object.optString("summary");
        useMethod = object.optString("useMethod");
        status = object.optString("status");
        code = object.optString("code");
        openTime = object.optLong("openTime");
        beginTime = object.optLong("beginTime");
        endTime = object.optLong("endTime");
        remainCount = object.optInt("remainCount");
        totalCount = object.optInt("totalCount");
        amoyNumber = object.optInt("amoyNumber");
        points = object.optInt("points");
        costPoints = object.optInt("costPoints", points);
    }

    /**
     * 领取是否需要积分
     */
    public boolean needsPoints() {
        return points > 0;
    }

    /**
     * 还未开放领取（预约中的礼包除外）
     */
    public boolean isComingSoon() {
        return !"booking".equals(status) && !"booked".equals(status)
                && openTime > System.currentTimeMillis();
    }
}
