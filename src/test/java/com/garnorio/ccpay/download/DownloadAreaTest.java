package com.garnorio.ccpay.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.WebView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.WebViewActivity;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A download is saved as running, and its completion is saved and reported. */
@RunWith(RobolectricTestRunner.class)
public class DownloadAreaTest {

    private final List<Integer> reported = new ArrayList<>();

    private DownloadInfo finish(int systemStatus) {
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        DownloadManager2 manager = DownloadManager2.getInstance();
        manager.addListener(info -> reported.add(info.state));
        long id = manager.startDownload(host, "https://dl.example/market.apk", "com.garnorio.market", "market");
        assertEquals(1, DownloadPrefs.loadDownloadInfo().state);
        DownloadManager system = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(system).getRequest(id));
        request.setStatus(systemStatus);
        host.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return DownloadPrefs.loadDownloadInfo();
    }

    @Test
    public void aFinishedDownloadIsSavedAsDownloaded() {
        DownloadInfo info = finish(DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(3, info.state);
        assertEquals("market", info.apkName);
        assertEquals("[3]", reported.toString());
    }

    @Test
    public void aFileTheWebPageDownloadsIsReportedWhenDone() {
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        AppWebNavigator.startWebViewActivity(host, "活动", "https://h5.example/act");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.lion_layout_webview);
        shadowOf(web).getDownloadListener().onDownloadStart("https://dl.example/guide.pdf", "test", "", "application/pdf", 100);
        DownloadManager system = (DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(system).getRequestCount());
        Cursor download = system.query(new DownloadManager.Query());
        download.moveToFirst();
        long id = download.getLong(download.getColumnIndex(DownloadManager.COLUMN_ID));
        shadowOf(shadowOf(system).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        host.getApplicationContext().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已下载完成~"));
    }
}
