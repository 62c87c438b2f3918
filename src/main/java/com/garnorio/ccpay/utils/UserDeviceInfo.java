/*
 * Gathers the Wi-Fi MAC, IMEI and IMSI of the device, subject to CCPayCollectionControl switches
 * and runtime permissions, and keeps them in shared preferences and in Codec-encoded JSON files in
 * a lionMarket folder on external storage. init reads the stored info file into the fields,
 * collects fresh values and rewrites the file only when a fresh non-empty value differs, then
 * reads the device id file. generateUniqueId derives an MD5 device id and caches it in the field,
 * in preferences and in the .device_id file, which readDeviceIdFile later restores. One shared
 * instance holds all this state.
 */
package com.garnorio.ccpay.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garnorio.ccpay.config.CCPayCollectionControl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class UserDeviceInfo {

    /**
     * Values last loaded from or written to the device_info file; readDeviceInfoFile turns a
     * missing value into an empty string when storage can be read.
     */
    private String mac;
    private String imei;
    private String imsi;
    /**
     * Cached unique id; once non-empty, generateUniqueId returns it without recomputing.
     */
    private String deviceId;


    public PreferenceHelper prefs;

    private static UserDeviceInfo instance;
    /**
     * The lock is taken only while no instance exists, and the second check stops two threads that
     * both saw null from each creating one.
     */
    public static UserDeviceInfo getInstance(){
        if(instance == null){
            synchronized (UserDeviceInfo.class){
                if(instance == null){
                    instance = new UserDeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: the stored file is loaded into the fields first, so fresh values are compared
     * with the stored ones and an identifier that can't be collected keeps its stored value.
     */
    public void init(Context context){
        // prefs is created before any step below uses it; readDeviceIdFile and generateUniqueId
        // create it themselves when called without init.
        prefs = new PreferenceHelper(context);
        long startTime = System.currentTimeMillis();

        // 读存储中的设备信息
        readDeviceInfoFile(context);
        // 获取设备信息
        collectDeviceInfo(context);
        // 读设备id信息
        readDeviceIdFile(context);
        LogUtils.log("UserDeviceInfoHelper", "init spend times:" + (System.currentTimeMillis() - startTime));
    }

    public String getMac(){
        return mac;
    }

    public String getImei(){
        return imei;
    }

    public String getImsi(){
        return imsi;
    }

    public String getDeviceIdValue(){
        return deviceId;
    }

    /**
     * 获取设备信息
     */
    public void collectDeviceInfo(Context context) {
        long t = System.currentTimeMillis();
        // mac
        String macStr = "";
        // imei
        String imeiStr = "";
        // imsi
        String imsiStr = "";

        try {
            // Scans every network interface and takes the hardware address of the one named wlan0,
            // ignoring case.
            if(CCPayCollectionControl.collectionMacEnable()){
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface
                        .getNetworkInterfaces());
                for (NetworkInterface nif : interfaces) {
                    if (nif.getName().equalsIgnoreCase("wlan0")) {
                        byte[] macBytes = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            macBytes = nif.getHardwareAddress();
                        }
                        if (macBytes == null) {
                            macStr = "";
                        }
                        StringBuilder res1 = new StringBuilder();
                        // Each byte becomes two uppercase hex digits plus a colon and the last
                        // colon is removed, so bytes 0x0A and 0x1B give 0A:1B.
                        for (byte b : macBytes) {
                            res1.append(String.format("%02X:", b));
                        }

                        if (res1.length() > 0) {
                            res1.deleteCharAt(res1.length() - 1);
                        }
                        macStr = res1.toString();
                    }
                }
            }
        } catch (Exception ignored) {
        }

        if (!TextUtils.isEmpty(macStr)) {
            // Only a non-empty MAC is stored, so a failed read keeps the last good MAC_REAL value.
            prefs.putStringAndCommit("MAC_REAL", macStr);
        }

        // IMEI and IMSI are read only when collection is enabled and READ_PHONE_STATE is granted,
        // which always counts as granted below API 23.
        if(CCPayCollectionControl.collectionImeiAndImsiEnable() && hasPermission(context, Manifest.permission.READ_PHONE_STATE)){
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imeiStr = telephonyManager.getDeviceId();
                // When no device id comes back, the SIM serial number is used in its place.
                if (TextUtils.isEmpty(imeiStr)) {
                    imeiStr = telephonyManager.getSimSerialNumber();
                }
            } catch (Exception ignore) {
            }

            if (!TextUtils.isEmpty(imeiStr)) {
                prefs.putStringAndCommit("IMEI_REAL", imeiStr);
            }


            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try{
                imsiStr = tm.getSubscriberId();
            }catch (Exception e){
            }
            // As with the MAC, an empty result never overwrites stored IMEI_REAL or IMSI values.
            if(!TextUtils.isEmpty(imsiStr)){
                prefs.putStringAndCommit("IMSI", imsiStr);
            }
        }

        // 生成存储设备信息文件
        if(hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

            // 设备信息是否改变
            boolean needWrite = false;
            // mac
            if(!TextUtils.isEmpty(macStr) && !macStr.equals(mac))
                needWrite = true;
            else
                macStr = mac;

            // imei
            if(!TextUtils.isEmpty(imeiStr) && !imeiStr.equals(imei))
                needWrite = true;
            else
                imeiStr = imei;

            // imsi
            if(!TextUtils.isEmpty(imsiStr) && !imsiStr.equals(imsi))
                needWrite = true;
            else
                imsiStr = imsi;

            // Each fresh value that is empty or equal to its stored field was replaced above by
            // the stored one, so the file keeps old values for anything not collected; e.g. stored
            // mac A and an empty fresh mac leave A, and a write happens only if IMEI or IMSI
            // changed.
            if(needWrite){
                // The fields are updated together with the file write, so they mirror its
                // contents.
                mac = macStr;
                imei = imeiStr;
                imsi = imsiStr;
                LogUtils.log("UserDeviceInfoHelper","getAndSaveDeviceInfo", "mac:"+mac, "imei:"+imei, "imsi:"+imsi);
                // 信息不一样，所以需要更新到文件
                writeDeviceInfoFile(context, macStr, imeiStr, imsiStr);
            }
            // Runs on every pass with storage permission, whether or not the info file changed; it
            // writes only when a device id is stored and .device_id does not exist yet.
            writeDeviceIdFile(context);
        }
        LogUtils.log("UserDeviceInfoHelper", "getAndSaveDeviceInfo spend times:" + (System.currentTimeMillis() - t));
    }

    public void readDeviceInfoFile(Context context){
        long start = System.currentTimeMillis();
        LogUtils.log("UserDeviceInfoHelper", "readUserDeviceInfo 1111");
        // Without read permission the fields are left as they were, which may be null.
        if(hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
            LogUtils.log("UserDeviceInfoHelper", "readUserDeviceInfo 2222");
            try {
                File dir = new File(getStorageDir(context));
                // The file sits in the folder from getStorageDir and holds a JSON object with mac,
                // imei and imsi keys after Codec encoding.
                File file = new File(dir, "device_info");

                if (file.exists()) {
                    // 读取
                    byte[] buff = new byte[1024];
                    int len = 0;
                    FileInputStream inputStream = new FileInputStream(file);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Reads 1024 bytes at a time until read reports no more data, gathering the
                    // whole file before decoding.
                    while ((len = inputStream.read(buff)) > 0) {
                        outputStream.write(buff, 0, len);
                    }
                    // The text goes through Codec.decode, matching the Codec.encode applied in
                    // writeDeviceInfoFile, before it is parsed as JSON.
                    String deviceInfo = Codec.decode(outputStream.toString("UTF-8"));
                    LogUtils.log("UserDeviceInfoHelper","readUserDeviceInfo", "deviceInfo:"+deviceInfo);
                    JSONObject deviceInfoJson = new JSONObject(deviceInfo);
                    // optString yields an empty string for a missing key.
                    mac = deviceInfoJson.optString("mac");
                    imei = deviceInfoJson.optString("imei");
                    imsi = deviceInfoJson.optString("imsi");
                    LogUtils.log("UserDeviceInfoHelper","readUserDeviceInfo","mac:"+mac, "imei:"+imei, "imsi:"+imsi);

                    outputStream.close();
                    inputStream.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Normalizes null to empty so the comparisons in collectDeviceInfo see strings; this
            // also runs after a read or parse failure.
            if(TextUtils.isEmpty(mac)){
                mac = "";
            }
            if(TextUtils.isEmpty(imei)){
                imei = "";
            }
            if(TextUtils.isEmpty(imsi)){
                imsi = "";
            }
        }
        LogUtils.log("UserDeviceInfoHelper", "readUserDeviceInfo spend times:" + (System.currentTimeMillis() - start));
    }

    /**
     * 写入设备信息文件
     */
    private synchronized void writeDeviceInfoFile(Context context, String macStr, String imeiStr, String imsiStr){
        long start = System.currentTimeMillis();
        try {
            // The three values go under keys mac, imei and imsi, the same keys readDeviceInfoFile
            // looks up.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mac", macStr);
            jsonObject.put("imei", imeiStr);
            jsonObject.put("imsi", imsiStr);

            String deviceInfo = jsonObject.toString();
            LogUtils.log("UserDeviceInfoHelper", "writeUserDeviceInfo", "deviceInfo:"+deviceInfo);
            File dir = new File(getStorageDir(context));
            File file = new File(dir, "device_info");
            if(!file.exists()){
                file.createNewFile();
            }

            // Opening the stream truncates the file, so each write replaces the whole record.
            FileOutputStream outputStream = new FileOutputStream(file);

            // The JSON text is encoded with Codec and stored as UTF-8 bytes, which
            // readDeviceInfoFile reverses.
            outputStream.write(Codec.encode(deviceInfo).getBytes("UTF-8"));

            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.log("UserDeviceInfoHelper", "writeUserDeviceInfo spend times:" + (System.currentTimeMillis() - start));
    }

    private synchronized void writeDeviceIdFile(Context context){
        try {
            if(!hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                return;

            // The id must already be in preferences under deviceId; within this class only
            // generateUniqueId and readDeviceIdFile put it there.
            String dId = prefs.getString("deviceId", "");
            if(TextUtils.isEmpty(dId)){
                return;
            }

            File dir = new File(getStorageDir(context));
            File file = new File(dir, ".device_id");

            // An existing .device_id file is never rewritten, so the first id written stays on
            // external storage even if preferences later hold another.
            if(file.exists()){
                return;
            }

            file.createNewFile();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceId", dId);

            String deviceId = jsonObject.toString();
            LogUtils.log("UserDeviceInfoHelper", "writeUserDeviceID", "deviceId:"+deviceId);

            FileOutputStream outputStream = new FileOutputStream(file);

            outputStream.write(Codec.encode(deviceId).getBytes("UTF-8"));
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the id from .device_id into the deviceId field and into preferences and returns it;
     * without read permission, without the file, or when reading fails it returns an empty string.
     */
    public String readDeviceIdFile(Context context){
        if(!hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}))
            return "";
        try {
            File dir = new File(getStorageDir(context));
            File file = new File(dir, ".device_id");

            if (file.exists()) {
                // 读取
                byte[] buff = new byte[1024];
                int len = 0;
                FileInputStream inputStream = new FileInputStream(file);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buff)) > 0) {
                    outputStream.write(buff, 0, len);
                }
                String deviceInfo = Codec.decode(outputStream.toString("UTF-8"));
                LogUtils.log("UserDeviceInfoHelper","readUserDeviceID", "deviceInfo:"+deviceInfo);
                JSONObject deviceInfoJson = new JSONObject(deviceInfo);
                deviceId = deviceInfoJson.optString("deviceId");
                // The null check lets this run before init has created prefs.
                if(prefs == null)
                    prefs = new PreferenceHelper(context);
                prefs.putStringAndCommit("deviceId", deviceId);
                LogUtils.log("UserDeviceInfoHelper", "readUserDeviceID", "deviceId:"+ deviceId);
                outputStream.close();
                inputStream.close();
                return deviceId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String generateUniqueId(Context context, String androidId, String imei, String mac){
        // Lookup order is the cached field, then preferences, then a fresh hash, so once an id is
        // stored the same one keeps coming back.
        if(!TextUtils.isEmpty(deviceId)){
            return deviceId;
        }

        if(prefs == null)
            prefs = new PreferenceHelper(context);

        deviceId = prefs.getString("deviceId", "");
        if(!TextUtils.isEmpty(deviceId)){
            return deviceId;
        }

        StringBuilder builder = new StringBuilder();

        builder.append(androidId);

        // Only when imei is 0000000000000000 and androidId is 00000000 together is a random UUID
        // used in place of the IMEI, so the id then differs on every fresh derivation.
        if("0000000000000000".equals(imei) && "00000000".equals(androidId)){
            builder.append(UUID.randomUUID());
        }else{
            builder.append(imei);
        }

        builder.append(mac);

        // Worked example: androidId abc, imei 123 and mac AA are joined as abc123AA and that text
        // is hashed by FileUtils.md5.
        deviceId = FileUtils.md5(builder.toString());

        // The new id goes into preferences first because writeDeviceIdFile reads it from there.
        prefs.putStringAndCommit("deviceId", deviceId);
        writeDeviceIdFile(context);
        LogUtils.log("UserDeviceInfoHelper", "getUniqueId", "andriod id: " + androidId + " imei: " + imei + " mac: " + mac +" all: " + builder.toString() + " md5: "+ deviceId);
        return deviceId;
    }

    /**
     * Returns the lionMarket folder under external storage, creating it if missing, or an empty
     * string when storage is not mounted, write permission is lacking or the folder cannot be
     * created.
     */
    private String getStorageDir(Context context) {
        File baseDir = null;
        // 存储卡已挂载且有写权限
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                baseDir = new File(Environment.getExternalStorageDirectory(), "lionMarket");
            }
        }

        if (baseDir == null || (!baseDir.exists() && !baseDir.mkdirs())) {
            return "";
        }
        return baseDir.getPath();
    }

    public static boolean hasPermission(Context context, String permission){
        // Below API 23 permissions are granted at install time, so no runtime check is made.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        else
            return context.checkSelfPermission(permission)==PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        else {
            // Every listed permission must be granted; the first missing one returns false, and an
            // empty array returns true.
            for (String permission :
                    permissions) {
                if(context.checkSelfPermission(permission)!=PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return true;
    }
}
