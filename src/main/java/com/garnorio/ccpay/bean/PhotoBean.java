package com.garnorio.ccpay.bean;

/**
 * 选中的图片
 */
public class PhotoBean {
    /**
     * 图片 uri
     */
    public String uri;
    /**
     * 类型，1 表示 uri 为本地文件
     */
    public int type;
    /**
     * 图片路径
     */
    public String path;
}
