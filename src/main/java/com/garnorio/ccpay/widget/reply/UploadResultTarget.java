package com.garnorio.ccpay.widget.reply;

/**
 * 上传图片后提交（发帖、评论）的结果，在主线程上收到
 */
public interface UploadResultTarget {
    /**
     * @param result 成功时为服务器结果，失败时为出错信息
     */
    void onUploadResult(boolean success, Object result);
}
