/*
 * Dialog version of the market-app download layout. It sets the download text to open, install or
 * download, depending on whether the market package is installed and whether a download has
 * finished. checkInstalled looks the package up by name. When the package is absent, it either
 * requests the package info through ClientPackageDownloadRequest or reads the current task from
 * DownloadManager2. bindState runs that check, shows the view and then refines the label from the
 * given bean and download info.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;

import com.garnorio.ccpay.bean.ClientPackageInfo;
import com.garnorio.ccpay.download.DownloadInfo;
import com.garnorio.ccpay.download.DownloadManager2;
import com.garnorio.ccpay.network.protocols.ClientPackageDownloadRequest;
import com.garnorio.pay.sdk.lion.R;

/**
 * 用于对话框界面中显示狮游apk下载的布局
 */
public class LionMarketDlgDownLayout extends LionMarketDownLayout {

    public LionMarketDlgDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindState(ClientPackageInfo bean, DownloadInfo downloadInfo) {

        // 检查安装状态
        checkInstalled();

        // The view is shown even when bean is null; in that case the label stays as checkInstalled
        // set it.
        setVisibility(VISIBLE);
        if (bean != null) {
            // 提示语设置
            PackageInfo unInstallInfo = getUnInstallInfo();
            // When the package is installed but getUnInstallInfo returns null, no branch matches,
            // and the open label from checkInstalled remains.
            if (installedPackage != null && unInstallInfo != null) {
                // 已安装
                downText.setText(R.string.lion_text_open);
            } else if (installedPackage == null) {
                // Not installed: the label reads install if getUnInstallInfo returns a value or
                // the download task is in state 3, and download otherwise.
                if (unInstallInfo != null) {
                    // 未安装该版本
                    downText.setText(R.string.lion_text_install);
                } else {
                    // 状态 3 表示下载已完成
                    if (downloadInfo != null
                            && 3 == downloadInfo.state) {
                        // 任务已经下载成功，可以直接安装
                        downText.setText(R.string.lion_text_install);
                    } else {
                        // 还没下载过
                        downText.setText(R.string.lion_text_download_market);
                    }
                }
            }
        }
    }

    /**
     * 检测安装情况
     */
    @Override
    protected void checkInstalled() {
        // A missing package throws NameNotFoundException, which is printed and leaves
        // installedPackage as it was.
        try {
            installedPackage = getContext().getPackageManager().getPackageInfo("com.garnorio.market", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (installedPackage != null) {
            downText.setText(R.string.lion_text_open);
        } else {
            // 如果狮游中心不存在，检测是否在下载
            if (clientPackage == null) {
                // 不在下载，需要获取下载包
                downText.setText(R.string.lion_text_download_market);
                // 获取狮游中心下载包信息
                ClientPackageDownloadRequest request = new ClientPackageDownloadRequest(getContext(),
                        new MarketPackageListener(this));
                request.postRequest();
            } else {
                // 获取对应的下载任务
                DownloadInfo downloadInfo = DownloadManager2.getInstance().getDownloadInfo();
                if (downloadInfo != null) {
                    if (3 == downloadInfo.state) {
                        // 任务已经下载成功，可以直接安装
                        downText.setText(R.string.lion_text_install);
                    } else {
                        // 任务还在下载中
                        downText.setText(R.string.lion_text_download_market);
                    }
                } else {
                    // 没有下载任务,需要创建任务
                    downText.setText(R.string.lion_text_download_market);
                }
            }
        }
    }

    private View.OnClickListener clickListener;

    public void setOnClick(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
