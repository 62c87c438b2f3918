/*
 * Reflection helpers that read static fields by class and field name and read the device serial
 * through the hidden SystemProperties class.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class ReflectUtils {

    public static Object getSystemServiceByName(Context context, String str)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException {
        // The field named by str on Context supplies the service name; for example
        // TELEPHONY_SERVICE yields the value of Context.TELEPHONY_SERVICE.
        return context.getSystemService(getStaticField(Context.class.getName(), str).toString());
    }

    public static Object getStaticField(String str, String str2) throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException {
        // getDeclaredField sees only fields declared on that class itself, and get(null) works
        // only for static fields.
        return Class.forName(str).getDeclaredField(str2).get(null);
    }

    public static int getStaticIntField(String str, String str2) throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException {
        return Class.forName(str).getDeclaredField(str2).getInt(null);
    }

    public static String getSerialNumber() {
        String serial = "";
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", new Class[]{String.class});
            // Any failure, including a missing class or method, falls back to the fixed string
            // 00000000.
            serial = (String) method.invoke((Object) null, new Object[]{"ro.serialno"});
        } catch (Exception e) {
            serial = "00000000";
        }
        return serial;
    }
}
