/*
 * Bridge whose public methods web page JavaScript can call through @JavascriptInterface, and which
 * Android runs on a WebView background thread, not the UI thread. Most methods read or update
 * state on the SDK singleton: phone, token, account, app id and the current subsidiary account. A
 * subsidiary rename is written into the SDK's current AccountItem and then broadcast through
 * SubsidiaryNotifier, while receiveSubsidiary only asks StatusDispatcher to announce a status
 * change. Several getters report absent data as an empty string rather than null.
 */
package com.garnorio.ccpay.js;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.listener2.StatusDispatcher;
import com.garnorio.ccpay.listener2.SubsidiaryNotifier;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkUser;

/**
 * C仔钱包基础通信Js
 *
 */
public class CcPlayJs {

	/**
	 * 更新当前用户的手机号码
	 * @param phone
	 */
	@JavascriptInterface
	public void updatePhone(String phone){
		// The phone string is passed on unchanged, with no format check here.
		SDK.getInstance().updatePhone(phone);
	}

	/**
	 * 退出当前的用户
	 */
	@JavascriptInterface
	public void logout(){
	}

	/**
	 * 关闭C仔钱包
	 */
	@JavascriptInterface
	public void closeWindow(){
	}

	/**
	 * 获取当前用户的Token
	 * @return
	 */
	@JavascriptInterface
	public String getUserToken(){
		// Any exception while reading the token, including a NullPointerException if getSdkUser
		// returns null, is swallowed and falls through to the empty-string return.
		try {
			return SDK.getInstance().getSdkUser().primaryToken;
		}catch (Exception e){
			//ignore
		}
		return "";
	}

	/**
	 * 获取当前登录用户的账号，未登录时返回""
	 * @return
	 */
	@JavascriptInterface
	public String getUserAccount(){
		// Login is checked first, so getSdkUser is only dereferenced for a logged-in user; unlike
		// getUserToken, exceptions here are not caught.
		if (SDK.getInstance().isLogin()) {
			SdkUser user = (SdkUser) SDK.getInstance().getSdkUser();
			return user.account;
		}
		return "";
	}

	/**
	 * 获取SDK的版本号
	 * @return
	 */
	@JavascriptInterface
	public int versionCode(){
		return SDK.getInstance().getSdkVersionCode();
	}


	/**
	 * 获取状态栏的高度
	 * @return
	 */
	@JavascriptInterface
	public int getSystemBarHeight(){
		return 0;
	}


	/**
	 * 获取用户头像，没有时返回""
	 * @return
	 */
	@JavascriptInterface
	public String getUserIcon(){
		String icon = "";
		return icon;
	}

	/**
	 * 统计事件
	 * @param eventId
	 */
	@JavascriptInterface
	public void onEventClick(final String eventId){
	}

	/**U盟统计界面
	 * @param pageName
	 */
	@JavascriptInterface
	public void onUmengEventClick(final String type, final String parameter, final String pageName){
	}

	/**U盟统计事件
	 * @param viewName
	 */
	@JavascriptInterface
	public void onUmengClick(final String viewName){
	}

	/**
	 * 统计界面
	 * @param startFlag
	 * @param endFlag
	 */
	@JavascriptInterface
	public void onUmengClick(final String startFlag, final String endFlag){
	}

	/**
	 * 获取应用的下载状态
	 * @return
	 */
	@JavascriptInterface
	public int downloadStatusCode(String appKey){
		return -1;
	}

	/**
	 * 提示
	 *
	 * @param content
	 */
	@JavascriptInterface
	public void toast(final String content, int duration) {
	}


	/**
	 * 启动游戏之前是否需要检查手机绑定
	 * @return
	 */
	@JavascriptInterface
	public boolean turnGameCheckPhone(){
		// Reads the phone-binding check flag from ServiceConfig, using the application context
		// held by the SDK.
		return ServiceConfig.needCheckPhone(SDK.getInstance().getApplication());
	}


	/**
	 * 获取当前用户手机号码
	 * @return
	 */
	@JavascriptInterface
	public String getPhone(){
		// No empty-string fallback is applied here, unlike getUserAccount and getSubsidiaryId.
		return SDK.getInstance().getPhone();
	}


	/**
	 * 绑定手机
	 * @param url
	 */
	@JavascriptInterface
	public void commonBindPhone(String url){

	}


	/**
	 * 启动指定的Activity
	 * @param paramString
	 */
	@JavascriptInterface
	public void invokeActivity(String paramString){
	}

	/**
	 * 跳转到订单界面
	 * @param orderNo
	 * @param paymentMode 订单类型
	 */
	@JavascriptInterface
	public void startCouponOrderActivity(String orderNo, int paymentMode){
	}


	/**
	 * 获取当前应用的id
	 * @return
	 */
	@JavascriptInterface
	public String getResourceId(){

		// String.valueOf gives the text form of the app id, so the page always receives a string.
		return String.valueOf(SDK.getInstance().getAppId());
	}

	/**
	 *  获取当前副账号的ID；副账号没有的时候就是空；
	 * @return
	 */
	@JavascriptInterface
	public String getSubsidiaryId(){
		// When there is no subsidiary the result is ""; otherwise the stored id is returned as it
		// is.
		AccountItem subsidiary = SDK.getInstance().getSubsidiary();
		if (subsidiary == null) {
			return "";
		}
		return subsidiary.id;
	}

	/**
	 * 切换小号，退出当前登录
	 */
	@JavascriptInterface
	public void cutTrumpet(String subsidiaryId, String primarySubsidiaryId, String subsidiaryName){
		// None of the three subsidiary arguments are read; the switch consists only of logging the
		// SDK user out.
		SDK.getInstance().logout();
	}

	/**
	 * 副号信息更新
	 *
	 * @param resourceId 副号id
	 * @param subsidiaryName 新名称
	 */
	@JavascriptInterface
	public void onSubsidiaryChanged(String resourceId, final String subsidiaryName){
		// The rename applies only when resourceId matches the current subsidiary's id;
		// TextUtils.equals treats two nulls as equal.
		AccountItem item = SDK.getInstance().getSubsidiary();
		if (item != null && TextUtils.equals(resourceId, item.id)) {
			// The name is changed on the shared AccountItem itself, so every holder of that object
			// sees it before listeners are notified.
			item.name = subsidiaryName;

			//通知更新
			SubsidiaryNotifier.getInstance().notifySubsidiaryChanged(item);
		}
	}

	/**
	 * 获取主号挂着的副号信息
	 */
	@JavascriptInterface
	public void receiveSubsidiary(){
		// Takes no data from the page and only signals StatusDispatcher that the status changed.
		StatusDispatcher.getInstance().onStatusChanged();
	}

	/**
	 * 允许副号转主号
	 *
	 * @return
	 */
	@JavascriptInterface
	public boolean canTransferSubsidiary(){



		return true;
	}


}
