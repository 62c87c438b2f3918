/*
 * Keeps the login history and the current and pending users in one lazily created instance. init
 * moves two older serialized login files into a Codec-encoded JSON file in a lionMarket folder on
 * external storage, then loads the previous user from ZhuanfuPreferences. loadLoginRecords fills
 * the shared loginRecords list from that file; saveLoginRecord and updateLoginRecordUserInfo
 * change the list and write it back through saveLoginRecords, which keeps at most three entries,
 * newest first. A pending user set at login becomes current through promotePendingUser. A helper
 * also saves a bitmap to the gallery.
 */
package com.garnorio.ccpay.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.LegacyLoginEntry;
import com.garnorio.ccpay.bean.LegacyLoginRecord;
import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *用户信息相关
 */
public class UserInfoFactory {

	private static UserInfoFactory instance = null;
	/**
	 * Shared history, kept newest first; loadLoginRecords replaces its contents only after a
	 * non-empty array parses fully, and reset empties it.
	 */
	private List loginRecords = new ArrayList();
	/**
	 * Builds the single instance on first use, locking on the class only while it is still null.
	 */
	public static UserInfoFactory getInstance(){
		if (instance == null) {
			synchronized (UserInfoFactory.class) {
				if (instance == null) {
					instance = new UserInfoFactory();
				}
			}
		}
		return instance;
	}
	/**
	 * Migration runs only while initialized is false; later calls just reload the previous user.
	 * After reset the next init migrates again.
	 */
	public void init(Context context){
		if(!initialized){
			initialized = true;
			long initSpendTimes = System.currentTimeMillis();
			//先拷贝旧版本和177的登录信息
			copyOldLoginInfo(context);
			// Runs after the internal-file migration; each migration rewrites the whole
			// login_record file with only its own records.
			copyLegacyLoginInfo(context);
			this.currentUser = ZhuanfuPreferences.getInstance().getPrevLoginRecord();
			initSpendTimes = System.currentTimeMillis() - initSpendTimes;
			LogUtils.log(TAG, "init spend times:"+initSpendTimes);
		}else{
			this.currentUser = ZhuanfuPreferences.getInstance().getPrevLoginRecord();
		}
	}
	/**
	 * Clears in-memory state only; files and preferences stay as they are.
	 */
	public void reset(){
		initialized = false;
		this.loginRecords.clear();
		this.currentUser = null;
		this.pendingUser = null;
	}
	private static boolean hasStoragePermission(Context context) {
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}
	/**
	 * Returns the lionMarket folder path on external storage, creating it if needed, or an empty
	 * string when the medium is not mounted, write permission is missing or the folder cannot be
	 * made.
	 */
	public static String getStorageDir(Context context) {
		File dir = null;
		final String properties = Environment.getExternalStorageState();
		if (properties!=null&&Environment.MEDIA_MOUNTED.equals(properties)){
			if(hasStoragePermission(context)){
				dir = new File(Environment.getExternalStorageDirectory(),"lionMarket");
			}
		}
		if (dir != null) {
			// exists() comes first because mkdirs returns false when the folder is already there.
			if (dir.exists() || dir.mkdirs()) {
				String localString = dir.getPath();
				File localFile = new File(localString);
				if (!localFile.exists()) {
					localFile.mkdirs();
				}
				return localString;
			}
		}
		return "";
	}
	/**
	 * 读取登录信息,调用放自行开启线程将耗时操作放至子线程进行
	 */
	public List loadLoginRecords(Context context){
		// Reads the file in 1 KB chunks, decodes it with Codec, parses a JSON array of records,
		// sorts them newest first and replaces loginRecords. A missing file is created empty. Read
		// and decode failures are swallowed, leaving the list unchanged. The shared list itself is
		// returned, not a copy.
		final long startLoginInfoTime = System.currentTimeMillis();
		String totalStr = "";
		//读取本地保存的登录记录文件
		try{
			File storageFile = new File(getStorageDir(context), "login_record");
			if(storageFile.exists()){
				byte[] buffer = new byte[1024];  
				FileInputStream fis = new FileInputStream(storageFile);  
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();  
				int len = -1;  
				// read returns -1 at end of stream; the > 0 test also stops on a zero-length read.
				while((len = fis.read(buffer)) > 0){  
					outStream.write(buffer, 0, len);  
				}  
				totalStr = new String(outStream.toByteArray(), "UTF-8");
				totalStr = Codec.decode(totalStr);
				outStream.close();
				fis.close();
			}else{
				try {
					storageFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}catch(Exception e){
		}
		List tmpList = new ArrayList();
		//解析获取的json信息
		if(!TextUtils.isEmpty(totalStr)){ 
			try{
				LogUtils.log(TAG, "getLoginInfo jsonStr:"+totalStr);
				JSONArray jsonArray = new JSONArray(totalStr);
				// An empty array leaves loginRecords as it was.
				if(jsonArray.length()>0){
					for(int i=0;i<jsonArray.length();i++){
						JSONObject itemObj = jsonArray.optJSONObject(i);
						LoginRecord record = new LoginRecord(itemObj);
						tmpList.add(new LoginRecord(record));
					}
					//按照时间大小排列
					Collections.sort(tmpList, new LoadLoginComparator(this));
					// Clearing only after the loop means a JSONException partway through keeps the
					// old list intact.
					loginRecords.clear();
					loginRecords.addAll(tmpList);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		final long endLoginInfoTime = System.currentTimeMillis() - startLoginInfoTime;
		LogUtils.log(TAG, "getLoginInfo spend times:"+endLoginInfoTime);
		return loginRecords;
	}
	public void savePendingUser(){
		// Writes the pending user to preferences as the previous record without promoting it;
		// skipped when it is null or has no user name.
		if(this.pendingUser != null && !TextUtils.isEmpty(this.pendingUser.getUserName())){
			ZhuanfuPreferences.getInstance().savePrevLoginRecord(this.pendingUser);
		}
	}
	/**
	 * 切换账号成功promote当前用户
	 */
	public void promotePendingUser(){
		// Copies the pending record into currentUser, clears pendingUser and persists the copy, so
		// getSwitchedUsers returns null afterwards.
		if(this.pendingUser != null && !TextUtils.isEmpty(this.pendingUser.getUserName())){
			this.currentUser = new LoginRecord(this.pendingUser);
			this.pendingUser = null;
			ZhuanfuPreferences.getInstance().savePrevLoginRecord(this.currentUser);
		}
	}
	/**
	 * 获取两个切换账号
	 */
	public LoginRecord[] getSwitchedUsers(){
		// Returns {pending, current} only when both exist and their user ids differ; a missing
		// user or matching ids give null.
		if(this.currentUser != null && this.pendingUser != null){
			if(!this.pendingUser.getUserId().contentEquals(this.currentUser.getUserId())){
				LoginRecord[] records = {this.pendingUser, this.currentUser};
				return records;
			}
		}
		return null;
	}

	/**
	 * 设置待切换的登录用户信息
	 */
	public void setPendingLoginUser(Context context,String userId,String userName,String avatarUrl,String nickName, int loginType){
		// The app's own label is stored as the record's game name.
		String currCpSign = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		
		LoginRecord newRecord = new LoginRecord();
		newRecord.setUserId(userId);
		newRecord.setUserName(userName);
		newRecord.setNickName(avatarUrl);
		newRecord.setPassword("");
		newRecord.setTimestamp(System.currentTimeMillis());
		newRecord.setGameName(currCpSign);
		newRecord.setToken(nickName);
		newRecord.setLoginType(loginType);
		// Only pendingUser changes here; the history list and login_record file are left
		// untouched.
		this.pendingUser = newRecord;
		this.writeUsernameFile(userName);
	}
	//拷贝旧版本的登录信息
	private void copyOldLoginInfo(Context context){
		// Reads LegacyLoginEntry objects from login_info in the app's internal files folder, keyed
		// by user name, so a repeated name keeps its last entry.
		final long copyOldLoginTime = System.currentTimeMillis();
		boolean needCopy = false;
		Map oldRecords = new HashMap();
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		File oldInfoFile = null;
		try{
			oldInfoFile = new File(context.getFilesDir(), "login_info");
			if(oldInfoFile.exists()){
				fis = new FileInputStream(oldInfoFile);
				ois = new ObjectInputStream(fis);
				Object item = null;
				// readObject signals the end by throwing EOFException, so that exception is the
				// normal exit and the only path that sets needCopy; a missing file or any other
				// failure leaves needCopy false and the file in place.
				while((item = ois.readObject()) != null){
					LegacyLoginEntry oldRecord = (LegacyLoginEntry)item;
					oldRecords.put(oldRecord.getUserName(), oldRecord);
				}
			}
		} catch(EOFException e) {
			needCopy = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(needCopy){
			try {
				if(ois != null){
					ois.close();
				}
				if(fis != null){
					fis.close();
				}
				// The old file is deleted before conversion, so a later init finds nothing to
				// migrate.
				oldInfoFile.delete();
				String localSerialName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
				List newRecords = new ArrayList();
				// With no entries read, the file is still deleted but nothing is saved.
				if(!oldRecords.isEmpty()){
					Set<Map.Entry> entrySet = oldRecords.entrySet();  
					for(Map.Entry entry:entrySet){
						LegacyLoginEntry oldRecord = (LegacyLoginEntry)entry.getValue();
						// Each migrated record is stamped with the current time, not a stored one.
						LoginRecord newRecord = new LoginRecord(oldRecord.getUserName(), "", localSerialName, System.currentTimeMillis());
						newRecords.add(0, newRecord);
					}
					//按照时间大小排列 (降续排列，也就是时间最新的在前，最旧的在后)
					Collections.sort(newRecords, new CopyOldLoginComparator(this));
					//保存迁移后的登录信息
					saveLoginRecords(context, newRecords);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		final long copyOldLoginTimeCost = System.currentTimeMillis() - copyOldLoginTime;
		LogUtils.log(TAG, "copyLoginInfoFromOld spend times:"+copyOldLoginTimeCost);
	}

	//拷贝兼容177的登录信息
	private void copyLegacyLoginInfo(Context context){
		// Same migration for a login_info file in the external lionMarket folder holding
		// LegacyLoginRecord objects, whose stored timestamps are kept.
		final long copyOldLoginTime177 = System.currentTimeMillis();
		boolean needCopy177 = false;
		Map oldRecords177 = new HashMap();
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		File oldInfoFile = null;
		try{
			oldInfoFile = new File(getStorageDir(context), "login_info");
			if(oldInfoFile.exists()){
				fis = new FileInputStream(oldInfoFile);
				ois = new ObjectInputStream(fis){
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						// Any stream class other than LegacyLoginRecord or a java.lang type raises
						// InvalidClassException, which reaches the generic catch and leaves the
						// file undeleted.
						String name = desc.getName();
						if(!name.equals(LegacyLoginRecord.class.getName()) && !name.startsWith("java.lang.")){
							throw new InvalidClassException(name);
						}
						return super.resolveClass(desc);
					}
				};
				Object item177 = null;
				while((item177 = ois.readObject()) != null){
					LegacyLoginRecord oldRecord = (LegacyLoginRecord)item177;
					oldRecords177.put(oldRecord.getUserName(), oldRecord);
				}
			}
		} catch(EOFException e) {
			needCopy177 = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(needCopy177){
			try {
				if(ois != null){
					ois.close();
				}
				if(fis != null){
					fis.close();
				}
				oldInfoFile.delete();
				String localSerialName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
				List newRecords = new ArrayList();
				if(!oldRecords177.isEmpty()){
					Set<Map.Entry> entrySet = oldRecords177.entrySet();  
					for(Map.Entry entry:entrySet){
						LegacyLoginRecord oldRecord = (LegacyLoginRecord)entry.getValue();
						// Keeping the stored timestamp lets the sort reproduce the old order of
						// use.
						LoginRecord newRecord = new LoginRecord(oldRecord.getUserName(), "", localSerialName, oldRecord.getTimestamp());
						newRecords.add(0, newRecord);
					}
					//按照时间大小排列 (降续排列，也就是时间最新的在前，最旧的在后)
					Collections.sort(newRecords, new CopyOldLogin177Comparator(this));
					//保存迁移后的登录信息
					saveLoginRecords(context, newRecords);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		final long copyOldLoginTimeCost177 = System.currentTimeMillis() - copyOldLoginTime177;
		LogUtils.log(TAG, "copyLoginInfoFromOld177 spend times:"+copyOldLoginTimeCost177);
	}
	/**
	 * 保存登录用户信息,调用放自行开启线程将耗时操作放至子线程进行
	 */
	public void saveLoginRecord(Context context, String userId,String userName,String avatarUrl,String nickName, int loginType){
		// Builds a record stamped now, removes one older entry with the same user id or user name,
		// puts the new one first, re-sorts, then writes the username file and the whole list.
		final long saveLoginTime = System.currentTimeMillis();
		String currCpSign = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
		LoginRecord newRecord = new LoginRecord();
		newRecord.setUserId(userId);
		newRecord.setUserName(userName);
		newRecord.setNickName(avatarUrl);
		newRecord.setPassword("");
		newRecord.setTimestamp(System.currentTimeMillis());
		newRecord.setGameName(currCpSign);
		newRecord.setToken(nickName);
		newRecord.setLoginType(loginType);
		if(this.loginRecords == null || this.loginRecords.isEmpty()){
			
		}else{
			for(int idx = 0;idx < this.loginRecords.size();idx ++){
				LoginRecord oldRecord = (LoginRecord)this.loginRecords.get(idx);
				// The loop stops at the first entry matching by id or by name, so at most one
				// older entry is replaced.
				if(oldRecord.getUserId().contentEquals(newRecord.getUserId()) || oldRecord.getUserName().contentEquals(newRecord.getUserName())){
					this.loginRecords.remove(idx);
					break;
				}
			}
		}
		this.loginRecords.add(0, newRecord);
		//按照时间大小排列 (降续排列，也就是时间最新的在前，最旧的在后)
		Collections.sort(this.loginRecords, new SaveLoginComparator(this));
		//写入当前登录的用户名
		this.writeUsernameFile(userName);
		// saveLoginRecords trims this shared list itself down to three entries.
		this.saveLoginRecords(context, this.loginRecords);
		final long saveLoginTimeCost = System.currentTimeMillis() - saveLoginTime;
		LogUtils.log(TAG, "saveLoginInfo spend times:"+saveLoginTimeCost);
	}
	/**
	 *更新登录用户头像地址和nick
	 */
	public void updateLoginRecordUserInfo(Context context,String userId,String userName,String avatar,String nickName){
		// Only the first entry matching by id or name whose avatar is still empty gets the new
		// avatar and nick name, then the list is saved and the method returns; matches that
		// already have an avatar are skipped.
		if(TextUtils.isEmpty(userId)) return;
        LogUtils.log(TAG, "updateUserLoginRecord userId:" + userId);
		if(this.loginRecords != null && !this.loginRecords.isEmpty()){
			//只更新头像为空的匹配记录，并保存至本地
			for(int idx = 0;idx < this.loginRecords.size();idx ++){
				LoginRecord oldRecord = (LoginRecord)this.loginRecords.get(idx);
				if((oldRecord.getUserId().contentEquals(userId) ||  oldRecord.getUserName().contentEquals(userName))
						&& TextUtils.isEmpty(oldRecord.getAvatar())){
					oldRecord.setAvatar(avatar);
					oldRecord.setNickName(nickName);
                    LogUtils.log(TAG, "updateUserLoginRecord avatar:" + avatar);
                    LogUtils.log(TAG, "updateUserLoginRecord nickName:" + nickName);
					saveLoginRecords(context, this.loginRecords);
					return;
				}
			}
		}
	}
	/**
	 *更新刚才登录的账号头像地址和nick
	 */
	public void updateLatestUserInfo(String userId,String userName,String avatar,String nickName){
		// Applies the same rule to pendingUser, saving the result to preferences as the latest
		// record rather than to the history file.
		if(!TextUtils.isEmpty(userId) && this.pendingUser != null){
			if(this.pendingUser.getUserId().contentEquals(userId) || this.pendingUser.getUserName().contentEquals(userName)){
				if(TextUtils.isEmpty(this.pendingUser.getAvatar())){
					this.pendingUser.setAvatar(avatar);
					this.pendingUser.setNickName(nickName);
                    LogUtils.log(TAG, "updateLatestUserLoginRecord avatar:" + avatar);
                    LogUtils.log(TAG, "updateLatestUserLoginRecord nickName:" + nickName);
					ZhuanfuPreferences.getInstance().saveLatestLoginRecord(this.pendingUser);
				}
			}
		}
	}
	/**
	 *更新第一条登录记录的密码并保存至本地
	 */
	public void setFirstRecordPassword(Context context,String password){
		// Reloads from disk first, so when the file parses to a non-empty array it replaces any
		// unsaved in-memory edits; the password goes on the newest entry.
		List records = loadLoginRecords(context);
		if(!records.isEmpty()){
			((LoginRecord)records.get(0)).setPassword(password);
		}
		// Saves even when the list is empty, writing an empty array.
		saveLoginRecords(context, records);
	}
	/**
	 * 保存登录信息(最多三条账号信息)
	 */
	public void saveLoginRecords(Context context, List records){
		// Trims the given list in place, turns each record into a JSON object, encodes the array
		// text with Codec and overwrites login_record as UTF-8. Failures are printed and otherwise
		// ignored.
		final long saveLoginTime = System.currentTimeMillis();
		try{
			File storageFile = new File(getStorageDir(context), "login_record");
			if(!storageFile.exists()){
				try {
					storageFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			//最多3条数据
			while(records.size() > 3){
				records.remove(records.size()-1);
			}
			JSONArray recordsArray = new JSONArray();
			for(LoginRecord record:(List<LoginRecord>)records){
				JSONObject recordObj = new JSONObject();
				recordObj.put("userId", record.getUserId());
				recordObj.put("userName", record.getUserName());
				recordObj.put("nickName", record.getNickName());
				recordObj.put("pwd", record.getPassword());
				recordObj.put("token", record.getToken());
				recordObj.put("avatar", record.getAvatar());
				recordObj.put("gameName", record.getGameName());
				recordObj.put("loginType", record.getLoginType());
				recordObj.put("timestamp", record.getTimestamp());
				recordsArray.put(recordObj);
			}
			String toSaveStr = recordsArray.toString();
			toSaveStr = Codec.encode(toSaveStr);
			//写入文件
			FileOutputStream fos=new FileOutputStream(storageFile);
			fos.write(toSaveStr.getBytes("UTF-8"));
			fos.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		final long saveLoginTimeCost = System.currentTimeMillis() - saveLoginTime;
		LogUtils.log(TAG, "writeLoginInfos spend times:"+saveLoginTimeCost);
	}
	//写入当前登录的用户名
	public void writeUsernameFile(final String name){
		// Each call starts a new thread, so two quick calls can finish in either order and the
		// file keeps whichever write ends last.
		new Thread(new UsernameFileWriter(this, name)).start();
	}
	//读取当前文件记录的登录用户名
	public String readUsernameFile(){
		// Returns the first line of the hidden .ccplay file at the external storage root, or null
		// when the file is missing, empty or cannot be read.
		String userName = null;
		InputStream inputStream = null;
		InputStreamReader streamReader = null;
		BufferedReader reader = null;
		try{
			File file = new File(Environment.getExternalStorageDirectory(), ".ccplay");
			if(file.exists()){
				inputStream = new FileInputStream(file);
				streamReader = new InputStreamReader(inputStream);
				reader = new BufferedReader(streamReader);
				userName = reader.readLine();
			}
		}catch(Exception e){
		}finally{
			if(reader!=null){
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(streamReader!=null){
				try {
					streamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(inputStream!=null){
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return userName;
	}
	public static String getSavedUsername(Context context){
		// Reads key username from the private username preferences, giving an empty string when
		// absent.
		return getUsernamePrefs(context).getString("username","");
	}
	private static SharedPreferences getUsernamePrefs(Context context){
		return context.getSharedPreferences("username",Context.MODE_PRIVATE);
	}
	//上一个登录的游戏用户
	private LoginRecord currentUser;
	//下一个登录的游戏用户
	private LoginRecord pendingUser;
	/**
	 * Guards the one-time migration in init; reset sets it back to false.
	 */
	private boolean initialized = false;
	private final static String TAG = "UserInfoFactory";
    /***
     * 保存当前的屏幕到相册
     * @param bitmap
     * 要保存的图片
     * */
    public static String saveScreenshotToGallery(Context context, Bitmap bitmap) {
        // insertImage returns the new image's URI string or null; a null or empty result and any
        // exception all give the failure message.
        String toastMessage;
        try {
        	String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
        	if(!TextUtils.isEmpty(insertImage)){
                toastMessage = context.getString(R.string.lion_toast_screenshot_successfully_saved);
        	}else{
                toastMessage = context.getString(R.string.lion_toast_screenshot_fail_saved);
        	}
        } catch (Exception ex) {
        	ex.printStackTrace();
            toastMessage = context.getString(R.string.lion_toast_screenshot_fail_saved);
        }
        return toastMessage;
    }
}
