/*
 * Process-wide singleton that holds ActionListener objects and notifies all of them when
 * updateAction is called.
 */
package com.garnorio.ccpay.listener2;

import java.util.ArrayList;
import java.util.List;

public class ActionManager {

	protected static ActionManager instance = null;

	protected ActionManager() {
		listeners = new ArrayList();
	}

	public static ActionManager getInstance() {
		// Lazily creates the single instance under the class lock.
		synchronized (ActionManager.class) {
			if (instance == null)
				instance = new ActionManager();
		}
		return instance;
	}

	private List listeners;

	public void addListener(ActionListener listener) {
		// Duplicates, judged by equals, are ignored, so each listener is notified once per update.
		if (listeners.contains(listener))
			return;
		listeners.add(listener);
	}

	public void removeListener(ActionListener listener) {
		listeners.remove(listener);
	}

	public void updateAction() {
		// Walks from newest to oldest, so a listener that removes itself during its callback does
		// not shift the entries still to be visited; each exception is printed and the loop
		// continues.
		for (int i = listeners.size() - 1; i >= 0; i--) {
			try {
				((ActionListener) listeners.get(i)).updateAction();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
