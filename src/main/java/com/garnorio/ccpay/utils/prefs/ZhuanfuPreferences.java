/*
 * Keeps the SDK client's local settings and per-account state in Android SharedPreferences through
 * one lazily created instance: floating-window switches, message counters, account passwords,
 * fields of the flash-check login, the latest and previous login records as JSON, privacy consent,
 * once-a-day page visit markers and welfare items. Reads go through getSharedPreferences and
 * writes through getEditor, both inherited from BasePreferences. Some keys pass through buildKey,
 * some are prefixed with an account, a login id or the SDK user id, and the rest are fixed
 * strings. Every getter falls back to a default when nothing is stored, so callers never need to
 * save a value before reading it.
 */
package com.garnorio.ccpay.utils.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.BasePreferences;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuanfuPreferences extends BasePreferences {

	/**
	 * Single shared instance, created on the first getInstance call and kept for the life of the
	 * process.
	 */
	private static ZhuanfuPreferences instance;

	private ZhuanfuPreferences(){
		super();
	}
	
	/**
	 * The null check and the creation sit inside one class-level lock, so two threads calling at
	 * once cannot each build an instance; the return is outside the lock because the field is
	 * never reset.
	 */
	public static ZhuanfuPreferences getInstance() {
		synchronized (ZhuanfuPreferences.class) {
			if(instance == null) {
				instance = new ZhuanfuPreferences();
			}
		}
		return instance;
	}

	@Override
	protected String getFileName() {
		// Fixed store name handed to the base class through this override.
		return "zhuanfu-preferences";
	}

	/**
	 * 是否显示隐藏的提示 
	 * @param showHideNotice
	 */
	public void setShowHideNotice(boolean showHideNotice){
		// apply updates the in-memory value at once and writes to disk in the background, unlike
		// the commit calls used elsewhere in this class, which write synchronously.
		getEditor().putBoolean("key_fw_show_hide_notice", showHideNotice).apply();
	}
	/**
	 * 是否显示隐藏的提示 
	 */
	public boolean isShowHideNotice(){
		return getSharedPreferences().getBoolean("key_fw_show_hide_notice",false);
	}
	
	/**
	 * 设置是否在传感器下显示或隐藏
	 * @param showHide
	 */
	public void setShowHideBySensor(boolean showHide){
		getEditor().putBoolean("key_fw_show_hide_by_sensor", showHide).apply();
	}
	/**
	 * 是否在传感器下显示或隐藏
	 */
	public boolean isShowHideBySensor(){
		return getSharedPreferences().getBoolean("key_fw_show_hide_by_sensor",false);
	}
	
	/**
	 * 开启/关闭 浮窗
	 * @param canShow
	 */
	public void setCanShow(boolean canShow){
		getEditor().putBoolean("key_fw_can_show", canShow).commit();
	}

	/**
	 * 是否可以显示浮窗
	 */
	public boolean isCanShow(){
		// Defaults to true, so the floating window counts as enabled until setCanShow(false) has
		// been stored.
		return getSharedPreferences().getBoolean("key_fw_can_show", true);
	}

    /**
     * 设置活动消息数量
     * @param activityMsgCount
     */
    public void setActivityMsgCount(int activityMsgCount){
        // The key goes through buildKey rather than being used as is, so this count is stored
        // under whatever key buildKey derives from the base string.
        getEditor().putInt(buildKey("key_activity_msg_count"), activityMsgCount).apply();
    }

    /**
     * 获得活动消息数量
     */
    public int getActivityMsgCount(){
        return getSharedPreferences().getInt(buildKey("key_activity_msg_count"), 0);
    }

    /**
     * 设置反馈消息数量
     * @param feedBackMsgCount
     */
    public void setFeedBackMsgCount(int feedBackMsgCount){
        getEditor().putInt(buildKey("key_feed_back_msg_count"), feedBackMsgCount).apply();
    }

    public int getFeedBackMsgCount() {
        return getSharedPreferences().getInt(buildKey("key_feed_back_msg_count"), 0);
    }

    /**
     * 存储用户的密码
     * @param account
     * @param password
     */
    public void setAccountPassword(String account, String password){
    	// A null or empty password is ignored and any password already stored for the account is
    	// kept; the key is the account plus a suffix, so account "user01" maps to
    	// "user01_key_account_password".
    	if (!TextUtils.isEmpty(password)) {
    		String resultKey = account + "_key_account_password";
        	getEditor().putString(resultKey, password).apply();
		}
    }

    /**
     * 获取存储的用户密码
     */
    public String getAccountPassword(String account){
    	// A null account is concatenated as the text "null", and a missing entry comes back as ""
    	// rather than null.
    	String resultKey = account + "_key_account_password";
    	return getSharedPreferences().getString(resultKey, "");
    }

    /**
     * 清除存储的用户密码
     * @param account
     */
    public void clearAccountPassword(String account){
    	// Empty or null accounts are skipped, so this never removes the "null"-prefixed key that
    	// the setter and getter can build.
    	if (!TextUtils.isEmpty(account)) {
    		String resultKey = account + "_key_account_password";
    		removeKey(resultKey);
		}
    }
    
    /**
     * 保存闪验登录信息
     */
	public void saveLoginByShanyan(Context context,String phone, String token,String protocolName,String phoneOperator,String protocolDesc,String protocolUrl){
		// Each of the six fields is put and committed through its own getEditor call, giving six
		// synchronous writes; a failure part way through leaves the earlier fields already saved.
		getEditor().putString("user_login_by_shanyan_phone", phone).commit();
		getEditor().putString("user_login_by_shanyan_token", token).commit();
		getEditor().putString("user_login_by_shanyan_protocol_name", protocolName).commit();
		getEditor().putString("user_login_by_shanyan_phone_operator", phoneOperator).commit();
		getEditor().putString("user_login_by_shanyan_protocol_url",protocolUrl).commit();
		getEditor().putString("user_login_by_shanyan_protocol_desc",protocolDesc).commit();

		// The token is left out of this log line, while the phone number and protocol fields are
		// logged.
		LogUtils.log("ShanyanShanyan","saveLoginByShanyanWithoutIMSI","phone:"+phone,"protocolName:"+protocolName,"phoneOperator:"+phoneOperator,"protocolDesc:"+protocolDesc,"protocolUrl:"+protocolUrl);
	}
	/**
	 * 获得闪验登录信息
	 */
	public FlashCheckResult getLoginByShanyan(Context context){
		// Rebuilds the result from the six stored fields; checkType is always 1 here, and any
		// field never saved comes back as "".
		FlashCheckResult flashCheckResult = new FlashCheckResult();
		flashCheckResult.checkType = 1;
		flashCheckResult.phone = getLoginPhone(context);
		flashCheckResult.token = getLoginToken(context);
		flashCheckResult.protocolName = getLoginProtocolName(context);
		flashCheckResult.phoneOperator = getLoginPhoneOperator(context);
		flashCheckResult.protocolDesc = getLoginProtocolDesc(context);
		flashCheckResult.protocolUrl = getLoginProtocolUrl(context);

		LogUtils.log("ShanyanShanyan","getLoginByShanyanWithoutIMSI","phone:"+flashCheckResult.phone
				,"protocolName:"+flashCheckResult.protocolName,"phoneOperator:"+flashCheckResult.phoneOperator,"protocolDesc:"+flashCheckResult.protocolDesc,"protocolUrl:"+flashCheckResult.protocolUrl);
		return flashCheckResult;
	}
	private String getLoginPhone(Context context){
		return getSharedPreferences().getString("user_login_by_shanyan_phone", "");
	}
	private String getLoginToken(Context context){
		return getSharedPreferences().getString("user_login_by_shanyan_token", "");
	}

	/**
	 * Overwrites only the token, leaving phone, operator and protocol fields from the last
	 * saveLoginByShanyan untouched.
	 */
	public void setLoginToken(String token) {
		getEditor().putString("user_login_by_shanyan_token", token).commit();
	}

	private String getLoginProtocolName(Context context){
		return getSharedPreferences().getString("user_login_by_shanyan_protocol_name", "");
	}
	private String getLoginPhoneOperator(Context context){
		return getSharedPreferences().getString("user_login_by_shanyan_phone_operator", "");
	}
	private String getLoginProtocolUrl(Context context){
		return getSharedPreferences().getString("user_login_by_shanyan_protocol_url", "");
	}

	private String getLoginProtocolDesc(Context context){
		return getSharedPreferences().getString("user_login_by_shanyan_protocol_desc", "");
	}
    
    /**
     * 存储最近一次成功登录的用户的信息
     * @param loginRecord
     */
    public void saveLatestLoginRecord(LoginRecord loginRecord){
    	// 转换为json保存
    	String jsonRecord = loginRecord.toJsonString();
    	// Replaces the previous JSON under one fixed key, so only the most recent record is kept.
    	getEditor().putString("key_latest_user_login_record", jsonRecord).apply();
    }
    
    /**
     * 获得最近一次成功登录的用户的信息
     */
    public LoginRecord getLatestLoginRecord(){
    	// Returns null both when no record is stored and when the stored text is not valid JSON;
    	// the parse error is only printed.
    	String jsonRecord = getSharedPreferences().getString("key_latest_user_login_record", "");
    	if(!TextUtils.isEmpty(jsonRecord)){
    		try {
    			JSONObject jsonObject = new JSONObject(jsonRecord);
    			LoginRecord loginRecord = new LoginRecord(jsonObject);
    			return loginRecord;
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    	}
    	return null;
    }

    /**
     * 清除最近登录用户信息
     */
    public void clearLatestLoginRecord(){
    	removeKey("key_latest_user_login_record");
    }

    /**
     * 存储前一个登录的用户的信息
     * @param loginRecord
     */
    public void savePrevLoginRecord(LoginRecord loginRecord){
    	// 转换为json保存
    	String jsonRecord = loginRecord.toJsonString();
    	// Uses a separate key from the latest record, so saving here does not change what
    	// getLatestLoginRecord returns.
    	getEditor().putString("key_prev_user_login_record", jsonRecord).commit();
    }
    
    /**
     * 获得前一个登录的用户的信息
     */
    public LoginRecord getPrevLoginRecord(){
    	// Same rules as getLatestLoginRecord: null when the entry is absent or cannot be parsed.
    	String jsonRecord = getSharedPreferences().getString("key_prev_user_login_record", "");
    	if(!TextUtils.isEmpty(jsonRecord)){
    		try {
    			JSONObject jsonObject = new JSONObject(jsonRecord);
    			LoginRecord loginRecord = new LoginRecord(jsonObject);
    			return loginRecord;
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    	}
    	return null;
    }

	/**
	 * 记录已授权隐私协议
	 */
	public void agreePrivacy(){
		// Only ever stores true; no method in this class stores false again.
		getEditor().putBoolean("key_privacy_permission_agree",true).commit();
	}

	/**
	 * 是否授权隐私协议
	 */
	public boolean isPrivacyAgreed(){
		return getSharedPreferences().getBoolean("key_privacy_permission_agree",false);
	}

	/**
	 * 设置添加认证成功已显示过
	 * @param loginId
	 */
	public void setShowAddAuthSuccess(String loginId){
		// The key is the login id plus a suffix, so the flag is per login, and like agreePrivacy
		// it can only be set to true here.
		String resultKey = loginId + "_key_show_add_auth_success";
		getEditor().putBoolean(resultKey, true).apply();
	}
	
	/**
	 * 是否添加认证成功已显示过
	 * @param loginId
	 */
	public boolean isShowAddAuthSuccess(String loginId){
		String resultKey = loginId + "_key_show_add_auth_success";
		return getSharedPreferences().getBoolean(resultKey, false);
	}

	/**
	 * 获取浮窗空闲展示信息
	 */
	public String getFloatingMsg() {
		return getSharedPreferences().getString(buildKey("key_floating_msg"), "");
	}

	/**
	 * 设置浮窗空闲播放消息
	 * @param floatingText
	 */
	public void setFloatingMsg(String floatingText) {
		getEditor().putString(buildKey("key_floating_msg"), floatingText).apply();
	}

	/**
	 * 设置浮窗空闲消息类型
	 * @param type
	 */
	public void setFloatingMsgType(int type) {
		getEditor().putInt(buildKey("key_floating_msg_type"), type).apply();
	}

	/**
	 * 获取浮窗消息类型
	 */
	public int getFloatingMsgType() {
		// Returns -1 when no type has been stored, which callers can test to tell that no type was
		// set.
		return  getSharedPreferences().getInt(buildKey("key_floating_msg_type"), -1);
	}

	/**
	 * 记录用户进入优惠券页
	 */
	public void setUserIntoCouponPage() {
		// Stores the current day as text from DateUtils.formatDay rather than a timestamp, so the
		// matching check only needs a string comparison.
		getEditor().putString(buildKey("key_user_into_coupon_page"), DateUtils.formatDay(System.currentTimeMillis())).apply();
	}

	/**
	 * 用户今天是否已进入过优惠券页
	 */
	public boolean isUserIntoCouponPage() {
		String dateString = getSharedPreferences().getString(buildKey("key_user_into_coupon_page"), "");
		// True only when the stored day string equals today's; a marker written the day before, or
		// the "" default when nothing was stored, does not match, so the check resets each new day
		// without clearing the key.
		return TextUtils.equals(DateUtils.formatDay(System.currentTimeMillis()), dateString);
	}

	/**
	 * 记录用户进入用户中心页
	 */
	public void setUserCenterPage() {
		getEditor().putString(buildKey("key_user_center_page"), DateUtils.formatDay(System.currentTimeMillis())).apply();
	}

	/**
	 * 用户今天是否已进入过用户中心页
	 */
	public boolean isUserCenterPage() {
		String dateString = getSharedPreferences().getString(buildKey("key_user_center_page"), "");
		return TextUtils.equals(DateUtils.formatDay(System.currentTimeMillis()), dateString);
	}

	/**
	 * 记录用户进入返利页
	 */
	public void setUserRebatePage() {
		getEditor().putString(buildKey("key_user_rebate_page"), DateUtils.formatDay(System.currentTimeMillis())).apply();
	}

	/**
	 * 用户今天是否已进入过返利页
	 */
	public boolean isUserRebatePage() {
		String dateString = getSharedPreferences().getString(buildKey("key_user_rebate_page"), "");
		return TextUtils.equals(DateUtils.formatDay(System.currentTimeMillis()), dateString);
	}
	/**
	 * 记录用户进入礼包箱
	 */
	public void setUserGiftPage() {
		getEditor().putString(buildKey("key_user_gift_page"), DateUtils.formatDay(System.currentTimeMillis())).apply();
	}

	/**
	 * 用户今天是否已进入过礼包箱
	 */
	public boolean isUserGiftPage() {
		String dateString = getSharedPreferences().getString(buildKey("key_user_gift_page"), "");
		return TextUtils.equals(DateUtils.formatDay(System.currentTimeMillis()), dateString);
	}

	/**
	 * 记录用户从用户中心进入礼包箱
	 */
	public void setUserGiftPageFromUserCenter() {
		getEditor().putString(buildKey("key_user_gift_page_from_user_center"), DateUtils.formatDay(System.currentTimeMillis())).apply();
	}

	/**
	 * 用户今天是否已从用户中心进入过礼包箱
	 */
	public boolean isUserGiftPageFromUserCenter() {
		String dateString = getSharedPreferences().getString(buildKey("key_user_gift_page_from_user_center"), "");
		return TextUtils.equals(DateUtils.formatDay(System.currentTimeMillis()), dateString);
	}

	/**
	 * 记录打开过每日领福利
	 */
	public void setDailyRewardsRemindToday(long millis) {
		// Prefixed with the user id from the SDK instead of buildKey, and it stores the raw
		// timestamp passed in rather than a formatted day.
		String key = SDK.getInstance().getUserId() + "_key_welfare_daily_rewards_remind_today";
		getEditor().putLong(key, millis).apply();
	}

	/**
	 * 今天是否打开过每日领福利
	 */
	public boolean isDailyRewardsRemindToday() {
		String key = SDK.getInstance().getUserId() + "_key_welfare_daily_rewards_remind_today";
		// The 0L default, used when nothing is stored, is passed to DateUtils.isToday just like a
		// stored timestamp.
		long millis = getSharedPreferences().getLong(key, 0L);
		return DateUtils.isToday(millis);
	}

	/**
	 * 记录用户进入福利中心页
	 */
	public void setUserWelfarePage() {
		getEditor().putString(buildKey("key_user_welfare_page"), DateUtils.formatDay(System.currentTimeMillis())).apply();
	}

	/**
	 * 用户今天是否已进入过福利中心页
	 */
	public boolean isUserWelfarePage() {
		String dateString = getSharedPreferences().getString(buildKey("key_user_welfare_page"), "");
		return TextUtils.equals(DateUtils.formatDay(System.currentTimeMillis()), dateString);
	}

	/**
	 * 获取以 key 为前缀保存的功能项
	 */
	public FloatService getWelfareItem(String key) {
		// Reads four entries named after the prefix, so key "sign" reads "sign_type", "sign_url",
		// "sign_toast" and "sign_name"; type defaults to -1, the strings to "", and the returned
		// item's key field is not filled in.
		FloatService item = new FloatService();
		item.type = getSharedPreferences().getInt(key + "_type", -1);
		item.url = getSharedPreferences().getString(key + "_url", "");
		item.toast = getSharedPreferences().getString(key + "_toast", "");
		item.name = getSharedPreferences().getString(key + "_name", "");
		return item;
	}

	/**
	 * 以功能项自身的 key 为前缀保存功能项
	 */
	public void saveWelfareItem(FloatService item) {
		// All four entries go into one editor chain with a single commit, written under item.key,
		// so getWelfareItem(item.key) reads back the same type, url, toast and name.
		getEditor()
				.putInt(item.key + "_type", item.type)
				.putString(item.key + "_url", item.url)
				.putString(item.key + "_toast", item.toast)
				.putString(item.key + "_name", item.name)
				.commit();
	}

	/**
	 * 是否拦截推送通知
	 *
	 * @param loginId
	 * @param ignore
	 */
	public void setIgnorePushNotice(String loginId, boolean ignore) {
		// The login id is appended after the buildKey result rather than before it, the reverse of
		// the prefix style used for passwords and auth flags.
		getEditor().putBoolean(buildKey("key_ignore_push_notice") + loginId, ignore).commit();
	}

	/**
	 * 是否拦截推送通知
	 *
	 * @param loginId
	 */
	public boolean isIgnorePushNotice(String loginId) {
		// Defaults to true, so push notices count as ignored for a login until setIgnorePushNotice
		// stores false for it.
		return getSharedPreferences().getBoolean(buildKey("key_ignore_push_notice") + loginId, true);
	}

}
