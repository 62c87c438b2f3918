/*
 * Stand-in for the OAID SDK (com.one.oaid), which can't be had here. It reads the device's
 * advertising id from a place a test or the host can set (the system property "oaid");
 * with none set the device has no OAID, as on phones without the OAID service.
 */
package com.one.oaid;

public class OAIDManager {

    private static OAIDManager instance;

    public static synchronized OAIDManager getInstance() {
        if (instance == null) {
            instance = new OAIDManager();
        }
        return instance;
    }

    public String getOaId() {
        return System.getProperty("oaid", "");
    }
}
