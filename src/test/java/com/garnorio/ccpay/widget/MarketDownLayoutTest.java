package com.garnorio.ccpay.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.download.DownloadInfo;
import com.garnorio.ccpay.download.DownloadPrefs;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.standin.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The market entry reads open when the market app is installed, and hides when none is offered. */
@RunWith(RobolectricTestRunner.class)
public class MarketDownLayoutTest {

    @Test
    public void installedMarketOpens() {
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.garnorio.market";
        shadowOf(host.getPackageManager()).installPackage(market);
        LionMarketDlgDownLayout layout = new LionMarketDlgDownLayout(host, null);
        layout.checkInstalled();
        assertEquals("打开", layout.downText.getText().toString());
    }

    @Test
    public void missingMarketWithNoPackageOfferedHides() throws Exception {
        BackendServer server = BackendServer.start("{}");
        try {
            System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
            GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
            LionMarketDlgDownLayout layout = new LionMarketDlgDownLayout(host, null);
            layout.checkInstalled();
            long deadline = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < deadline && layout.getVisibility() == View.VISIBLE) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(View.GONE, layout.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void missingMarketWithAPackageOfferedDownloadsIt() throws Exception {
        BackendServer server = BackendServer.start("{\"v3.sdk.clientPackageDownload\": {\"packageName\": \"com.garnorio.market\", \"downloadUrl\": \"https://dl.example/market.apk\"}}");
        try {
            System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
            GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
            LionMarketDlgDownLayout layout = new LionMarketDlgDownLayout(host, null);
            layout.checkInstalled();
            UserSession.waitFor(() -> layout.clientPackage != null);
            assertEquals("下载狮游中心", layout.downText.getText().toString());
            layout.performClick();
            DownloadInfo started = DownloadPrefs.loadDownloadInfo();
            assertEquals(1, started.state);
            assertEquals("https://dl.example/market.apk", started.url);
            // once downloaded, the entry offers to install
            DownloadManager system = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
            shadowOf(shadowOf(system).getRequest(started.id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            host.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) started.id));
            shadowOf(Looper.getMainLooper()).idle();
            layout.checkInstalled();
            assertEquals("安装", layout.downText.getText().toString());
        } finally {
            server.stop();
        }
    }
}
