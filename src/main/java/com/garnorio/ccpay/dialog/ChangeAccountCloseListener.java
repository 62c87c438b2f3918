/*
 * Closes the host ChangeAccountDialog through its dismiss when the close button is tapped.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 修改账号取消事件
 *
 */
class ChangeAccountCloseListener implements View.OnClickListener {

    final ChangeAccountDialog host;

    ChangeAccountCloseListener(ChangeAccountDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.dismiss();
    }
}
