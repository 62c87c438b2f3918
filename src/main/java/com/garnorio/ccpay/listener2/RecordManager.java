/*
 * Singleton list of RecordListener objects that are notified in registration order when recording
 * starts or stops. The two notify methods keep no state between them, so either can be called at
 * any time.
 */
package com.garnorio.ccpay.listener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 录屏状态的管理器
 */

public class RecordManager {

    private List listeners;
    private static RecordManager instance = null;

    private RecordManager() {
        listeners = new ArrayList();
    }

    /**
     * 获取实例
     */
    public static RecordManager getInstance() {
        synchronized (RecordManager.class) {
            if (instance == null) {
                instance = new RecordManager();
            }
        }
        return instance;
    }

    /**
     * 添加监听器
     */
    public void addListener(RecordListener recordListener) {
        // Duplicates by equals are ignored, so each listener gets one call per event.
        if (listeners.contains(recordListener))
            return;
        listeners.add(recordListener);
    }

    /**
     * 移除监听器
     */
    public void removeListener(RecordListener recordListener) {
        // Removes the first entry equal to recordListener; if it is not present, the list is
        // unchanged.
        listeners.remove(recordListener);
    }

    /**
     * 调用开始录屏
     */
    public void onStartRecord() {
        // 回调开始录屏
        for (int i = 0; i < listeners.size(); i++) {
            // The size is re-read on every pass, so a listener added during the loop is also
            // called; an exception is printed and the loop continues.
            try {
                ((RecordListener) listeners.get(i)).onStartRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 调用结束录屏
     */
    public void onStopRecord() {
        // 回调结束录屏
        for (int i = 0; i < listeners.size(); i++) {
            // Same loop as onStartRecord, calling onStopRecord instead, with the same per-listener
            // exception handling.
            try {
                ((RecordListener) listeners.get(i)).onStopRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
