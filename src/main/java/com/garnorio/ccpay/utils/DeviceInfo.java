/*
 * Collects device, app and network identifiers once per process into a singleton and serializes
 * them into a JSON client header. The constructor stores the application context and a
 * PreferenceHelper, then initDeviceInfo fills the public fields, so storage must exist before any
 * identifier getter runs. The IMEI, MAC and device-id getters share one pattern: they try a cached
 * field or live source, fall back through stored preferences, UserDeviceInfo and finally a random
 * UUID, persist the plain value, then return it AES-encrypted. CCPayCollectionControl gates IMEI,
 * IMSI and MAC collection, and the getters return empty strings when it is disabled. Static
 * helpers cover version lookup, manifest meta-data, URL encoding and emulator checks.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garnorio.ccpay.config.CCPayCollectionControl;
import com.one.oaid.OAIDManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceInfo {

	public String osVersion;
	public String MANUFACTURER = "";
	public String MODEL = "";
	public String device = "";

	/**
	 * This default and densityDpi survive only when getBuildInfo throws before reaching its
	 * assignments.
	 */
	public int sdkVersion = 3;

	public int densityDpi = 160;

	public String networkType = "";
	public String macAddress;

	private Context mContext;
	public String ANDROID_ID = "";
	public String HARDWARE = "default";
	public String buildDisplay = "unknown";
	public String osRelease = "unknown";
	public String board  = "unknown";
	public String RESOLUTION = "";
	public int versionCode = 0;
	public String versionName;
	public String cpuAbi = "";
	public String deviceId = "";
	/**
	 * Set only by the ABI check in initDeviceInfo; stays false otherwise.
	 */
	public boolean isArm;
	/**
	 * imsi and IMEI cache the values last returned by getImsi and getImei; IMEI holds the
	 * encrypted form.
	 */
	private String imsi = "";
	private String IMEI = "";
	private DeviceInfo(Context ctx) {
		mContext = ctx;
		storage = new PreferenceHelper(ctx);
		initDeviceInfo();
	}
	
	private static DeviceInfo instance = null;

	/**
	 * The first call fixes the instance to the application context, so contexts passed in later
	 * are ignored.
	 */
	public static DeviceInfo getInstance(Context ctx) {
		if (instance == null) {
			Context appContext = ctx.getApplicationContext();
			instance = new DeviceInfo(appContext);
		}
		return instance;
	}
	
	/**
	 * Steps run in order. getDeviceId comes last and, with deviceId still empty, walks its full
	 * fallback chain. It passes the still-empty IMEI field to the generator, since getImei has not
	 * run yet.
	 */
	private void initDeviceInfo() {
		ANDROID_ID = the(getAndroidId());
		// Any network type other than 1 is labelled as mobile.
		if (NetworkUtils.getNetworkType(mContext) == 1) {
			networkType = "wifi";
		} else {
			networkType = "2g/3g";
		}
		versionCode = getVersionCode(mContext);
		versionName = the(getVersionName(mContext));
		cpuAbi = the(Build.CPU_ABI);
		if (cpuAbi.contains("armeabi")) {
			isArm = true;
		}
		RESOLUTION = the(getResolution());
		getBuildInfo();
		macAddress = the(getMacAddress());
		deviceId = the(getDeviceId());
	}

	/**
	 * Maps null or empty to the literal text "null", e.g. a missing version name becomes "null",
	 * so the wrapped fields never hold empty text.
	 */
	private String the(String value) {
		if (!TextUtils.isEmpty(value)) {
			return value;
		} else {
			return "null";
		}
	}

	private void getBuildInfo() {
		try {
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			densityDpi = dm.densityDpi;
			sdkVersion = Build.VERSION.SDK_INT;
			osVersion = Build.VERSION.RELEASE;
			MANUFACTURER = the(Build.MANUFACTURER);
			MODEL = the(Build.MODEL);
			device = the(Build.DEVICE);
			HARDWARE = the(Build.HARDWARE);
			buildDisplay = the(Build.DISPLAY);
			osRelease = the(Build.VERSION.RELEASE);
			board = the(the(Build.BOARD));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lookup order is: the cached field, the stored "IMEI" preference, the telephony device id,
	 * the SIM serial, the stored "IMEI_REAL", UserDeviceInfo, then a random UUID. The plain value
	 * is saved under "IMEI" so later processes reuse it, while the encrypted form is cached and
	 * returned. If encryption throws, the plain value is returned and cached instead.
	 */
	public String getImei() {
		if (!CCPayCollectionControl.collectionImeiAndImsiEnable()) {
			return "";
		}
		String ret;
		if (!TextUtils.isEmpty(this.IMEI)) {
			return IMEI;
		}
		ret = storage.getString("IMEI", "");
		if (TextUtils.isEmpty(ret)) {
			// Telephony reads can throw a SecurityException when the app lacks phone-state access;
			// the catch only moves on to the next fallback.
			try {
				TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
				ret = tm.getDeviceId();
				if (TextUtils.isEmpty(ret)) {
					ret = tm.getSimSerialNumber();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (TextUtils.isEmpty(ret)) {
			ret = storage.getString("IMEI_REAL", "");
		}
		if (TextUtils.isEmpty(ret)) {
			ret = UserDeviceInfo.getInstance().getImei();
		}
		if (TextUtils.isEmpty(ret)) {
			ret = UUID.randomUUID().toString();
		}
		storage.putStringAndCommit("IMEI", ret);

        try {
            ret = AesUtils.encrypt(ret, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        IMEI = ret;
		return ret;
	}

	/**
	 * Unlike getImei, the result is neither encrypted nor written back, and the "IMSI" preference
	 * is only read. An empty result leaves the cache empty, so the next call queries again.
	 */
	public String getImsi() {
		if (!CCPayCollectionControl.collectionImeiAndImsiEnable()) {
			return "";
		}
		String ret;
		if (!TextUtils.isEmpty(imsi)) {
			return imsi;
		}
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			ret = tm.getSubscriberId();
		} catch (Exception e) {
			ret = "";
		}
		if (TextUtils.isEmpty(ret)) {
			ret = storage.getString("IMSI", "");
		}
		if (TextUtils.isEmpty(ret)) {
			ret = UserDeviceInfo.getInstance().getImsi();
		}
		if (TextUtils.isEmpty(ret)) {
			ret = "";
		}
		imsi = ret;
		return ret;
	}
	
	private int getPhoneType() {
		// If the telephony service is null this throws, which is why getClientHeader wraps the
		// call in its own try.
		return ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
	}

	private String getAndroidId() {
		String ret = ReflectUtils.getSerialNumber();
		return ret;
	}

	private String getResolution() {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
		// Height comes first, e.g. a display 1080 wide and 1920 tall gives "1920x1080".
		return dm.heightPixels + "x" + dm.widthPixels;
	}
	/**
	 * Assigned in the constructor before initDeviceInfo, which relies on it through the identifier
	 * getters.
	 */
	public PreferenceHelper storage;
	/**
	 * 获得设备id
	 */
	public String getDeviceId() {
		// After construction the cached field holds the encrypted id, so later calls return it
		// directly.
		if(deviceId != null && !TextUtils.isEmpty(deviceId)){
			return deviceId;
		}
		// Falls back through the stored plain id, UserDeviceInfo's value, its id file, then a
		// generated id. The plain id is persisted and the encrypted one is returned.
		String ret = storage.getString("deviceId", "");
		if (TextUtils.isEmpty(ret)) {
			ret = UserDeviceInfo.getInstance().getDeviceIdValue();
		}
		if (TextUtils.isEmpty(ret)) {
			ret = UserDeviceInfo.getInstance().readDeviceIdFile(mContext);
		}
		if (TextUtils.isEmpty(ret)) {
			ret = UserDeviceInfo.getInstance().generateUniqueId(mContext,getAndroidId(),IMEI,getMacAddress());
        }
		LogUtils.log("UserDeviceInfoHelper","getDeviceId:mac"+ret);
		storage.putStringAndCommit("deviceId", ret);
		try {
			ret = AesUtils.encrypt(ret,"YOUR_AES_KEY_16B");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}


	/**
	 * Returns 0 when the package cannot be found.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	/**
	 * Returns "" when the lookup fails; the platform may still yield null, which initDeviceInfo
	 * maps to "null".
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionName;
	}
	
	private String getMacAddress() {
		if (!CCPayCollectionControl.collectionMacEnable()) {
			return "";
		}
		String ret = "";
		try {
			// Only the interface named wlan0, in any case, is read; when several match, the last
			// one wins.
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (!intf.getName().equalsIgnoreCase("wlan0")) {
					continue;
				}
				byte[] macarray = null;
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
					macarray = intf.getHardwareAddress();
				}
				if (macarray == null) {
					ret = "";
				}
				StringBuilder sb = new StringBuilder();
				for (byte b : macarray) {
					// Each byte becomes two uppercase hex digits and a colon, with negatives taken
					// as unsigned. For example, bytes 0x02 and -1 give "02:FF:" before the
					// trailing colon is dropped.
					sb.append(String.format("%02X:", b));
				}
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				ret = sb.toString();
			}
		} catch (Exception e1) {
		}

		// Fallback order is stored "MAC_REAL", stored "MAC", UserDeviceInfo, then a random UUID; a
		// live non-empty address takes precedence over stored ones.
		if (TextUtils.isEmpty(ret)) {
			ret = storage.getString("MAC_REAL", ret);
		}
		if (TextUtils.isEmpty(ret)) {
			ret = storage.getString("MAC", ret);
		}
		if (TextUtils.isEmpty(ret)) {
			ret = UserDeviceInfo.getInstance().getMac();
		}
		if (TextUtils.isEmpty(ret)) {
			ret = UUID.randomUUID().toString();
		}
		// The plain value is persisted, so a UUID chosen once is reused on later runs when no live
		// address can be read.
		storage.putStringAndCommit("MAC", ret);

		try {
			ret = AesUtils.encrypt(ret, "YOUR_AES_KEY_16B");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids repeating the maker. With maker "Acme", model "Acme X1" gives "Acme X1", and
		// model "X1" also gives "Acme X1".
		if (model.startsWith(manufacturer)) {
			return StringUtils.capitalize(model);
		} else {
			return StringUtils.capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Built fresh on each call. String values are URL-encoded, and the IMEI, MAC and device id go
	 * in already encrypted. An exception after some puts returns the keys added so far. Calling
	 * getImei and getDeviceId here may also persist fallback values.
	 */
	public String getClientHeader() {
		JSONObject header = new JSONObject();
		try {
			
			header.put("ccplayStyle",encode(getImei()));
			header.put("version_name",  encode(versionName));
			header.put("platform", encode(cpuAbi));
			header.put("os_version", encode(osVersion));
			header.put("model_name", encode(MODEL));
			header.put("version_code", versionCode);
			header.put("ccplayLength",  encode(macAddress));
			header.put("manufacturer", encode(Build.MANUFACTURER));
			header.put("module_name", encode(Build.PRODUCT));
			header.put("language", encode(Locale.getDefault().getLanguage()));
			header.put("package_name", encode(mContext.getPackageName()));
			header.put("channel_name", encode(DeviceIdUtils.getDeviceId(mContext)));
			header.put("is_mobiledevice", true);
			// Kept in its own try so a telephony failure drops only phone_type.
			try{
				header.put("phone_type",getPhoneType());
			}catch (Exception e){
				e.printStackTrace();
			}
			
			header.put("resolution", encode(getResolution()));
			header.put("have_wifi", NetworkUtils.hasWifi(mContext));
			header.put("device_name", encode(getDeviceName()));
			try{
				header.put("cell", "{}");
			}catch (Exception e) {
				e.printStackTrace();
			}
			header.put("ccplayColor", encode(getDeviceId()));
			String oaId = OAIDManager.getInstance().getOaId();
			// The OAID key is added only when an id is present, and its encrypted value is not
			// URL-encoded.
			if(!TextUtils.isEmpty(oaId)){
				header.put("ccplayHight", getEncryptedOaid());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return header.toString();
	}


	/**
	 * Returns "" if encryption throws.
	 */
	public  String  getEncryptedOaid(){
		String oaId = OAIDManager.getInstance().getOaId();
		try {
			return AesUtils.encrypt(oaId,"YOUR_AES_KEY_16B");
		}catch (Exception e){
			return "";
		}
	}

	/**
	 * Spaces become "+" and non-ASCII text becomes UTF-8 percent escapes, e.g. "a b" gives "a+b";
	 * the one-argument fallback uses the platform default charset.
	 */
	public static String encode(String value) {
		String ret = "";
		try {
			ret = URLEncoder.encode(value, "utf-8");
		} catch (UnsupportedEncodingException e) {
			ret = URLEncoder.encode(value);
		}
		return ret;
	}
	
	/**
	 * Returns null when the package lookup fails or there is no meta-data bundle; non-string
	 * values such as integers are turned into text with toString.
	 */
	public static String getMetaData(Context cxt, String key) {
		String msg = null;
		try {
			ApplicationInfo ai = cxt.getPackageManager().getApplicationInfo(cxt.getPackageName(),
					PackageManager.GET_META_DATA);
			if (ai.metaData != null) {
				// Leaves msg as null when the key is absent.
				Object value = ai.metaData.get(key);
				if (value != null) {
					msg = value.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return msg;
	}

	public static boolean isEmulator(Context ctx) {
		return isX86Cpu() || hasEmulatorFile();
	}

	public static boolean isX86Cpu() {
		// Matches against lowercased text, so "Intel" or "AMD" in any case counts; an empty read
		// yields false.
		String cpuInfo = readCpuInfo();
		return cpuInfo.contains("intel") || cpuInfo.contains("amd");
	}

	/**
	 * Runs cat on /proc/cpuinfo and joins the lines without separators; returns "" if the process
	 * cannot start or reading fails.
	 */
	public static String readCpuInfo() {
		String result = "";
		try {
			String[] args = { "/system/bin/cat", "/proc/cpuinfo" };
			ProcessBuilder cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			StringBuffer sb = new StringBuffer();
			String readLine = "";
			BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
			while ((readLine = responseReader.readLine()) != null) {
				sb.append(readLine);
			}
			responseReader.close();
			result = sb.toString().toLowerCase();
		} catch (IOException ex) {
		}
		return result;
	}

	private static String[] emulatorPaths = { "/dev/socket/qemud", "/dev/qemu_pipe" };

	/**
	 * Returns true as soon as any listed path exists.
	 */
	public static boolean hasEmulatorFile() {
		for (int i = 0; i < emulatorPaths.length; i++) {
			String fileName = emulatorPaths[i];
			File file = new File(fileName);
			if (file.exists()) {
				return true;
			}
		}
		return false;
	}
}
