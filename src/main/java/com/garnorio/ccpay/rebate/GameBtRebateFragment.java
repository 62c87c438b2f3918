/*
 * Form for applying for a rebate on a game recharge, or for editing an application already made.
 * initViews fills the fields either from roleInfo (edit mode, with account and contact locked) or
 * from the saved contact preferences (new application). It also builds the help notice, the phone
 * row and the date range. apply validates every field, saves the contact choice and posts
 * RebateGameApplyProtocol, while submitRebate posts ModifyRebateProtocol for roleInfo's
 * application. Both send their reply to ApplyRebateCallback. The fragment stays registered with
 * ObserverManager from initConfig until onDestroyView.
 */
package com.garnorio.ccpay.rebate;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.network.protocols.UserProfileProtocol;
import com.garnorio.ccpay.network.protocols.RebateGameApplyProtocol;
import com.garnorio.ccpay.network.protocols.ModifyRebateProtocol;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.observer.ObserverManager;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.RegexUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.prefs.WelfarePreferences;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.pay.sdk.lion.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 申请返利界面
 */
public class GameBtRebateFragment extends LoadingFragment {

	/**
	 * Sent as the package id of a new application; apply refuses to submit while it is empty.
	 */
	private String gameId;
	private String gameName;
	/**
	 * A value above zero shows the role id row and makes the role id mandatory in apply and
	 * submitRebate. In edit mode, initViews resets it from whether roleInfo has a role id.
	 */
	private int roleIdRequired;
	/** 申领返利时间 */
	private ActivityInfo rebateTime;
	/** 如果是修改还需要包含数据 */
	RebateBean roleInfo;
	@Override
	protected void initConfig() {
		super.initConfig();
		ObserverManager.getInstance().register(this);
	}

