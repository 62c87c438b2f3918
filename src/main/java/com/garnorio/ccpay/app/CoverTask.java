package com.garnorio.ccpay.app;

import com.garnorio.ccpay.bean.RewardBean;

/**
 * 生成一个视频封面，结果回到主线程
 */
class CoverTask implements Runnable {

    final VideoDownloader downloader;
    final RewardBean item;
    boolean created;
    private boolean done;

    CoverTask(VideoDownloader downloader, RewardBean item) {
        this.downloader = downloader;
        this.item = item;
    }

    @Override
    public void run() {
        if (!done) {
            created = downloader.createCover(item);
            done = true;
            downloader.post(this);
        } else {
            downloader.onCoverDone(item, created);
        }
    }
}
