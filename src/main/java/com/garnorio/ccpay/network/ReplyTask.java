package com.garnorio.ccpay.network;

/**
 * Parses a reply (or reports a failed post) on the posting thread.
 */
class ReplyTask implements Runnable {

    private final BaseRequest owner;
    private final String body;
    private final int statusCode;
    private final String error;

    ReplyTask(BaseRequest owner, String body, int statusCode, String error) {
        this.owner = owner;
        this.body = body;
        this.statusCode = statusCode;
        this.error = error;
    }

    @Override
    public void run() {
        if (body != null) {
            owner.onReply(body);
        } else {
            owner.deliver(new Pair<>(statusCode, error));
        }
    }
}
