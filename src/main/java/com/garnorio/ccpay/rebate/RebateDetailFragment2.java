/*
 * Shows one rebate's details, chosen by the id given to setId before loading. loadData sends a
 * RebateDetailRequest, and its callback passes the returned bean to bindDetail. bindDetail fills
 * the fields and styles the status, notice and reject tip according to the status string. The
 * bound bean is kept in detailBean, where the modify button's listener reads it. Between initData
 * and onDestroyView the fragment listens for pay status changes and reloads on each one.
 */
package com.garnorio.ccpay.rebate;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.network.protocols.RebateDetailRequest;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.paystatus.PayStatusDispatcher;
import com.garnorio.ccpay.paystatus.PayStatusListener;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.pay.sdk.lion.R;

/*
 * Description: 返利详情
 */
public class RebateDetailFragment2 extends LoadingFragment implements PayStatusListener {

	private ImageView iconView;
	private TextView titleText;
	private TextView statusText;
	private TextView noticeText;
	private TextView roleNameText;
	private TextView roleIdText;
	private View roleIdLayout;
	private TextView serverText;
	private TextView accountText;
	private TextView timeText;
	private TextView contactText;
	private TextView applyTimeText;

	/**发放失败的原因*/
	private TextView rejectTipText;
	/**修改按钮*/
	private Button modifyButton;

	/**返利id*/
	private int mId;

	/**
	 * Package-visible so ModifyClickListener can read it; stays null until a bean is bound, and
	 * becomes null again if a null bean is bound.
	 */
	RebateBean detailBean;

	/**
	 * 设置返利id
	 */
	public RebateDetailFragment2 setId(int id) {
		// Returns this so the call can be chained after construction; loadData sends mId as it is
		// at that moment, which is 0 if setId was never called.
		this.mId = id;
		return this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_fragment_rebate_detail;
	}

