package com.garnorio.ccpay.widget.floating;

import android.view.View;

/**
 * 长按悬浮球，在球旁打开录屏菜单
 */
class FWIconLongClickListener implements View.OnLongClickListener {

    final FWIcon icon;

    FWIconLongClickListener(FWIcon icon) {
        this.icon = icon;
    }

    @Override
    public boolean onLongClick(View v) {
        if (icon.recordMenu == null || !icon.recordMenu.isShowing()) {
            icon.recordMenu = new FWRecord(icon.mContext, null);
        }
        icon.recordMenu.updateLayoutParams(icon.mLayoutParams.x, icon.mLayoutParams.y);
        icon.recordMenu.addView();
        return true;
    }
}
