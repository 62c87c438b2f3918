package com.garnorio.ccpay.utils.timer;

import android.os.Handler;

import com.garnorio.ccpay.listener2.ListenerDispatcherBase;

/**
 * Singleton that, once run is posted, notifies every registered TickListener about once a minute
 * and reposts itself.
 */
public class TickScheduler extends ListenerDispatcherBase implements Runnable {

	private Handler mHandler;

	private static TickScheduler instance;
	public static TickScheduler getInstance() {
		synchronized(TickScheduler.class) {
			if(instance == null) {
				instance = new TickScheduler();
			}
		}
		return instance;
	}

	private TickScheduler() {
		// A no-argument Handler binds to the looper of the calling thread, so the first
		// getInstance call must come from a looper thread.
		mHandler = new Handler();
	}

	private void notifyListeners() {
		long time = System.currentTimeMillis();
		// A listener that throws is logged and skipped so the rest still receive the tick; every
		// listener gets the same timestamp.
		for(int i = 0; i < listeners.size(); i++) {
			try {
				TickListener listener = (TickListener) listeners.get(i);
				listener.onTick(time);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void run() {
		notifyListeners();
		// Reposting after notifying makes the period 60000 ms plus the time the listeners take,
		// not a fixed rate.
		mHandler.postDelayed(this, 1000 * 60);
	}

}