	@Override
	protected void initViews(View rootView) {
		noticeText = (TextView) rootView.findViewById(R.id.layout_notice_text);

		iconView = (ImageView) rootView.findViewById(R.id.fragment_rebate_detail_icon);
		titleText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_title);
		statusText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_status);
		roleNameText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_role_name);
		roleIdText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_role_id);
		serverText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_server);
		accountText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_account);
		timeText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_time);
		contactText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_contact);
		applyTimeText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_apply_time);
		rejectTipText = (TextView) rootView.findViewById(R.id.fragment_rebate_detail_tip);
		modifyButton = (Button) rootView.findViewById(R.id.fragment_rebate_detail_modify);
		roleIdLayout = rootView.findViewById(R.id.fragment_rebate_detail_role_id_layout);

		// The listener is attached once here; bindDetail decides whether the button is visible.
		modifyButton.setOnClickListener(new ModifyClickListener(this));
	}

	@Override
	protected void releaseContent() {
	}

	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		new RebateDetailRequest(this.context, mId, new RebateDetailCallback(this)).postRequest();
	}

	final void bindDetail(RebateBean detailBean) {
		this.detailBean = detailBean;
		// A null bean is still stored, but every view keeps its previous content.
		if (detailBean != null) {
			ImageLoaderUtils.displayImage(detailBean.iconUrl, iconView, ImageLoaderUtils.getDisplayOptions());
			titleText.setText(detailBean.title);
			roleNameText.setText(detailBean.roleName);
			roleIdText.setText(detailBean.roleId);
			serverText.setText(detailBean.serverName);
			accountText.setText(detailBean.account);
			contactText.setText(detailBean.contact);
			// A non-zero rebateTime is shown as a single date; 0 falls back to a "start - end"
			// range built from startTime and endTime.
			if(detailBean.rebateTime != 0){
			timeText.setText(DateUtils.formatDate(detailBean.rebateTime));
			}else{
				String starTime = DateUtils.formatDate(detailBean.startTime);
				String endTime = DateUtils.formatDate(detailBean.endTime);
				timeText.setText(starTime+" - "+endTime);
			}
			applyTimeText.setText(DateUtils.formatDateTime(detailBean.applyTime));

			// 角色id为空时隐藏角色id一栏
			roleIdLayout.setVisibility(TextUtils.isEmpty(detailBean.roleId) ? View.GONE : View.VISIBLE);

			// 先按照待审核的状态来显示
			rejectTipText.setVisibility(View.GONE);
			modifyButton.setVisibility(View.GONE);
			noticeText.setEnabled(false);
			// A status other than audited, waitAudit or rejected keeps the reset layout and leaves
			// statusText and noticeText as they were.
			if ("audited".equals(detailBean.status)) {
				// 已发放状态
				StringBuilder managerQQ = new StringBuilder(ServiceConfig.getDefaultServiceQQ(context));
				// 如果客服QQ有修改的话,则显示修改后的QQ
				if (!TextUtils.isEmpty(ServiceConfig.getServiceQQ(context))) {
					managerQQ.delete(0, managerQQ.length());
					managerQQ.append(ServiceConfig.getServiceQQ(context));
				}
				FloatService rebateItem = ZhuanfuPreferences.getInstance().getWelfareItem("SDK_\u8fd4\u5229");
				if (!rebateItem.isEmpty()) {
					//若此返利存在返利商店链接，则显示返利商店链接
					SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
					// The audited tip is formatted with an empty QQ and stripped of its '~'
					// characters. The item name link and one '~' are then appended, so the
					// sentence ends on the link.
					spannableStringBuilder.append(Html.fromHtml(getString(R.string.lion_text_game_bt_rebate_detail_tip_audited, "").replace("~","")));
					SpannableString spannableString = new SpannableString(rebateItem.name);
					spannableString.setSpan(new RebateDetailUrlSpan(this, rebateItem), 0, spannableString.length()
							, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)), 0, spannableString.length()
							, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					spannableStringBuilder.append(spannableString);
					spannableStringBuilder.append("~");
					noticeText.setText(spannableStringBuilder);
					noticeText.setTextColor(context.getResources().getColor(R.color.lion_common_text_gray));
					noticeText.setMovementMethod(LinkMovementMethod.getInstance());
				} else {
					// Without a welfare item, the audited tip shows the configured QQ, or the
					// default QQ if none is configured, as HTML.
					noticeText.setText(Html.fromHtml(getString(R.string.lion_text_game_bt_rebate_detail_tip_audited, managerQQ.toString())));
				}
				statusText.setTextColor(Color.parseColor("#2EE09F"));
				statusText.setText(R.string.lion_text_status_published);
				statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lion_ic_status_published, 0, 0);

				// 设置点击事件
				noticeText.setOnClickListener(new CopyRoleIdListener(this, managerQQ));
				// 设置可点击
				noticeText.setEnabled(true);
			} else if ("waitAudit".equals(detailBean.status)) {
				// 待审核状态
				noticeText.setText(R.string.lion_text_game_bt_rebate_detail_tip_audit);
				statusText.setTextColor(Color.parseColor("#F7BC43"));
				statusText.setText(R.string.lion_text_status_draft);
				statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lion_ic_status_draft, 0, 0);
			} else if ("rejected".equals(detailBean.status)) {
				// 已拒绝
				noticeText.setText(R.string.lion_text_game_bt_rebate_detail_tip_rejected);
				statusText.setTextColor(Color.parseColor("#A1AFB8"));
				statusText.setText(R.string.lion_text_status_rejected);
				statusText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.lion_ic_status_rejected, 0, 0);
				// The reject reason and the modify button are shown only in the rejected state;
				// the reset above hides them for every other status.
				rejectTipText.setText(detailBean.rejectReason);
				rejectTipText.setVisibility(View.VISIBLE);
				// 显示修改按钮
				modifyButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onPayStatusChanged() {
		// 支付成功之后还要刷新一遍
		refresh();
	}

	@Override
	protected void initData() {
		super.initData();
		// 监听是否支付成功了
		PayStatusDispatcher.getInstance().addListener(this);
	}

	public RebateBean getDetailBean() {
		return detailBean;
	}

	@Override
	public void onDestroyView() {
		// Unregistering here stops the dispatcher from calling refresh() after the view is gone.
		super.onDestroyView();
		// 取消监听
		PayStatusDispatcher.getInstance().removeListener(this);
	}

}
