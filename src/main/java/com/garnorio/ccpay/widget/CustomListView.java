package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在顶部继续下拉时交给{@link CustomListViewAction}处理的ListView
 */
public class CustomListView extends ListView {

    private CustomListViewAction customListViewAction;

    private boolean loading;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomListViewAction(CustomListViewAction action) {
        customListViewAction = action;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // 手指在顶部继续下拉
        if (isTouchEvent && deltaY < 0 && scrollY <= 0) {
            onPullAtTop();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * 处理中再次下拉不会重复触发
     */
    boolean onPullAtTop() {
        if (loading || customListViewAction == null) {
            return false;
        }
        loading = true;
        try {
            return customListViewAction.handleAction();
        } finally {
            loading = false;
        }
    }

    public boolean isLoading() {
        return loading;
    }
}
