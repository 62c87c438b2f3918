/*
 * Base for the singleton dispatchers: it owns an ordered listener list without duplicates, guarded
 * by this object's lock, and subclasses cast each entry to their own listener type when
 * dispatching. addListener checks for an equal entry through containsItem, and removeListener
 * deletes through removeItem; both also drop any null entries they meet.
 */
package com.garnorio.ccpay.listener2;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 监听器的派遣器基类
 */

public class ListenerDispatcherBase {

    protected List listeners;
    protected HashMap listenerMap;

    public ListenerDispatcherBase() {
        super();
        listeners = new ArrayList();
        listenerMap = new HashMap();
    }

    public static boolean isNotNull(Object obj) {
        return null != obj;
    }

    /**
     * True only when the reference exists and its referent has not been cleared.
     */
    public static boolean isAlive(Reference ref) {
        return !(null == ref || null == (ref).get());
    }


    /**
     * Scans until the first entry equal to item and removes any null entries met on the way; nulls
     * after a match are left in place.
     */
    protected synchronized boolean containsItem(List list, Object item) {
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final Object iter = iterator.next();
            if (iter == null) {
                iterator.remove();
            } else if (item.equals(iter)) {
                return true;
            }
        }
        return false;
    }



    /**
     * 添加监听器
     */
    public synchronized void addListener(Object listener) {
        // Listeners are typed as Object, so a listener of the wrong type is accepted here and only
        // fails at the subclass's cast.
        if (containsItem(listeners, listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public synchronized void removeListener(Object listener) {
        // Unlike List.remove, which takes out only the first match, removeItem deletes every entry
        // equal to listener.
        removeItem(listeners, listener);
    }

    /**
     * 移除对应的监听器
     */
    protected synchronized void removeItem(List list, Object item) {
        // The whole list is scanned, so all equal entries and all nulls are removed; any exception
        // is printed instead of thrown.
        try {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Object iter = iterator.next();
                if (iter == null) {
                    iterator.remove();
                } else if (item.equals(iter)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
