/*
 * Lazily creates one shared instance storing five strings, a phone number, its operator and a
 * protocol's name, description and URL, each under its own fixed key. Every setter writes with
 * apply and its getter reads back the same key, returning an empty string when nothing was stored.
 */
package com.garnorio.ccpay.utils.prefs;

import com.garnorio.ccpay.utils.BasePreferences;

public class ShanyanPreferences extends BasePreferences {

    private static ShanyanPreferences instance;

    private ShanyanPreferences(){
        super();
    }

    public static ShanyanPreferences getInstance() {
        // Locking on the class keeps concurrent first calls from building two instances.
        synchronized (ShanyanPreferences.class) {
            if (instance == null) {
                instance = new ShanyanPreferences();
            }
        }
        return instance;
    }

    @Override
    protected String getFileName() {
        return "cc_zf_shanyan_pref";
    }

    public void setBindPhone(String phone) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getter call sees the new value.
        getEditor().putString("user_bind_by_shanyan_phone", phone).apply();
    }
    public String getBindPhone(){
        return getSharedPreferences().getString("user_bind_by_shanyan_phone", "");
    }

    public void setBindProtocolName(String protocolName) {
        getEditor().putString("user_bind_by_shanyan_protocolName", protocolName).apply();
    }
    public String getBindProtocolName() {
        return getSharedPreferences().getString("user_bind_by_shanyan_protocolName", "");
    }


    public void setBindPhoneOperator(String phoneOperator) {
        getEditor().putString("user_bind_by_shanyan_phoneOperator", phoneOperator).apply();
    }
    public String getBindPhoneOperator() {
        return getSharedPreferences().getString("user_bind_by_shanyan_phoneOperator", "");
    }

    public void setBindProtocolDesc(String protocolDesc) {
        getEditor().putString("user_bind_by_shanyan_protocolDesc", protocolDesc).apply();
    }

    public String getBindProtocolDesc() {
        return getSharedPreferences().getString("user_bind_by_shanyan_protocolDesc", "");
    }

    public void setBindProtocolUrl(String protocolUrl) {
        // The key ends in lowercase protocolurl, and the getter below uses the same spelling.
        getEditor().putString("user_bind_by_shanyan_protocolurl", protocolUrl).apply();
    }

    public String getBindProtocolUrl() {
        return getSharedPreferences().getString("user_bind_by_shanyan_protocolurl", "");
    }

}
