package com.garnorio.ccpay.listener2;

/**
 * 位置变化监听器
 */

public interface LocationListener {

    /**
     * 位置变化时回调
     */
    public void onFWLocationChanged(float x, float y, int maxX, int maxY, boolean autoAdjust);

    /**
     * 自动隐藏时回调
     */
    public void onAutoHide(int start, int rest, int offsetX, int offsetY, boolean startRandom);
}
