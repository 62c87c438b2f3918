/*
 * Singleton list of Finishable objects; onActivityDestroy finishes them all together, newest
 * first, and leaves the list empty.
 */
package com.garnorio.ccpay.listener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：结束Activity的管理类
 */
public class ActivityFinisher {

	private static ActivityFinisher instance = null;
	private static Object lock = new Object();
	private List activities;

	private ActivityFinisher() {
		activities = new ArrayList();
	}

	public static ActivityFinisher getInstance() {
		synchronized (ActivityFinisher.class) {
			if (instance == null) {
				instance = new ActivityFinisher();
			}
		}
		return instance;
	}

	public void addActivity(Finishable activity) {
		// An object already present by equals is ignored, so finish runs once for it.
		if (activities.contains(activity)) {
			return;
		}
		activities.add(activity);
	}

	public void removeActivity(Finishable activity) {
		if (activities != null) {
			activities.remove(activity);
		}
	}

	public void onActivityDestroy() {
		if (activities != null) {
			// Removing by index while counting down keeps lower indices valid; if finish throws,
			// that entry stays here, but the clear below still empties the list.
			for (int i = activities.size() - 1; i >= 0; --i) {
				try {
					((Finishable) activities.get(i)).finish();
					activities.remove(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			activities.clear();
		}
	}

}
