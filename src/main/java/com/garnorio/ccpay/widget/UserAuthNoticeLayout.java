/*
 * Builds the notice text once after inflation: a header string followed by a link text from
 * ServiceConfig, where only the appended link part is red and carries a click span.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.network.protocols.ServiceConfig;

public class UserAuthNoticeLayout extends LinearLayout {

	public UserAuthNoticeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews(this);
	}

	private void bindViews(View parent) {
		TextView noticeView = (TextView) parent
				.findViewById(R.id.lion_layout_user_auth_notice);
		// 构建提示文字
		SpannableStringBuilder builder = new SpannableStringBuilder(getContext()
				.getString(R.string.lion_text_user_anti_addict_system_header_notice));
		// 计算开始的点
		int start = builder.length();
		String protocolUrl = ServiceConfig.getNoticeLinkText(getContext());
		builder.append(protocolUrl);
		// 计算结束的点
		int end = start + protocolUrl.length();
		// 进行标记点击位置
		builder.setSpan(new AuthNoticeClickSpan(
				this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Exclusive-exclusive flags stop text inserted at either edge from joining the colored
		// range.
		builder.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.lion_common_basic_red)), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 设置显示
		noticeView.setHighlightColor(getResources().getColor(
				R.color.lion_common_transparent));
		// This movement method routes touches on the text to clickable spans; the transparent
		// highlight above hides the press tint.
		noticeView.setMovementMethod(LinkMovementMethod.getInstance());
		noticeView.setText(builder);
	}

}
