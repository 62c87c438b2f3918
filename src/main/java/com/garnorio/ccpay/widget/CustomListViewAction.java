package com.garnorio.ccpay.widget;

/**
 * {@link CustomListView}在顶部继续下拉时的动作
 */
public interface CustomListViewAction {

    /**
     * @return 是否处理了
     */
    boolean handleAction();
}
