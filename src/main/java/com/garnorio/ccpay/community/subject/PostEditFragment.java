/*
 * Post-editing tab with title and content inputs and an emoji panel child fragment (ReplyFragment)
 * placed in the action container. initViews binds the inputs, restores the held titleText and
 * contentText, and registers a PostLayoutListener on the fit layout. The first time the tab
 * becomes visible the layout is adjusted once: normal mode only links the content input to the
 * emoji panel, while compact mode switches to wrap-content sizes, a 150dp content area and a
 * visible face button. The getters validate through DateUtils3 and hide the keyboard, touching an
 * input closes the emoji panel, and back presses reach the emoji panel first.
 */
package com.garnorio.ccpay.community.subject;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnorio.ccpay.fragment.base.TabFragment;
import com.garnorio.ccpay.reply.ReplyFragment;
import com.garnorio.ccpay.utils.DateUtils3;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.KeyboardUtil;
import com.garnorio.ccpay.widget.reply.FitInputLayout;
import com.garnorio.ccpay.widget.reply.ReplyContentEditText;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 发表帖子
 */
public class PostEditFragment extends TabFragment implements View.OnTouchListener {

	/**
	 * Created in addFragments; set to null by releaseTabs, which is why later uses check it for
	 * null.
	 */
	private ReplyFragment emojiFragment;
	private FitInputLayout fitInputLayout;
	private ViewGroup inputLayout;
	private EditText titleInput;
	private ViewGroup contentLayout;
	private ReplyContentEditText contentInput;
	private ImageView faceButton;

	// 判断布局是否完成
	private boolean layoutDone = false;

	/**
	 * 是否为紧凑模式
	 */
	private boolean isCompact;
	/**
	 * Text put into the inputs when initViews runs.
	 */
	private String titleText;
	private String contentText;

	@Override
	protected int getLayoutId() {
		return R.layout.lion_activity_community_post_normal;
	}

	@Override
	public void addFragments() {
		// FragmentTransaction.commit is asynchronous, so the panel is attached to the action
		// container only after the pending transaction runs.
		emojiFragment = new ReplyFragment();
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		transaction.add(R.id.lion_activity_community_post_action, emojiFragment);
		transaction.commit();
	}

	@Override
	protected void initViews(View selfView) {
		super.initViews(selfView);

		fitInputLayout = (FitInputLayout) selfView.findViewById(R.id.lion_layout_fit_input_layout);

		inputLayout = (ViewGroup) selfView.findViewById(R.id.lion_activity_community_post_input);
		titleInput = (EditText) selfView.findViewById(R.id.lion_activity_community_post_input_title);
		contentLayout = (ViewGroup) selfView.findViewById(R.id.lion_activity_community_post_input_content_layout);
		contentInput = (ReplyContentEditText) selfView.findViewById(R.id.lion_activity_community_post_input_content);
		faceButton = (ImageView) selfView.findViewById(R.id.lion_activity_community_post_input_face);

		// The listener receives this fragment so that it can react to layout passes of the fit
		// layout.
		fitInputLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new PostLayoutListener(this));

		// Both inputs get a text color watcher bound to black.
		InputViewUtils.bindTextColorWatcher(titleInput, Color.BLACK);
		InputViewUtils.bindTextColorWatcher(contentInput, Color.BLACK);

