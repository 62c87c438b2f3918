/*
 * Remembers in memory, for the life of the process, which keys have had a recharge reminder;
 * entries are only added one at a time or wiped all at once by clear.
 */
package com.garnorio.ccpay.utils;

import java.util.HashMap;

public class RechargeReminderStore {

    private static HashMap reminders = new HashMap();

    public static boolean existRechargeReminder(String str) {
        return reminders.containsKey(str);
    }

    public static void addRechargeReminder(String str) {
        if (!reminders.containsKey(str)) {
            reminders.put(str, true);
        }
    }

    public static void clear() {
        reminders.clear();
    }
}
