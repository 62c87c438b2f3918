/*
 * Decline action for the privacy confirmation; it does nothing and leaves authorized false.
 */
package com.garnorio.ccpay.ui;

class NoopRunnable implements Runnable {

    final AuthBindFragment fragment;

    NoopRunnable(AuthBindFragment authBindFragment) {
        fragment = authBindFragment;
    }

    @Override
    public void run() {

    }

}
