/*
 * Keeps an ordered list of StatusListener objects and passes each status string and show flag to
 * them in registration order. Adding a listener twice has no effect. An exception from one
 * listener is printed and does not stop delivery to the rest.
 */
package com.garnorio.ccpay.listener.status;

import java.util.ArrayList;
import java.util.List;

public class StatusNotifier {
    private List listeners;

    protected StatusNotifier() {
        this.listeners = new ArrayList();
    }

    public void addListener(StatusListener paramStatusListener) {
        if (this.listeners.contains(paramStatusListener))
            return;
        this.listeners.add(paramStatusListener);
    }

    public void removeListener(StatusListener paramStatusListener) {
        this.listeners.remove(paramStatusListener);
    }

    public void dispatchStatus(String paramString, boolean paramBoolean) {
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                ((StatusListener) this.listeners.get(i)).onStatus(paramString, paramBoolean);
            } catch (Exception paramString1) {
                paramString1.printStackTrace();
            }
        }
    }
}
