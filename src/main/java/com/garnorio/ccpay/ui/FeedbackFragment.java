/*
 * Feedback form with a content field, a contact field and two contact-type toggles, where
 * selecting one clears the other. On commit the content must be at least two characters after
 * trimming. If a toggle is selected, the contact is checked against that type. The form is then
 * posted as a PostFeedbackProtocol with a FeedbackCallback, which runs the loading dialog and
 * clears the fields. releaseViews dismisses the dialog and unregisters the click listeners.
 */
package com.garnorio.ccpay.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.fragment.base.HandlerFragment;
import com.garnorio.ccpay.network.protocols.PostFeedbackProtocol;
import com.garnorio.ccpay.utils.InputViewUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.navigation.HelpNavigator;
import com.garnorio.pay.sdk.lion.R;

/**
 * 意见反馈
 */
public class FeedbackFragment extends HandlerFragment {

    /**
     * Package-private so that FeedbackCallback can clear these fields after a successful submit.
     */
    EditText contentEdit;
    EditText contactEdit;
    private TextView phoneTypeView;
    private TextView qqTypeView;
    private TextView commitButton;

    PostFeedbackProtocol feedbackRequest;
    private LoadingDialog mDlgLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_feedback;
    }

    @Override
    protected void initViews(View rootView) {
        contentEdit = (EditText) rootView.findViewById(R.id.lion_fragment_feedback_content);
        contactEdit = (EditText) rootView.findViewById(R.id.lion_fragment_feedback_contact);

        phoneTypeView = (TextView) rootView.findViewById(R.id.lion_fragment_feedback_type_phone);
        qqTypeView = (TextView) rootView.findViewById(R.id.lion_fragment_feedback_type_qq);
        commitButton = (TextView) rootView.findViewById(R.id.lion_fragment_feedback_commit);

        // All three views share this fragment as their listener; onClick tells them apart by
        // identity.
        phoneTypeView.setOnClickListener(this);
        qqTypeView.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // Both fields get the same text colour watcher, with black as its colour.
        InputViewUtils.bindTextColorWatcher(contactEdit, Color.BLACK);
        InputViewUtils.bindTextColorWatcher(contentEdit, Color.BLACK);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(phoneTypeView)) {
            // Selecting one type clears the other; tapping the selected one deselects it, so
            // neither may be selected.
            qqTypeView.setSelected(false);
            phoneTypeView.setSelected(!phoneTypeView.isSelected());
        } else if (v.equals(qqTypeView)) {
            phoneTypeView.setSelected(false);
            qqTypeView.setSelected(!qqTypeView.isSelected());
        } else if (v.equals(commitButton)) {
            // 说点什么
            String content = contentEdit.getText().toString().trim();
            // Length is measured after trim; for example " a " becomes "a" with length 1, which is
            // rejected, and the content text is recoloured.
            if (content.length() < 2) {
                ToastUtils.showLongToast(activity, getString(R.string.lion_toast_feedback_notice));
                contentEdit.setTextColor(0xffd33d3e);
                return;
            }

            // 联系方式
            String contactType = "";
            String contactInfo = "";
            boolean valid = true;

            // 手机类型
            if (phoneTypeView.isSelected()) {
                // On failed validation the method returns without posting.
                valid = InputViewUtils.validatePhoneView((TextView) contactEdit);
                if (valid) {
                    contactInfo = contactEdit.getText().toString().trim();
                } else {
                    return;
                }
                contactType = "phone";
            }
            // QQ类型
            if (qqTypeView.isSelected()) {
                valid = HelpNavigator.isFeedbackValid(contactEdit);
                if (valid) {
                    contactInfo = contactEdit.getText().toString().trim();
                } else {
                    return;
                }
                contactType = "qq";
            }

            submitFeedback(content, contactType, contactInfo);
        }
    }

    private void submitFeedback(String content, String contactType, String contactInfo) {
        // Stored on the fragment because FeedbackCallback reads its msg on success.
        feedbackRequest = new PostFeedbackProtocol(activity, content, contactType, contactInfo,
                new FeedbackCallback(this));
        feedbackRequest.postRequest();
    }

    final void showDlgLoading() {
        // After the dismiss mDlgLoading is always null, so each call creates and shows a new
        // dialog.
        dismissDlgLoading();
        if (mDlgLoading == null) {
            mDlgLoading = new LoadingDialog(activity, getString(R.string.lion_dlg_help_commit));
            mDlgLoading.show();
        }
    }

    final void dismissDlgLoading() {
        if (mDlgLoading != null) {
            mDlgLoading.dismiss();
            mDlgLoading = null;
        }
    }

    @Override
    protected void releaseViews() {
        // The dialog is dismissed before the views are dropped, so it does not outlive the
        // fragment's views.
        dismissDlgLoading();
        contentEdit = null;
        contactEdit = null;
        if (phoneTypeView != null) {
            phoneTypeView.setOnClickListener(null);
            phoneTypeView = null;
        }
        if (qqTypeView != null) {
            qqTypeView.setOnClickListener(null);
            qqTypeView = null;
        }
        if (commitButton != null) {
            commitButton.setOnClickListener(null);
            commitButton = null;
        }
        // Dropping the request means FeedbackCallback must not reach its success path after
        // release; it checks isFinishing, which is true once activity is null.
        feedbackRequest = null;
    }
}
