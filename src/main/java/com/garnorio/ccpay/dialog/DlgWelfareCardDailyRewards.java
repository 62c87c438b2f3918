/*
 * Deprecated welfare-card reward dialog built from a WelfareCardRewardsBean that must be set with
 * setData before the first show. initViews fills the title and tips, and can show an expiry line
 * with a tappable span. It binds the reward grid to a WelfareRewardAdapter and wires the ignore,
 * take, close and cancel actions to helper classes that hold this dialog. Grid taps come back
 * through onItemClick, which moves the single selection and updates the chosen type. takeReward
 * sends the take request with a callback bound to this dialog.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.OnWelfareItemClickListener;
import com.garnorio.ccpay.adapter.WelfareRewardAdapter;
import com.garnorio.ccpay.bean.WelfareCardRewardsBean;
import com.garnorio.ccpay.bean.WelfareRewardBean;
import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.network.protocols.welfare.ProtocolTakeWelfareReward;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 
 * @deprecated 福利专区奖励弹框.
 *
 */
@Deprecated
public class DlgWelfareCardDailyRewards extends BaseDialog implements
		OnWelfareItemClickListener {
	
	/**
	 * Read directly in initViews and onItemClick, so it must be non-null before the dialog is
	 * created.
	 */
	private WelfareCardRewardsBean mData;
	
	private WelfareRewardAdapter mAdapter;
	
	/**
	 * 选中奖励的类型
	 */
	String type = "";
	
	/**
	 * Package-private, like type and mOnDialogDismissAction, so helper classes in this package
	 * built with this dialog can read them.
	 */
	OnRewardTakenListener mOnDailyRewardsTakeAction;
	
	public void setOnDailyRewardsTake(OnRewardTakenListener listener) {
		mOnDailyRewardsTakeAction = listener;
	}
	// 对话框取消事件
	DialogDismissListener mOnDialogDismissAction;
	
	/**
	 * 设置对话框取消事件
	 * @param onDialogDismiss
	 */
	public DlgWelfareCardDailyRewards setOnDialogDismissAction(DialogDismissListener onDialogDismiss){
		this.mOnDialogDismissAction = onDialogDismiss;
		return this;
	}

	public void setData(WelfareCardRewardsBean mData) {
		this.mData = mData;
	}
	
	public DlgWelfareCardDailyRewards(Context context) {
		super(context);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.lion_dlg_welfare_daily_rewards;
	}
	
	@Override
	protected void initViews(View view) {
		TextView titleView = (TextView) view.findViewById(R.id.lion_dlg_welfare_daily_rewards_title);
		ImageView closeImg = (ImageView) view.findViewById(R.id.lion_dlg_welfare_daily_rewards_close);
		TextView card_expire_dues_tv = (TextView) view.findViewById(R.id.lion_dlg_welfare_daily_rewards_expiration_reminder);
		TextView rewardTips = (TextView) view.findViewById(R.id.lion_dlg_welfare_daily_rewards_tips);
		TextView rewardTake = (TextView) view.findViewById(R.id.lion_dlg_welfare_daily_rewards_take);
		TextView btn_no_longer_prompt = (TextView) view.findViewById(R.id.lion_dlg_welfare_daily_rewards_ignore_today);
		GridView contentGrid = (GridView) view.findViewById(R.id.lion_dlg_welfare_daily_rewards);

		titleView.setText(String.format(getContext().getResources().getString(R.string.lion_text_welfare_card_reward_today), 
				mData.getTitleText()));
		// 温馨提示
		rewardTips.setText(mData.tips);
		// In choose-one mode the starting type comes from the reward at selectedIndex; any
		// failure, such as an index outside the list or a missing list, falls back to an empty
		// type.
		if (mData.chooseOne) {
			rewardTips.append(InputViewUtils.createColoredText(getContext().getResources().getString(R.string.lion_text_choose_one),
							getContext().getResources().getColor(R.color.lion_common_basic_red)));
			try {
				type = ((WelfareRewardBean)mData.rewards.get(mData.selectedIndex)).type;
			} catch (Exception e) {
				type = "";
			}
		}
		
		// 设置到期提示
		if (mData.expireTime > 0) {
			// The expiry line is built from escaped text, the formatted expiry date and a second
			// piece whose span covers every character but the last.
			SpannableStringBuilder msg1 = new SpannableStringBuilder();
			msg1.append("\uff08\u7701\u94b1\u5361\u5373\u5c06\u8fc7\u671f");
			msg1.append(DateUtils.formatDate(mData.expireTime));
			msg1.append("\uff0c ");
			SpannableString msg2 = new SpannableString("\u53bb\u7eed\u8d39\uff09");
			// With SPAN_INCLUSIVE_EXCLUSIVE over 0 to length - 1, a five-character msg2 has its
			// span on characters 0 to 3 only, leaving the final character plain.
			msg2.setSpan(new RedLinkSpan(this), 0, msg2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			msg1.append(msg2);
			// LinkMovementMethod routes taps in the text view to clickable spans; without it,
			// spans in the text would not react to touches.
			card_expire_dues_tv.setMovementMethod(LinkMovementMethod.getInstance());
            // 隐藏背景色
            card_expire_dues_tv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
            card_expire_dues_tv.setText(msg1);
            card_expire_dues_tv.setVisibility(View.VISIBLE);
		}
		// The adapter shares the same rewards list that onItemClick mutates, so
		// notifyDataSetChanged there redraws the new selection.
		mAdapter = new WelfareRewardAdapter(mContext, mData.rewards);
		mAdapter.setItemClickListener(this);
		contentGrid.setAdapter(mAdapter);

		// 设置不再提醒属性
		btn_no_longer_prompt.setOnClickListener(new ToggleClickListener(this));
		// 对话框取消事件
		setOnCancelListener(new RewardsCancelListener(this));
		
		rewardTake.setOnClickListener(new TakeRewardClickListener(this));
		
		// 关闭点击
		closeImg.setOnClickListener(new RewardsCloseListener(this));
	}
	
	/**
	 * Exactly the reward at position ends up selected and all others are cleared; a position
	 * outside the list clears every item. The type is updated only when the tapped reward is
	 * available. In that case it takes the reward's own type, or, when that type is empty, "coin"
	 * for category 0 and "coupon" otherwise. An unavailable reward is selected but keeps the
	 * previous type.
	 */
	@Override
	public void onItemClick(int position) {
		// 遍历选择项
		for (int i = 0 ; i < mData.rewards.size(); i++) {
			WelfareRewardBean welfareRewardBean = (WelfareRewardBean) mData.rewards.get(i);
			// 当前选择项
			if (i == position) {
				if (!welfareRewardBean.selected) {
					welfareRewardBean.selected = true;
				}
				// The assignment inside the condition runs only when isAvailable() is true,
				// because of short-circuit evaluation.
				if (welfareRewardBean.isAvailable() && 
					TextUtils.isEmpty(type = welfareRewardBean.type)) {
					type = welfareRewardBean.category == 0 ? "coin" : "coupon";
				}
			} else {
				welfareRewardBean.selected = false;
			}
		}
		mAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 领取奖励
	 */
	final void takeReward(String id) {
		// The request is sent through postRequest, and its outcome goes to a RewardTakeCallback
		// holding this dialog.
		new ProtocolTakeWelfareReward(getContext(), id, new RewardTakeCallback(this)).postRequest();
	}


}
