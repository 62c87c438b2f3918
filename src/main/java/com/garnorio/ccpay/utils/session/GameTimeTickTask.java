/*
 * Per-second tick of the game-time countdown, run on the Timer thread. It updates
 * SyncGameTimeHelper's counters there and hands every notification and request to the main-thread
 * handler.
 */
package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.LogUtils;

import java.util.TimerTask;

class GameTimeTickTask extends TimerTask {

    final SyncGameTimeHelper owner;

    GameTimeTickTask(SyncGameTimeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.tickCount++;
        // Clamped, so the remaining time stays at zero or above.
        owner.mSurplusTime--;
        if (owner.mSurplusTime <= 0) {
            owner.mSurplusTime = 0;
        }
        HandlerUtils.postRunnable(owner.mHandler, new NotifyRemainTask(this));

        // Three exclusive cases. When time is used up, the timer stops and the end is reported.
        // When it first drops to 300 seconds or fewer, it resyncs once. Otherwise, every 300th
        // tick posts a periodic notice. Example: starting at 305, the fifth tick reaches 300 and
        // resyncs; warnedLowTime blocks any further resync.
        if (owner.mSurplusTime == 0) {
            LogUtils.log("SyncGameTimeHelper", "mSurplusTime: " + owner.mSurplusTime);
            owner.cancelCountDown();
            HandlerUtils.postRunnable(owner.mHandler, new NotifyExhaustedTask(this));
        } else if (owner.mSurplusTime <= 300 && !owner.warnedLowTime) {
            owner.warnedLowTime = true;
            LogUtils.log("SyncGameTimeHelper", "mSurplusTime: " + owner.mSurplusTime);
            LogUtils.log("SyncGameTimeHelper", "startCountDown surplusTime <= 5 minutes");
            // Resets the counter only when this tick would also have been the periodic one, so the
            // two events do not both fire.
            if (owner.tickCount == 300) {
                owner.tickCount = 0;
            }
            HandlerUtils.postRunnable(owner.mHandler, new SyncGameTimeTask(this));
        } else if (owner.tickCount == 300) {
            owner.tickCount = 0;
            LogUtils.log("SyncGameTimeHelper", "mSurplusTime: " + owner.mSurplusTime);
            HandlerUtils.postRunnable(owner.mHandler, new PeriodicRemainTask(this));
        }
    }

}
