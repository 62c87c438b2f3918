/*
 * Runnable that calls the page's pay-success notice, so it can be handed to the page's post.
 */
package com.garnorio.ccpay.welfare;

class PaySucceedTask implements Runnable {
    final WelfareCardPage page;

    PaySucceedTask(WelfareCardPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.notifyPaySucceeded();
    }
}
