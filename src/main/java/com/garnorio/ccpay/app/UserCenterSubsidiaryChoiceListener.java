package com.garnorio.ccpay.app;

import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.listener2.ChoiceListener;
import com.garnorio.ccpay.listener2.ChoiceNotifier;
import com.garnorio.ccpay.sdk.SDK;

/**
 * 个人中心选择的小号：通知切换到该小号后刷新个人中心
 */
class UserCenterSubsidiaryChoiceListener implements ChoiceListener {

    final CCPayUserCenterActivity activity;

    UserCenterSubsidiaryChoiceListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(AccountItem item) {
        DialogManager.getInstance().dismissUserListDialog();
        SDK.getInstance().switchSubsidiary(item);
        ChoiceNotifier.getInstance().onChoice(item);
        activity.loadData(activity);
    }

    @Override
    public void onCancel() {
        DialogManager.getInstance().dismissUserListDialog();
    }
}
