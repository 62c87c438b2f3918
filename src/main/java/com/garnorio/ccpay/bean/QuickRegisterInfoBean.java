package com.garnorio.ccpay.bean;

/**
 * 一键注册配置
 */
public class QuickRegisterInfoBean {
    /**
     * 轮询间隔
     */
    public int loopTime;
    public String sendNum;
    public String status;
    /**
     * 短信后缀
     */
    public String smsSuffixText;
    public String randomUserName;
    public String randomPassword;
    /**
     * 注册方式
     */
    public String registWay;
    /**
     * 一键注册类型
     */
    public String dk;
}
