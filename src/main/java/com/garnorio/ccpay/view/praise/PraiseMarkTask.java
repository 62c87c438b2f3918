package com.garnorio.ccpay.view.praise;

/**
 * 在主线程上把点赞按钮标记为已赞
 */
class PraiseMarkTask implements Runnable {

    final CommunitySubjectPraiseView view;
    final boolean counted;

    PraiseMarkTask(CommunitySubjectPraiseView view, boolean counted) {
        this.view = view;
        this.counted = counted;
    }

    @Override
    public void run() {
        view.markPraised(counted);
    }
}
