package com.garnorio.ccpay.bean;

/**
 * 表情
 */
public class EmojiBean {
    /**
     * 表情名称
     */
    public String name;
    /**
     * 插入文本时使用的编码
     */
    public String code;
    /**
     * 图片资源名
     */
    public String resKey;
}
