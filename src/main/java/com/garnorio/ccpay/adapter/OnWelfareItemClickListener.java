package com.garnorio.ccpay.adapter;

/**
 * 福利卡奖励项的点击
 */
public interface OnWelfareItemClickListener {

    void onItemClick(int position);
}
