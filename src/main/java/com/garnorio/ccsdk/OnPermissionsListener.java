package com.garnorio.ccsdk;

/**
 * 权限申请结果回调
 */
public interface OnPermissionsListener {

    void onSuccess(int requestCode);

    void onFail(int requestCode);

    void onCancel();

    boolean onShowTipDialog();

    String getPermissionTip();
}
