package com.garnorio.ccpay.utils.timer;

import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.listener2.ListenerDispatcherBase;

/**
 * Singleton that, while any TickListener is registered, notifies every one about once a minute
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
		// Bound to the main looper, whichever thread makes the first getInstance call.
		mHandler = new Handler(Looper.getMainLooper());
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

	/**
	 * The first listener starts the ticks; they stop when the last one leaves.
	 */
	public synchronized void addTickListener(TickListener listener) {
		boolean idle = listeners.isEmpty();
		addListener(listener);
		if (idle) {
			mHandler.post(this);
		}
	}

	public synchronized void removeTickListener(TickListener listener) {
		removeListener(listener);
		if (listeners.isEmpty()) {
			mHandler.removeCallbacks(this);
		}
	}

	@Override
	public void run() {
		notifyListeners();
		// Reposting after notifying makes the period 60000 ms plus the time the listeners take,
		// not a fixed rate.
		synchronized (this) {
			if (!listeners.isEmpty()) {
				mHandler.postDelayed(this, 1000 * 60);
			}
		}
	}

}
