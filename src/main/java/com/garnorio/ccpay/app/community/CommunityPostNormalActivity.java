package com.garnorio.ccpay.app.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.community.subject.PostEditFragment;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.ccpay.network.media.PostSubjectTask;
import com.garnorio.ccpay.widget.reply.UploadResultCallback;
import com.garnorio.ccpay.widget.reply.UploadResultTarget;
import com.garnorio.pay.sdk.lion.R;

/**
 * 发表新主题：标题、内容和图片，先逐张上传图片再发帖
 */
public class CommunityPostNormalActivity extends BaseTitleFragmentActivity implements UploadResultTarget {

    private PostEditFragment editFragment;
    View sendView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_community_post_input;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_text_community_post_normal);
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();
        ActionbarMenuTextView menu = (ActionbarMenuTextView) LayoutUtils.inflate(mContext, R.layout.lion_layout_actionbar_menu_text);
        menu.setMenuItemId(R.id.lion_action_menu_post);
        menu.setText(R.string.lion_text_post);
        addMenuItem(menu);
        sendView = menu;
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        editFragment = new PostEditFragment();
        mFragmentManager.beginTransaction().add(R.id.lion_activity_community_post_input, editFragment).commit();
        editFragment.setActivity(this);
    }

    @Override
    public void onMenuAction(int itemId) {
        super.onMenuAction(itemId);
        if (itemId != R.id.lion_action_menu_post || !sendView.isEnabled()) {
            return;
        }
        String title = editFragment.getTitleText();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String content = editFragment.getContentText();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendView.setEnabled(false);
        Toast.makeText(this, R.string.lion_dlg_upload_subject, Toast.LENGTH_SHORT).show();
        new PostSubjectTask(getIntent().getStringExtra("section_id"), title, content,
                editFragment.getSelectedFaces(), new UploadResultCallback(this)).start2();
    }

    @Override
    public void onUploadResult(boolean success, Object result) {
        if (isFinishing()) {
            return;
        }
        sendView.setEnabled(true);
        if (success) {
            Toast.makeText(this, R.string.lion_toast_community_post_subject_success, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, (String) result, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (editFragment != null && editFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        editFragment = null;
        sendView = null;
    }
}
