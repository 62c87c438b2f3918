package com.garnorio.ccpay.bean;

import android.widget.ImageView;

/**
 * 本地截图或录屏
 */
public class RewardBean {
    public String title;
    /**
     * 创建时间（毫秒）
     */
    public long createTime;
    /**
     * 文件路径
     */
    public String imagePath;
    /**
     * 列表中显示缩略图的控件
     */
    public ImageView iconView;
    /**
     * 列表中的位置
     */
    public int position;
}
