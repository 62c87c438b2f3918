package com.garnorio.ccpay.widget.actionbar;

import android.view.View;

class ActionbarMenuClickListener implements View.OnClickListener {
    final ActionbarNormalLayout layout;

    ActionbarMenuClickListener(ActionbarNormalLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.basicAction != null) {
            layout.basicAction.onMenuAction(v.getId());
        }
    }
}
