/*
 * Host callbacks for screenshot rows: a row tap by position, and preview, delete or share of one
 * item.
 */
package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.RewardBean;

/**
 * 截图附加操作的回调
 */

public interface ScreenShotActionListener {

    void onItemClick(int position);

    void onPreview(RewardBean item);

    void onDelete(RewardBean item);

    void onShare(RewardBean item);
}
