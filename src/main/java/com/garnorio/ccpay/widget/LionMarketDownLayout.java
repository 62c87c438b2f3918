package com.garnorio.ccpay.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.ClientPackageInfo;
import com.garnorio.ccpay.download.DownloadInfo;
import com.garnorio.ccpay.download.DownloadManager2;
import com.garnorio.ccpay.utils.PermissionHelper;

import java.io.File;

/**
 * 狮游中心下载入口：已安装则打开，已下载则安装，取到安装包则下载，否则先取安装包
 */
public abstract class LionMarketDownLayout extends LinearLayout implements View.OnClickListener {

    private static final String MARKET_PACKAGE = "com.garnorio.market";

    protected PackageInfo installedPackage;
    protected TextView downText;
    /**
     * 服务器提供的安装包；为空时还未取到
     */
    protected ClientPackageInfo clientPackage;

    public LionMarketDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        downText = new TextView(context);
        downText.setTextColor(0xff3a86e8);
        addView(downText);
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkInstalled();
    }

    protected abstract void bindState(ClientPackageInfo bean, DownloadInfo downloadInfo);

    protected void checkInstalled() {
    }

    /**
     * 已下载但还没安装的安装包信息；没有下载完成的安装包时为空
     */
    protected PackageInfo getUnInstallInfo() {
        DownloadInfo info = DownloadManager2.getInstance().getDownloadInfo();
        if (info == null || info.state != 3 || !new File(info.destinationPath).exists()) {
            return null;
        }
        PackageInfo archive = getContext().getPackageManager().getPackageArchiveInfo(info.destinationPath, 0);
        if (archive == null || installedPackage != null && installedPackage.versionCode >= archive.versionCode) {
            return null;
        }
        return archive;
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        PackageInfo unInstallInfo = getUnInstallInfo();
        if (installedPackage != null && unInstallInfo == null) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(MARKET_PACKAGE);
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        } else if (unInstallInfo != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(PermissionHelper.getFileUri(context,
                    new File(DownloadManager2.getInstance().getDownloadInfo().destinationPath)),
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        } else if (clientPackage != null) {
            DownloadManager2.getInstance().startDownload(context, clientPackage.downloadUrl,
                    clientPackage.packageName, clientPackage.packageName);
        } else {
            checkInstalled();
        }
    }
}
