package com.garnorio.ccpay.view.item;

import android.view.View;

import com.garnorio.ccpay.dialog.NicknameUpdateListener;
import com.garnorio.ccpay.dialog.UpdateNicknameDialog;
import com.garnorio.ccpay.network.protocols.UpdateProfileProtocol;

/**
 * 修改昵称：弹出修改框，确认后提交新昵称
 */
class NicknameClickListener implements View.OnClickListener, NicknameUpdateListener {

    final UserNicknameView view;
    UpdateNicknameDialog dialog;

    NicknameClickListener(UserNicknameView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        dialog = new UpdateNicknameDialog(view.getContext()).setNickname(view.getDesc()).setListener(this);
        dialog.show();
    }

    @Override
    public void onNicknameUpdate(String nickname) {
        view.showDlgLoading("");
        new UpdateProfileProtocol(view.getContext(), "nick_name", nickname,
                new UserItemRequestCallback(view, dialog, nickname)).postRequest();
    }
}