		titleInput.setOnTouchListener(this);
		contentInput.setOnTouchListener(this);
		// TextView treats a null text as empty, so this is harmless when nothing was held.
		titleInput.setText(titleText);
		contentInput.setText(contentText);
	}

	/**
	 * Overridden with no action, so this tab does nothing on selection changes.
	 */
	@Override
	protected void setSelection(int idx, boolean isSelected) {

	}

	@Override
	public void onVisibilityChanged(boolean isVisibleToUser) {
		super.onVisibilityChanged(isVisibleToUser);
		if (isVisibleToUser) {
			// layoutDone makes the adjustment run only on the first visible pass; later visibility
			// changes skip it.
			if (!layoutDone) {
				if (!isCompact) {
					// 给emoji表情赋值，用于添加表情
					emojiFragment.setContentEdit(contentInput);
				} else {
					// 填充布局
					FrameLayout.LayoutParams fitInputLayoutParams = (FrameLayout.LayoutParams) fitInputLayout
							.getLayoutParams();
					// Compact mode lets the fit layout wrap its content instead of keeping the
					// height set in the layout file.
					fitInputLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

					fitInputLayout.setLayoutParams(fitInputLayoutParams);
					// 竖排
					LinearLayout.LayoutParams inputLayoutParameters = (LinearLayout.LayoutParams) inputLayout
							.getLayoutParams();
					// Dropping gravity and wrapping height stacks the input block from the top.
					inputLayoutParameters.gravity = Gravity.NO_GRAVITY;
					inputLayoutParameters.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					inputLayout.setLayoutParams(inputLayoutParameters);
					// 重置高度
					inputLayoutParameters = (LinearLayout.LayoutParams) contentLayout
							.getLayoutParams();
					// The content area gets a fixed height of 150dp, converted to pixels for this
					// screen.
					inputLayoutParameters.height = DisplayUtils.dip2px(activity, 150);
					contentLayout.setLayoutParams(inputLayoutParameters);
					// 显示表情图标
					faceButton.setVisibility(View.VISIBLE);
					// In compact mode the panel is bound to both the content input and the face
					// button, not just the input.
					emojiFragment.replaceInput(contentInput, faceButton);
					fitInputLayout.requestFitLayout();
				}
				layoutDone = true;
			}

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The panel can be null after releaseTabs.
		if (emojiFragment != null) {
			// 点击事件，用来关闭emoji
			emojiFragment.closeFragment();
		}
		// Returning false leaves the event unconsumed, so the EditText still handles the touch as
		// usual.
		return false;
	}

	/**
	 * 获得标题
	 */
	public String getTitleText() {
		// Returns "" when the input is gone or the check fails; the keyboard is hidden only when
		// the title passes.
		if (titleInput != null) {
			if (DateUtils3.checkTitle(titleInput)) {
				KeyboardUtil.hideSoftInput(activity, titleInput);
				return titleInput.getText().toString();
			}
		}
		return "";
	}


	/**
	 * 获得内容
	 */
	public String getContentText() {
		// Same pattern as getTitleText: "" when released or when the content check fails.
		if (contentInput != null) {
			if (DateUtils3.checkContent(contentInput)) {
				KeyboardUtil.hideSoftInput(activity, contentInput);
				return contentInput.getText().toString();
			}
		}
		return "";
	}



	/**
	 * 获得已经选中的表情
	 */
	public List getSelectedFaces() {
		// Callers must handle null, which is returned after release.
		if (emojiFragment != null) {

			return emojiFragment.getPhotoPaths();
		}
		return null;
	}

	@Override
	public boolean onBackPressed() {
		// The emoji panel gets the first chance to consume the back press; only when it declines
		// does TabFragment handle it.
		if (emojiFragment != null) {
			boolean used = emojiFragment.onBackPressed();
			if (used) {
				return true;
			}
		}
		return super.onBackPressed();
	}

	@Override
	protected void releaseTabs() {
		// Listeners are removed before the references are dropped so the views no longer call into
		// this fragment.
		if (fitInputLayout != null) {
			fitInputLayout.setOnFitInputLayoutTouchAction(null);
			fitInputLayout = null;
		}
		if (contentLayout != null) {
			// 移除所有view
			contentLayout.removeAllViews();
			contentLayout = null;
		}
		faceButton = null;
		if (titleInput != null) {
			titleInput.setOnTouchListener(null);
			titleInput = null;
		}
		if (contentInput != null) {
			contentInput.setOnTouchListener(null);
			contentInput = null;
		}
		emojiFragment = null;
	}


}
