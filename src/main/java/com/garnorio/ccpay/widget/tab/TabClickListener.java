package com.garnorio.ccpay.widget.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabWidget widget;
    final int position;

    TabClickListener(TabWidget widget, int position) {
        this.widget = widget;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (widget.tabAction != null) {
            widget.tabAction.setCurrentItem(position);
        }
    }
}
