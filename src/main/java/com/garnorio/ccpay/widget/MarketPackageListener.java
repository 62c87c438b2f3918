package com.garnorio.ccpay.widget;

import com.garnorio.ccpay.bean.ClientPackageInfo;
import com.garnorio.ccpay.download.DownloadManager2;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 狮游中心安装包信息的请求回调：取到则显示下载入口，没有可提供的安装包则隐藏
 */
class MarketPackageListener extends EmptyRequestListener {

    final LionMarketDlgDownLayout layout;

    MarketPackageListener(LionMarketDlgDownLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        layout.clientPackage = (ClientPackageInfo) ((Pair) object).second;
        layout.bindState(layout.clientPackage, DownloadManager2.getInstance().getDownloadInfo());
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        layout.setVisibility(LionMarketDownLayout.GONE);
    }
}
