package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * 省钱卡每日奖励
 */
public class WelfareCardRewardsBean {
    /**
     * 卡名称
     */
    public String title;
    /**
     * 温馨提示
     */
    public String tips;
    /**
     * 是否只能选一个
     */
    public boolean chooseOne;
    /**
     * 奖励列表 (WelfareRewardBean)
     */
    public List rewards;
    /**
     * 默认选中的奖励
     */
    public int selectedIndex;
    /**
     * 卡到期时间（毫秒）
     */
    public long expireTime;

    public WelfareCardRewardsBean(JSONObject object) {
        title = object.optString("title");
        tips = object.optString("tips");
        chooseOne = object.optBoolean("chooseOne");
        selectedIndex = object.optInt("selectedIndex");
        expireTime = object.optLong("expireTime");
        rewards = BeanListParser.parse(object.optJSONArray("rewards"), WelfareRewardBean::new);
    }

    public String getTitleText() {
        return title;
    }
}
