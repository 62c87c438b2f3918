/*
 * Wraps one SharedPreferences file for reading strings and batching writes through a single lazily
 * created editor, and can relay change callbacks to PreferenceChangeListener objects in its list.
 * Puts accumulate in the shared editor until commit or putStringAndCommit writes them out.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper implements SharedPreferences.OnSharedPreferenceChangeListener{
    private List listeners = null;
    private boolean notifying = false;
    private SharedPreferences prefs = null;
    /**
     * Created by the first put and reused by later puts; commit keeps it, while putStringAndCommit
     * drops it so the next put starts a fresh editor.
     */
    private SharedPreferences.Editor editor = null;

    public PreferenceHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.listeners = new ArrayList();
    }
    /**
     * Uses the named preferences file, opened in private mode.
     */
    public PreferenceHelper(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.listeners = new ArrayList();
    }


    public String getString(String name, String defaultValue) {
        return this.prefs.getString(name, defaultValue);
    }

    public void putInt(String name, int value) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        this.editor.putInt(name, value);
    }

    public void putString(String name, String value) {
        if (this.editor == null) {
            this.editor = this.prefs.edit();
        }
        this.editor.putString(name, value);
    }

    /**
     * Because it commits the shared editor, any earlier putInt or putString still pending is
     * written in the same commit.
     */
    public void putStringAndCommit(String name, String value){
        putString(name, value);
        editor.commit();
        editor = null;
    }

    public void commit() {
        if (this.editor != null) {
            this.editor.commit();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (this.notifying) {
            if (this.listeners != null) {
                
                for (int i = this.listeners.size() - 1; i >= 0; i--) {
                    ((PreferenceChangeListener) this.listeners.get(i)).onPreferenceChanged(sharedPreferences, str);
                }
                
            }
        }
    }

    public SharedPreferences getPrefs() {
        return this.prefs;
    }
}
