/*
 * Handler that forwards each message to handleMessage(Message) on a weakly held target, found by
 * reflection on its class and then its superclasses; once the target is collected, messages are
 * dropped.
 */
package com.garnorio.ccpay.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class WeakReferenceHandler extends Handler {

	private WeakReference ref;
		
	public WeakReferenceHandler(Object o){
		ref = new WeakReference(o);
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (ref != null && ref.get() != null) {
			Class cls = ref.get().getClass();
			while (cls != null) {
				try {
					Method method = cls.getDeclaredMethod("handleMessage", Message.class);
					method.setAccessible(true);
					method.invoke(ref.get(), msg);
					cls = null;
				} catch (Exception e) {
					e.printStackTrace();
					cls = cls.getSuperclass();
				}
			}
		}
	}
	
}
