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
        FWRecord record = new FWRecord(icon.mContext, null);
        record.updateLayoutParams(icon.mLayoutParams.x, icon.mLayoutParams.y);
        record.addView();
        return true;
    }
}
