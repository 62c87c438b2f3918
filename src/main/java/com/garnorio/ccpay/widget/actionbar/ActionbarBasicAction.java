package com.garnorio.ccpay.widget.actionbar;

/**
 * 标题栏的动作：返回/关闭、菜单
 */
public interface ActionbarBasicAction {

    void onCloseAction();

    /**
     * @param itemId 菜单的id（{@code setMenuItemId}设置的值）
     */
    void onMenuAction(int itemId);
}
