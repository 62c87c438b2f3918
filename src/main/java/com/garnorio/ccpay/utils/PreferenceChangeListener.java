/*
 * Callback through which PreferenceHelper relays a changed preferences object and its key.
 */
package com.garnorio.ccpay.utils;

import android.content.SharedPreferences;

public interface PreferenceChangeListener {
    public void onPreferenceChanged(SharedPreferences prefs, String key);
}
