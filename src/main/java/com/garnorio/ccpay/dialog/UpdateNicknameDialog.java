/*
 * Edits the user's nickname. setNickname and setListener configure the dialog, and initViews
 * prefills the field, wires the clear, colour and focus helpers, and opens the keyboard after 500
 * ms. NicknameSureListener checks the entry against nickname and reports it to listener.
 * Dismissing drops the listener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.InputViewUtils;

/**
 * 修改昵称
 */
public class UpdateNicknameDialog extends BaseDialog {

    // 当前昵称
    String nickname;
    // 输入框
    EditText nicknameEdit;

    // 回调
    NicknameUpdateListener listener;

    // 输入框背景
    private LinearLayout inputLayout;

    public UpdateNicknameDialog(Context context) {
        super(context);
    }

    public UpdateNicknameDialog setNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            // Null becomes "" so that nickname.trim() in NicknameSureListener cannot fail when
            // null was passed here.
            nickname = "";
        }
        this.nickname = nickname;
        return this;
    }

    public UpdateNicknameDialog setListener(NicknameUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_update_nickname;
    }

    @Override
    public void initViews(View view) {
        // Clears FLAG_ALT_FOCUSABLE_IM so the window can work with the soft keyboard for
        // nicknameEdit.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        inputLayout = (LinearLayout) view.findViewById(R.id.lion_dlg_input_nickname_layout);
        // 昵称输入框
        nicknameEdit = (EditText) view.findViewById(R.id.lion_dlg_input_nickname);
        // 清除按钮
        ImageView clearImageView = (ImageView) view
                .findViewById(R.id.lion_dlg_input_clear);
        // 设置清楚按钮事件
        InputViewUtils.bindClearButton(clearImageView, nicknameEdit);
        // 设置清除按钮显示/隐藏
        InputViewUtils.bindVisibilityWatcher(clearImageView, nicknameEdit);
        // 设置输入框文字颜色
        InputViewUtils.applyDefaultTextColor((TextView) nicknameEdit);
        // 设置输入框点击事件
        InputViewUtils.bindFocusBackground(nicknameEdit, inputLayout);

        // 设置当前昵称
        if (!TextUtils.isEmpty(nickname)) {
            nicknameEdit.setText(nickname);
            // Puts the cursor after the last character, for example at 5 for "abcde".
            nicknameEdit
                    .setSelection(nickname.length(), nickname.length());
        }

        // 弹出软键盘
        postDelayed(new FocusRunnable(this), 500);

        // 修改昵称
        TextView sureBtn = (TextView) view.findViewById(R.id.lion_dlg_sure);
        sureBtn.setOnClickListener(new NicknameSureListener(this));

        // 关闭
        TextView closeBtn = (TextView) view.findViewById(R.id.lion_dlg_close);
        closeBtn.setOnClickListener(new NicknameCloseListener(this));

    }

    @Override
    public void dismiss() {
        // Clearing the listener after super.dismiss makes a later confirm click skip the callback.
        super.dismiss();
        if (listener != null) {
            listener = null;
        }
    }

}
