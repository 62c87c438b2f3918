/*
 * Configurable notice dialog. Fluent setters store a title, content, button texts, listeners and
 * styling flags, and initViews applies them to the layout's views, so setters must be called
 * before initViews runs. Empty texts leave the layout's own text in place. Both buttons fall back
 * to dismissing the dialog when no listener is supplied.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 公告窗口
 */
public class NoticeDialog extends BaseDialog {

	public NoticeDialog(Context context) {
		super(context);
	}

	private String title;
	private boolean closeVisible = false;
	private CharSequence richContent;
	private String contentText;
	private String sureText;
	private String closeText;

	/**
	 * Package-visible so the click handlers can read them; null means the matching button just
	 * dismisses.
	 */
	View.OnClickListener sureListener;
	View.OnClickListener closeListener;

	public NoticeDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	public NoticeDialog setCloseVisible(boolean isVisible) {
		closeVisible = isVisible;
		return this;
	}

	public NoticeDialog setRichContent(CharSequence content) {
		richContent = content;
		return this;
	}

	public NoticeDialog setContentText(String content) {
		this.contentText = content;
		return this;
	}

	public NoticeDialog setSureText(String sureText) {
		this.sureText = sureText;
		return this;
	}

	public NoticeDialog setCloseText(String closeText) {
		this.closeText = closeText;
		return this;
	}

	public NoticeDialog setSureListener(View.OnClickListener sureListener) {
		this.sureListener = sureListener;
		return this;
	}

	public NoticeDialog setCloseListener(View.OnClickListener closeListener) {
		this.closeListener = closeListener;
		return this;
	}

	/**
	 * Off by default, so links inside the content stay inert unless enabled.
	 */
	protected boolean linkMovable = false;

	/**
	 * 内容中的链接是否可以点击
	 */
	public NoticeDialog setLinkMovable(boolean linkMovable) {
		this.linkMovable = linkMovable;
		return this;
	}

	/**
	 * Applied only together with non-empty rich content; plain contentText keeps the layout's
	 * gravity.
	 */
	protected int gravity = Gravity.CENTER;

	public NoticeDialog setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_dlg_notice;
	}

	@Override
	public void initViews(View contentView) {
		TextView tvTitle = (TextView) contentView.findViewById(R.id.lion_dlg_title);
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		View close = contentView.findViewById(R.id.lion_dlg_notice_close);
		close.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
		// The close icon always dismisses, whether or not it is visible and whether or not a
		// closeListener is set.
		close.setOnClickListener(new NoticeCloseClick(this));
		TextView content = (TextView) contentView.findViewById(R.id.lion_dlg_notice_content);
		// Plain text is set first and then overwritten by richContent when that is non-empty, so
		// rich content wins if both are given.
		content.setText(contentText);
		if (!TextUtils.isEmpty(richContent)) {
			content.setText(richContent);
			content.setGravity(gravity);
		}
		// LinkMovementMethod makes clickable spans in the content respond to taps.
		if (linkMovable) {
			content.setMovementMethod(LinkMovementMethod.getInstance());
		}
		TextView sure = (TextView) contentView.findViewById(R.id.lion_dlg_sure);
		if (!TextUtils.isEmpty(sureText)) {
			sure.setText(sureText);
		}
		sure.setOnClickListener(new NoticeSureClick(this));
		TextView close2 = (TextView) contentView.findViewById(R.id.lion_dlg_close);
		if (!TextUtils.isEmpty(closeText)) {
			close2.setText(closeText);
		}
		close2.setOnClickListener(new NoticeCloseListener(this));
	}
}
