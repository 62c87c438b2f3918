package com.garnorio.ccpay.widget.actionbar;

import android.view.View;

class ActionbarBackClickListener implements View.OnClickListener {
    final ActionbarNormalLayout layout;

    ActionbarBackClickListener(ActionbarNormalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.basicAction != null) {
            layout.basicAction.onCloseAction();
        }
    }
}
