package com.garnorio.ccpay.app;

import java.util.List;

import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 小号列表：弹出可关闭的小号选择，选中后切换到该小号
 */
class UserCenterAccountListCallback extends EmptyRequestListener {

    final CCPayUserCenterActivity activity;

    UserCenterAccountListCallback(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        activity.dismissDlgLoading();
        List list = (List) ((Pair) obj).second;
        DialogManager.getInstance().showSubsidiaryAccounts(activity, SDK.getInstance().getSdkUser(), list, true,
                new UserCenterSubsidiaryChoiceListener(activity));
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.dismissDlgLoading();
        ToastUtils.showShortToast(activity, msg);
    }
}