	public void setGameId(String mGameId) {
		gameId = mGameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setRoleIdRequired(int roleIdRequired) {
		this.roleIdRequired = roleIdRequired;
	}

	public void setRebateTime(ActivityInfo rebateTime) {
		this.rebateTime = rebateTime;
	}

	public void setRoleInfo(RebateBean roleInfo) {
		this.roleInfo = roleInfo;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_fragment_game_bt_rebate;
	}

	private TextView mNoticeTv;

	EditText ccAccountEdit;
	EditText ccPhoneEdit;

	/**
	 * Set at the end of initViews. loadData requests the user profile only once it is true, so a
	 * load before the views exist sends nothing.
	 */
	boolean initialized = false;

	private EditText roleNameEdit;
	private EditText roleIdEdit;
	private View roleIdNotice;
	private EditText serverEdit;
	TextView startTimeView;
	TextView endTimeView;
	private TextView gameNameView;
	private TextView subsidiaryView;
	TextView contactQqView;
	TextView contactPhoneView;
	private EditText contactEdit;

	private TextView submitButton;

	private View roleIdLayout;

	private View roleIdLayoutLine;

	View ccPhoneLayout;

	@Override
	protected void initViews(View view) {
		mNoticeTv = (TextView) view.findViewById(R.id.layout_notice_text);
		// The welfare item under this key decides the notice. With an item, the notice ends in a
		// red name handled by UrlClickSpan. Without one, it shows a contact string and
		// CopyQqClickListener handles taps on the whole notice.
		FloatService item = ZhuanfuPreferences.getInstance().getWelfareItem("SDK_返利");
		if(!item.isEmpty()) {
			SpannableStringBuilder spannableString = new SpannableStringBuilder();
			spannableString.append("充值返利是乐玩中心及游戏厂商回馈玩家们的支持，所推出的福利，如有返利相关的问题，请点击联系乐玩中心（");
			SpannableString spannableString1 = new SpannableString(item.name);
			spannableString1.setSpan(new UrlClickSpan(this, item), 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableString1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.lion_common_basic_red)), 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableString.append(spannableString1);
			spannableString.append("）咨询哦~");
			mNoticeTv.setText(spannableString);
			mNoticeTv.setTextColor(activity.getResources().getColor(R.color.lion_common_text_gray));
			// For the span on the name to receive taps, the TextView needs this movement method.
			mNoticeTv.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			// The configured contact replaces the default whenever it is non-empty. The result is
			// the format argument of the notice string.
			StringBuilder urlStr = new StringBuilder(ServiceConfig.getDefaultContact(activity));
			if(!TextUtils.isEmpty(ServiceConfig.getContact(activity))) {
				urlStr.delete(0, urlStr.length());
				urlStr.append(ServiceConfig.getContact(activity));
			}
			mNoticeTv.setText(Html.fromHtml(getString(R.string.lion_toast_text_game_bt_acquired, urlStr.toString())));
			mNoticeTv.setOnClickListener(new CopyQqClickListener(this, item, urlStr));
		}
		subsidiaryView = (TextView) view.findViewById(R.id.fragment_game_bt_rebate_cc_subsidiary);
		gameNameView = (TextView) view.findViewById(R.id.fragment_game_bt_rebate_game_name);
		gameNameView.setText(gameName);

		roleNameEdit = (EditText) view.findViewById(R.id.fragment_game_bt_rebate_user_name);
		roleIdLayout = view.findViewById(R.id.fragment_game_bt_rebate_user_id_layout);
		roleIdEdit = (EditText) view.findViewById(R.id.fragment_game_bt_rebate_user_id);

		roleIdLayoutLine = view.findViewById(R.id.fragment_game_bt_rebate_user_id_layout_line);

		roleIdNotice = view.findViewById(R.id.fragment_game_bt_rebate_user_id_notice);

		roleIdNotice.setOnClickListener(new ShowDialogClickListener(this));

		serverEdit = (EditText) view.findViewById(R.id.fragment_game_bt_rebate_server);

		ccAccountEdit = (EditText) view.findViewById(R.id.fragment_game_bt_rebate_cc_account);
		ccPhoneEdit = (EditText) view.findViewById(R.id.fragment_game_bt_rebate_cc_phone);

		startTimeView = (TextView) view.findViewById(R.id.fragment_game_bt_rebate_time);
		endTimeView = (TextView) view.findViewById(R.id.fragment_game_bt_rebate_time_end);

		contactQqView = (TextView) view.findViewById(R.id.fragment_game_bt_rebate_contact_qq);
		contactQqView.setSelected(true);
		contactPhoneView = (TextView) view.findViewById(R.id.fragment_game_bt_rebate_contact_phone);

		ccPhoneLayout = view.findViewById(R.id.fragment_game_bt_rebate_cc_phone_layout);
		contactEdit = (EditText) view.findViewById(R.id.fragment_game_bt_rebate_contact);

		submitButton = (TextView) view.findViewById(R.id.fragment_game_bt_rebate_submit);
		submitButton.setOnClickListener(new SubmitClickListener(this));

		AccountItem subsidiary = SDK.getInstance().getSubsidiary();
		subsidiaryView.setText(subsidiary == null ? "" : subsidiary.userName);
		// Edit mode: the fields come from the existing application. The account and contact are
		// locked because submitRebate does not send them.
		if (roleInfo != null) {
			gameNameView.setText(roleInfo.gameName);
			roleNameEdit.setText(roleInfo.roleName);
			roleIdEdit.setText(roleInfo.roleId);
			serverEdit.setText(roleInfo.serverName);
			ccAccountEdit.setText(roleInfo.ccplayAccount);
			ccAccountEdit.setEnabled(false);
			// A single recharge time fills only the start field; otherwise the begin and end dates
			// fill both fields.
			if (roleInfo.rechargeTime != 0) {
				startTimeView.setText(DateUtils.formatDate(roleInfo.rechargeTime));
			} else {
				startTimeView.setText(DateUtils.formatDate(roleInfo.rechargeBegin));
				endTimeView.setText(DateUtils.formatDate(roleInfo.rechargeEnd));
			}
			contactEdit.setEnabled(false);
			// In edit mode, the role id requirement follows whether the stored application has a
			// role id, not the value passed to the setter.
			if (TextUtils.isEmpty(roleInfo.roleId)) {
				roleIdRequired = 0;
				roleIdLayout.setVisibility(View.GONE);
				roleIdNotice.setVisibility(View.GONE);
			} else {
				roleIdRequired = 1;
				roleIdLayout.setVisibility(View.VISIBLE);
				roleIdNotice.setVisibility(View.VISIBLE);
			}
			if (!TextUtils.isEmpty(roleInfo.contact)) {
				if (roleInfo.contact.contains("(QQ)")) {
					contactQqView.setSelected(true);
					contactPhoneView.setSelected(false);
				} else {
					contactQqView.setSelected(false);
					contactPhoneView.setSelected(true);
				}
				// The stored contact has the form value(type), for example 12345(QQ). Everything
				// before the first '(' goes back into the field, and the QQ tab is chosen only
				// when '(QQ)' appears.
				contactEdit.setText(roleInfo.contact.substring(0, roleInfo.contact.indexOf("(")));
			}
		} else {
			// 打开stringPreferences，通过联系方式类型，设置联系方式
			contactEdit.setText(WelfarePreferences.getInstance().getRebateContactValue());
			// Type 0 selects QQ and any other value selects phone, matching what apply saves.
			if (WelfarePreferences.getInstance().getRebateContactType() == 0) {
				contactQqView.setSelected(true);
				contactPhoneView.setSelected(false);
			} else {
				contactQqView.setSelected(false);
				contactPhoneView.setSelected(true);
			}

			// The tab listeners are attached only for a new application, so the contact type can't
			// be switched in edit mode.
			contactQqView.setOnClickListener(new SelectFirstTabListener(this));
			contactPhoneView.setOnClickListener(new SelectSecondTabListener(this));
			showGameInfo(gameId, gameName, roleIdRequired);
		}
		initialized = true;
		// Without a bound phone the phone row is hidden. Neither apply nor submitRebate reads
		// ccPhoneEdit.
		if (!TextUtils.isEmpty(SDK.getInstance().getPhone())) {
			ccPhoneEdit.setText(SDK.getInstance().getPhone());
		} else {
			initialized = true;
			ccPhoneLayout.setVisibility(View.GONE);
		}
		// When rebateTime is set, it overrides the dates filled above, including those from
		// roleInfo in edit mode. A permanent activity, or one without a positive start and end,
		// puts today's date in both fields.
		if (rebateTime != null) {
			if (rebateTime.isPermanent() || rebateTime.startTime <= 0 || rebateTime.endTime <= 0) {
				SpannableStringBuilder spannableString = new SpannableStringBuilder();
				spannableString.append(DateUtils.formatDate(System.currentTimeMillis()));
				startTimeView.setText(spannableString);
				endTimeView.setText(spannableString);
			} else {
				startTimeView.setText(DateUtils.formatDate(rebateTime.startTime));
				endTimeView.setText(DateUtils.formatDate(rebateTime.endTime));
			}
		}
		// 打开时间选择dialog
		startTimeView.setOnClickListener(new StartDateClickListener(this));
		endTimeView.setOnClickListener(new EndDateClickListener(this));
	}
	
	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		// 请求用户资料
		if(initialized)
			new UserProfileProtocol(activity, new UserInfoCallback(this)).postRequest();
	}

	/**
	 * Can be called after initViews to change the game. It updates the fields as well as the
	 * views, so gameNameView and the role id views must already be bound. An empty name shows a
	 * prompt in place of the name.
	 */
	public void showGameInfo(String gameId, String gameName, int roundId) {
		// 显示游戏名称
		this.gameId = gameId;
		this.gameName = gameName;
		this.roleIdRequired = roundId;
		if (TextUtils.isEmpty(gameName)) {
			gameNameView.setText(R.string.lion_text_game_bt_rebate_game_name_notice);
		} else {
			gameNameView.setText(gameName);
		}
		if (roleIdRequired > 0) {
			roleIdLayout.setVisibility(View.VISIBLE);
			roleIdNotice.setVisibility(View.VISIBLE);
			roleIdLayoutLine.setVisibility(View.VISIBLE);
		} else {
			roleIdLayout.setVisibility(View.GONE);
			roleIdNotice.setVisibility(View.GONE);
			roleIdLayoutLine.setVisibility(View.GONE);
		}
	}

	/**
	 * 数据验证
	 */
	public void apply() {
		// 基本信息，游戏名称、角色姓名、角色id、区服名称、充值账号、充值时间、联系方式
		if (TextUtils.isEmpty(gameId)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_game_name_empty);
			return;
		}
		// Each check shows a toast and returns at the first failure, in form order, so the request
		// goes out only when every field passes.
		String roleName = roleNameEdit.getText().toString();
		if (TextUtils.isEmpty(roleName)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_role_name_empty);
			return;
		}
		String roleId = roleIdEdit.getText().toString();
		// The role id may be empty only when roleIdRequired is 0 or less.
		if (TextUtils.isEmpty(roleId) && roleIdRequired > 0) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_role_id_empty);
			return;
		}
		
		String serverName = serverEdit.getText().toString();
		if (TextUtils.isEmpty(serverName)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_server_name_empty);
			return;
		}
		String ccPlayAccount = ccAccountEdit.getText().toString();
		if (TextUtils.isEmpty(ccPlayAccount)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_cc_name_empty);
			return;
		}
		// convertToday turns the label 今天 into today's date; the text must then be a valid
		// yyyy-MM-dd date, or the submit stops.
		String startTime = convertToday(startTimeView.getText().toString());
		if (TextUtils.isEmpty(startTime) || !DateUtils.isValidDate("yyyy-MM-dd", startTime)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_server_time_invalid);
			return;
		}
		String endTime = convertToday(endTimeView.getText().toString());
		if (TextUtils.isEmpty(endTime) || !DateUtils.isValidDate("yyyy-MM-dd", endTime)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_server_time_invalid);
			return;
		}
		String contactType;
		// The contact type is saved before the contact value is checked, so a rejected submit
		// still remembers the chosen tab.
		if (contactQqView.isSelected()) {
			contactType = String.format("(%s)", contactQqView.getText().toString());
			// 设置选定QQ的类型
			WelfarePreferences.getInstance().setRebateContactType(0);
		} else {
			contactType = String.format("(%s)", contactPhoneView.getText().toString());
			// 设置选定手机的类型
			WelfarePreferences.getInstance().setRebateContactType(1);
		}
		String contactInfo = contactEdit.getText().toString();
		if (TextUtils.isEmpty(contactInfo)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_contact);
			return;
		}
		// A phone contact must pass the mobile number check, while a QQ contact only has to be
		// non-empty.
		if (!contactQqView.isSelected() && !RegexUtils.isMobileNumber(contactInfo)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_phone_is_error);
			return;
		}
		// Only the bare value is saved, after it passes. The type is appended next, so 12345 with
		// QQ selected is sent as 12345(QQ), the same form initViews splits in edit mode.
		WelfarePreferences.getInstance().setRebateContactValue(contactInfo);
		
		contactInfo += contactType;
		DialogManager.getInstance().showLoadingDialog(activity, "", false);
		RebateGameApplyProtocol protocol = new RebateGameApplyProtocol(activity, createRebateCallback());
		protocol.setAccountType("username");
		protocol.setCcplayAccount(ccPlayAccount);
		protocol.setPackageId(gameId);
		protocol.setRoleId(roleId);
		protocol.setRoleName(roleName);
		protocol.setServerName(serverName);
		protocol.setRechargeBegin(startTime);
		protocol.setRechargeEnd(endTime);
		protocol.setContactAccount(contactInfo);
		protocol.postRequest();
	}
	

	/**
	 * 修改资料
	 */
	final void submitRebate() {
		// 验证角色姓名、角色id、区服名称、充值时间
		String roleName = roleNameEdit.getText().toString();
		// Edit counterpart of apply: it rechecks only the fields that stay editable and sends no
		// account or contact. roleInfo must be non-null, since its id is read when the request is
		// built.
		if (TextUtils.isEmpty(roleName)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_role_name_empty);
			return;
		}
		String roleId = roleIdEdit.getText().toString();
		if (TextUtils.isEmpty(roleId) && roleIdRequired > 0) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_role_id_empty);
			return;
		}
		String serverName = serverEdit.getText().toString();
		if (TextUtils.isEmpty(serverName)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_server_name_empty);
			return;
		}
		// Stays 0 without roleInfo; otherwise it passes the application's single recharge time
		// through unchanged.
		long reChargeDate = 0;
		if (roleInfo != null) {
			reChargeDate = roleInfo.rechargeTime;
		}
		// Same date rules as apply: 今天 becomes today's date, and the result must be a valid
		// yyyy-MM-dd date.
		String startTime = convertToday(startTimeView.getText().toString());
		if (TextUtils.isEmpty(startTime) || !DateUtils.isValidDate("yyyy-MM-dd", startTime)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_server_time_invalid);
			return;
		}
		String endTime = convertToday(endTimeView.getText().toString());
		if (TextUtils.isEmpty(endTime) || !DateUtils.isValidDate("yyyy-MM-dd", endTime)) {
			ToastUtils.showLongToastRes(activity, R.string.lion_toast_game_rebate_apply_server_time_invalid);
			return;
		}
		
		ModifyRebateProtocol protocol = new ModifyRebateProtocol(activity, roleInfo.id, roleName, roleId, serverName, reChargeDate, startTime, endTime, createRebateCallback());
		protocol.postRequest();
	}

	/**
	 * Both submit paths get a new instance of the same callback type, so a new and an edited
	 * application share their reply handling.
	 */
	private EmptyRequestListener createRebateCallback() {
		return new ApplyRebateCallback(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in initConfig.
		ObserverManager.getInstance().unregister(this);
	}

	@Override
	protected void releaseContent() {

	}
	
	/**
	 * Opens a date picker that starts at the date in time, or at today when time is empty. The
	 * picked date goes through DatePickerForwarder to callback.
	 */
	void showDatePicker(String time, DateSelectCallback callback) {
		// 打开日期设置dialog
		Calendar calendar = Calendar.getInstance();
		int year;
		int month;
		int dayOfMonth;

		try {
			// Any exception from parsing falls back to today. Calendar months are zero-based, as
			// DatePickerDialog expects, so month is passed on unchanged.
			calendar.setTime(!TextUtils.isEmpty(time) ? DateUtils.parseDate(time) : new Date());
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		} catch (Exception e) {
			e.printStackTrace();
			calendar.setTime(new Date());
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		}

		DatePickerDialog pickerDialog = new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, new DatePickerForwarder(this, callback), year,
		        month, dayOfMonth);
		pickerDialog.setTitle("选择日期");
		pickerDialog.show();
	}

	private String convertToday(String dateString) {
		// Only the exact label 今天 is replaced; any other text, including empty or null, is
		// returned as is for the caller's checks.
		if (TextUtils.equals(dateString, "今天")) {
			return DateUtils.formatDate(System.currentTimeMillis());
		}
		return dateString;
	}

}
