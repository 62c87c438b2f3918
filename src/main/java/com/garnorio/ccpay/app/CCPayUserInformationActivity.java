/*
 * Shows an account's profile: account, nickname, phone, password entry and QQ and WeChat bindings.
 * All data comes from an AccountBean passed in the launching intent. The screen registers with the
 * action notifier in initData and unregisters in onDestroy, and any notified action closes it. The
 * three editable items get this activity as their loading-dialog action, and releaseViews detaches
 * them again.
 */
package com.garnorio.ccpay.app;

import android.text.TextUtils;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.bean.BindItemBean;
import com.garnorio.ccpay.listener.OnDlgLoadingAction;
import com.garnorio.ccpay.listener2.ActionListener2;
import com.garnorio.ccpay.listener2.ActionNotifier;
import com.garnorio.ccpay.view.item.NoticeView;
import com.garnorio.ccpay.view.item.UserInfoBindView;
import com.garnorio.ccpay.view.item.UserItemView;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 用户中心列表
 * 
 */
public class CCPayUserInformationActivity extends BaseLoadingFragmentActivity implements OnDlgLoadingAction, ActionListener2 {

	// 账号
	private NoticeView accountView;
	// 昵称
	private UserItemView nickNameView;
	// 手机号
	private UserItemView phoneView;
	// 修改密码
	private UserItemView updatePwdView;
	// qq绑定
	private UserInfoBindView qqBindView;
	// 微信绑定
	private UserInfoBindView wechatBindView;
	// 当前用户的信息
	AccountBean userBean;

	@Override
	protected int getLayoutId() {
		return R.layout.lion_activity_ccpay_user_info;
	}

	@Override
	protected void initData() {
		super.initData();
		// This pairs with removeListener in onDestroy, and while registered, every notified action
		// calls onAction.
		ActionNotifier.getInstance().addListener(this);
		setTitle(R.string.lion_text_user_information);
	}

	@Override
	protected void initViews() {
		// 初始化视图
		accountView = (NoticeView) findViewById(R.id.lion_activity_ccpay_user_info_account);
		nickNameView = (UserItemView) findViewById(R.id.lion_activity_ccpay_user_info_nick_name);
		phoneView = (UserItemView) findViewById(R.id.lion_activity_ccpay_user_info_phone);
		updatePwdView = (UserItemView) findViewById(R.id.lion_activity_ccpay_user_info_update_pwd);
		qqBindView = (UserInfoBindView) findViewById(R.id.lion_activity_ccpay_user_info_qq);
		wechatBindView = (UserInfoBindView) findViewById(R.id.lion_activity_ccpay_user_info_wechat);
		qqBindView.setType(3);
		wechatBindView.setType(2);
		// 设置执行对话框的监听
		nickNameView.setOnDlgLoadingAction(this);
		phoneView.setOnDlgLoadingAction(this);
		updatePwdView.setOnDlgLoadingAction(this);
		// 获取传递进来的数据
		userBean = (AccountBean) getIntent().getSerializableExtra("data");
		findViewById(R.id.lion_activity_ccpay_user_info_apply_delete).setOnClickListener(
				new UserInformationApplyDeleteListener(this));
		showUserInfo(userBean);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActionNotifier.getInstance().removeListener(this);
	}

	// 刷新数据
	protected void showUserInfo(AccountBean userBean) {
		// 显示昵称
		if (!TextUtils.isEmpty(userBean.nickName)) {
			nickNameView.setDesc(userBean.nickName);
		}
		// 显示手机号
		if (!TextUtils.isEmpty(userBean.phone)) {
			phoneView.setDesc(userBean.phone);
		} else {
			phoneView.setDesc(getResources().getString(R.string.lion_text_unbind));
		}
		// For each bound provider the list is scanned, and every matching entry's name is applied
		// in turn, so with duplicate entries the last match wins.
		if (userBean.isQqBound()) {
			for (BindItemBean bingItem : (List<BindItemBean>) userBean.bindList) {
				if (bingItem.isQq()) {
					qqBindView.setDesc(bingItem.getName());
				}
			}
		} else {
			qqBindView.setDesc(getResources().getString(R.string.lion_text_unbind));
		}
		if (userBean.isWechatBound()) {
			for (BindItemBean bingItem : (List<BindItemBean>) userBean.bindList) {
				if (bingItem.isWechat()) {
					wechatBindView.setDesc(bingItem.getName());
				}
			}
		} else {
			wechatBindView.setDesc(getResources().getString(R.string.lion_text_unbind));
		}
		// The account is set unconditionally, with no empty check, unlike the fields above.
		accountView.setDesc(userBean.account);
	}

	@Override
	protected void releaseViews() {
		// Only the three views given this activity as their loading action are detached, which
		// breaks their references back to the activity.
		if (nickNameView != null) {
			nickNameView.setOnDlgLoadingAction(null);
			nickNameView = null;
		}
		if (phoneView != null) {
			phoneView.setOnDlgLoadingAction(null);
			phoneView = null;
		}
		if (updatePwdView != null) {
			updatePwdView.setOnDlgLoadingAction(null);
			updatePwdView = null;
		}
	}

	@Override
	public void onAction() {
		// Any action from the notifier closes this screen.
		finish();
	}
}
