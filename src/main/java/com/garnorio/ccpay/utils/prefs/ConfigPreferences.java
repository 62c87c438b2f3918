/*
 * Lazily creates one shared instance backed by the preferences file from getFileName, holding a
 * single boolean key that agreePrivacy sets to true and isPrivacyAgreed reads, defaulting to
 * false.
 */
package com.garnorio.ccpay.utils.prefs;

import com.garnorio.ccpay.utils.BasePreferences;

public class ConfigPreferences extends BasePreferences {
    private static ConfigPreferences instance;

    private ConfigPreferences(){
        super();
    }

    public static ConfigPreferences getInstance() {
        // Locking on the class makes concurrent first calls build only one instance.
        synchronized (ConfigPreferences.class) {
            if (instance == null) {
                instance = new ConfigPreferences();
            }
        }
        return instance;
    }

    @Override
    protected String getFileName() {
        return "ccconfig-preferences";
    }

    /**
     * 记录已授权隐私协议
     */
    public void agreePrivacy(){
        getEditor().putBoolean("key_privacy_permission_agree",true).commit();
    }

    /**
     * 是否授权隐私协议
     */
    public boolean isPrivacyAgreed(){
        return getSharedPreferences().getBoolean("key_privacy_permission_agree",false);
    }

}
