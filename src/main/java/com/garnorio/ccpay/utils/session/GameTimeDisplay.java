/*
 * Forwards each remaining-seconds value from the game-time countdown to the RemainTimeDispatcher
 * singleton.
 */
package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.listener2.RemainTimeDispatcher;

public class GameTimeDisplay {

    private boolean timeListenerActive = false;

    public GameTimeDisplay() {
    }

    /**
     * Called on the main thread through NotifyRemainTask once per tick.
     */
    public void update(int surplusTime) {
        RemainTimeDispatcher.getInstance().onRemainGameTimeCountDown(surplusTime);
    }

}
