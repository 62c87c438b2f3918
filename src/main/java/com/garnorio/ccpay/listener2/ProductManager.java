/*
 * Singleton list of ProductListener objects that notifyProductsLoaded informs in registration
 * order.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.PhotoBean;

import java.util.ArrayList;
import java.util.List;

public class ProductManager {

	protected static ProductManager instance = null;

	protected ProductManager() {
		listeners = new ArrayList();
	}

	public static ProductManager getInstance() {
		synchronized (ProductManager.class) {
			if (instance == null)
				instance = new ProductManager();
		}
		return instance;
	}

	private List listeners;

	public void addListener(ProductListener listener) {
		if (listeners.contains(listener))
			return;
		listeners.add(listener);
	}

	public void removeListener(ProductListener listener) {
		listeners.remove(listener);
	}

	public void notifyProductsLoaded(PhotoBean... msg) {
		// Every listener receives the same msg array, which is empty when called with no
		// arguments; the size is re-read on each pass, and an exception from one listener is
		// printed without stopping the rest.
		for (int i = 0; i < listeners.size(); ++i) {
			try {
				((ProductListener) listeners.get(i)).onProductsLoaded(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
