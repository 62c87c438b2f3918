package com.garnorio.ccpay.download;

public class DownloadInfo {
    /**下载链接*/
    public String url;
    /**游戏id*/
    public int id;
    /**游戏icon图片url*/
    public String iconUrl;
    /**包名*/
    public String packageName;
    /**下载下来的apk名字*/
    public String apkName;
    /**游戏存储位置*/
    public String destinationPath;
    /**当前已下载长度*/
    public int currentBytes;
    /**总长度*/
    public int totalBytes;
    /**下载状态*/
    public int state;
    /**开始的时间*/
    public long startTime;
    /**完成的时间*/
    public long completedTime;
    /**下载来源*/
    public String downloadFrom;
}
