/*
 * A fixed tip dialog showing two images and a single button that closes it. The button's layout
 * text is replaced by a confirm string.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.view.RatioImageView;
import com.garnorio.pay.sdk.lion.R;

/**
 * 游戏返利用户ID的提示对话框
 *
 */
public class RebateUserIdDialog extends BaseDialog {

    public RebateUserIdDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_game_bt_rebate_user_id;
    }

    @Override
    protected void initViews(View rootView) {
        RatioImageView view1 = rootView.findViewById(R.id.lion_game_bt_rebate_1);
        RatioImageView view2 = rootView.findViewById(R.id.lion_game_bt_rebate_2);
        TextView closeView = rootView.findViewById(R.id.lion_dlg_close);

        closeView.setText(R.string.lion_dlg_game_bt_rebate_user_id_sure);

        closeView.setOnClickListener(new RebateUserIdCloseClickListener(this));

        // Both images get the same 829 and 226 pair.
        view1.setRatio(829.0F, 226.0F);
        view2.setRatio(829.0F, 226.0F);
    }

}
