/*
 * Runnable that tells the welfare page its info changed; the page posts it after a reward is
 * taken.
 */
package com.garnorio.ccpay.welfare;

class RefreshWelfareTask implements Runnable {
    final WelfareCardPage page;

    RefreshWelfareTask(WelfareCardPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.notifyWelfareInfoChanged();
    }
}
