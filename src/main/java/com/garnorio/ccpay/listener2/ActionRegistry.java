/*
 * Process-wide singleton that holds ActionRegistryListener objects and notifies all of them on
 * updateAction.
 */
package com.garnorio.ccpay.listener2;

import java.util.ArrayList;
import java.util.List;

public class ActionRegistry {

	protected static ActionRegistry instance = null;

	protected ActionRegistry() {
		listeners = new ArrayList();
	}

	public static ActionRegistry getInstance() {
		synchronized (ActionRegistry.class) {
			if (instance == null)
				instance = new ActionRegistry();
		}
		return instance;
	}

	private List listeners;

	public void addListener(ActionRegistryListener listener) {
		// contains uses equals, so a listener equal to one already held is not added twice.
		if (listeners.contains(listener))
			return;
		listeners.add(listener);
	}

	public void removeListener(ActionRegistryListener listener) {
		listeners.remove(listener);
	}

	public void updateAction() {
		// Counts down from the newest entry, so self-removal inside a callback leaves lower
		// indices intact; an exception from one listener is printed and the rest still run.
		for (int i = listeners.size() - 1; i >= 0; i--) {
			try {
				((ActionRegistryListener) listeners.get(i)).updateAction();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
