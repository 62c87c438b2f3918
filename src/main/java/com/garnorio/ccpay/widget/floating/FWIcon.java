package com.garnorio.ccpay.widget.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.listener2.BadgeDispatcher;
import com.garnorio.ccpay.listener2.BadgeListener;
import com.garnorio.ccpay.listener2.LocationDispatcher;
import com.garnorio.ccpay.network.MsgCountRequest;
import com.garnorio.ccpay.network.protocols.CornerMarkRequest;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 悬浮球：点击打开个人中心，长按打开录屏菜单，可拖动，松手后记住位置并通知跟随的浮窗；角标显示未读消息数
 */
public class FWIcon extends FWBase implements FWLayout.OnDragListener, BadgeListener {

    /** 长按打开的录屏菜单，随球一起移除 */
    FWRecord recordMenu;

    public FWIcon(Context context, WindowCloseAction action) {
        super(context, action);
    }

    @Override
    protected View createFwLayout() {
        return LayoutUtils.inflate(mContext, R.layout.lion_layout_floating_icon);
    }

    @Override
    protected void initContentView(View layout) {
        mFwLayout.setOnDragListener(this);
        layout.findViewById(R.id.lion_layout_floating_icon).setOnClickListener(new FWIconClickListener(this));
        layout.findViewById(R.id.lion_layout_floating_icon).setOnLongClickListener(new FWIconLongClickListener(this));
        BadgeDispatcher.getInstance().addListener(this);
        new CornerMarkRequest(mContext, null).postRequest();
    }

    /**
     * 角标刷新：重新取未读数
     */
    @Override
    public void onFWIconBadge() {
        new MsgCountRequest(mContext, new FWIconBadgeCallback(this)).postRequest();
    }

    void showBadge(int count) {
        TextView badge = (TextView) mFwLayout.findViewById(R.id.lion_layout_floating_icon_badge);
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeView() {
        super.removeView();
        if (recordMenu != null) {
            recordMenu.close();
            recordMenu = null;
        }
        BadgeDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void addView() {
        int[] location = FWDataUtils.getLocation(mContext);
        mLayoutParams.x = location[0];
        mLayoutParams.y = location[1];
        super.addView();
    }

    @Override
    public void onDrag(float rawX, float rawY) {
        updateLayoutParams(rawX - mFwLayout.getWidth() / 2.0f, rawY - mFwLayout.getHeight() / 2.0f);
    }

    @Override
    public void onDragEnd(float rawX, float rawY) {
        FWDataUtils.saveLocation(mContext, mLayoutParams.x, mLayoutParams.y);
        boolean landscape = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        LocationDispatcher.getInstance().onFWLocationChanged(mLayoutParams.x, mLayoutParams.y,
                mFwLayout.getWidth(), mFwLayout.getHeight(), landscape);
    }

    @Override
    public void onCancel() {
    }
}
