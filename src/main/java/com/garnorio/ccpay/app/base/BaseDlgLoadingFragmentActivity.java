package com.garnorio.ccpay.app.base;

import com.garnorio.ccpay.dialog.LoadingDialog;

/**
 * 带加载对话框的Activity
 */
public abstract class BaseDlgLoadingFragmentActivity extends BaseFragmentActivity {

    private LoadingDialog loadingDialog;

    /**
     * 显示加载对话框，已显示时只换提示语
     */
    public void showDlgLoading(String message) {
        dismissDlgLoading();
        if (isFinishing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this, message);
        loadingDialog.show();
    }

    public void dismissDlgLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void release_BaseFragmentActivity() {
        dismissDlgLoading();
        release_BaseDlgLoadingFragmentActivity();
    }

    protected abstract void release_BaseDlgLoadingFragmentActivity();
}
