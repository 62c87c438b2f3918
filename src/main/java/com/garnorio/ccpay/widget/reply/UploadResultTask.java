package com.garnorio.ccpay.widget.reply;

/**
 * 在主线程上交付上传提交的结果
 */
class UploadResultTask implements Runnable {

    final UploadResultTarget target;
    final boolean success;
    final Object result;

    UploadResultTask(UploadResultTarget target, boolean success, Object result) {
        this.target = target;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        target.onUploadResult(success, result);
    }
}
