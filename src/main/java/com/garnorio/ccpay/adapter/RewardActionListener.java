package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.RewardBean;

/**
 * 本地视频列表的操作回调
 */
public interface RewardActionListener {
    /**
     * position is the index of the row that was clicked.
     */
    void onItemClick(int position);

    /**
     * 发布按钮：分享视频
     */
    void onInfo(RewardBean item);

    /**
     * 封面：播放视频
     */
    void onGet(RewardBean item);

    /**
     * 展开的菜单：删除视频
     */
    void onUse(RewardBean item);
}
