/*
 * Process-wide singleton that holds a Context, a PreferenceHelper over the default shared
 * preferences, a Calendar and a main-thread Handler; mContext and prefs stay null until
 * initContext is called, so callers must run it first.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

public class BaseManager {

    protected Context mContext;
    protected Calendar calendar = Calendar.getInstance();
    protected PreferenceHelper prefs;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
     * posts it.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private BaseManager(){

    }

    public void initContext(Context context){
        mContext = context;
        prefs = new PreferenceHelper(context);
    }


    private static BaseManager instance;
    public static BaseManager getInstance(){
        synchronized (BaseManager.class){
            if(instance == null){
                instance = new BaseManager();
            }
        }
        return instance;
    }
}
