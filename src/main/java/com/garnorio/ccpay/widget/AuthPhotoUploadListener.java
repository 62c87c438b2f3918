package com.garnorio.ccpay.widget;

import java.util.List;

import com.garnorio.ccpay.dialog.LoadingDialog;
import com.garnorio.ccpay.network.protocols.ImageUploader;
import com.garnorio.ccpay.network.protocols.UploadListener;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 证件照上传：全部上传完后以线上地址提交认证资料。
 */
class AuthPhotoUploadListener implements UploadListener {

    final UserAuthOverSeasContentLayout layout;
    final LoadingDialog loadingDialog;
    final List<String> filePaths;
    final String name;
    final String idCard;

    AuthPhotoUploadListener(UserAuthOverSeasContentLayout layout, LoadingDialog loadingDialog,
                            List<String> filePaths, String name, String idCard) {
        this.layout = layout;
        this.loadingDialog = loadingDialog;
        this.filePaths = filePaths;
        this.name = name;
        this.idCard = idCard;
    }

    @Override
    public void onUploadStart() {
        loadingDialog.show();
    }

    @Override
    public void onUploadFinished(String serverFileUrl) {
    }

    @Override
    public void onUploadFailed(String serverErrorMsg) {
        loadingDialog.dismiss();
        ToastUtils.showShortToast(layout.getContext(), serverErrorMsg);
    }

    @Override
    public void onProgress(String filePath, long rate, long total) {
    }

    /**
     * ImageUploader 在全部文件上传完后调用这里，地址与 filePaths 同序：证件照在前，手持证件照在后。
     */
    @Override
    public void onUploadCancel() {
        loadingDialog.dismiss();
        List urls = ImageUploader.getInstance().getUploadedUrls();
        if (urls.size() == filePaths.size()) {
            layout.submitUserInfo(name, idCard, (String) urls.get(0), (String) urls.get(1));
        }
    }
}
