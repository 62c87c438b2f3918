package com.garnorio.ccpay.utils.record.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.MyLocalVideoActivity;
import com.garnorio.ccpay.app.MyScreenshotActivity;
import com.garnorio.ccpay.app.MyScreenshotDetailActivity;
import com.garnorio.ccpay.app.RequestSRCPerActivity;
import com.garnorio.ccpay.receivers.ClickNotificationReceiver;
import com.garnorio.ccpay.sdk.FwHelper;
import com.garnorio.ccpay.utils.record.RecordPathHelper;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Screen recording: the free-space check, the capture permission page, stop and the notification. */
@RunWith(RobolectricTestRunner.class)
public class RecordAreaTest {

    private final List<String> results = new ArrayList<>();

    private RecordManager recorder(int freeBlocks) {
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/sdcard", 1000000, freeBlocks, freeBlocks);
        RecordManager manager = new RecordManager(host, new Handler(Looper.getMainLooper()), RecordPathHelper.getVideoDir());
        manager.setRecordListener(new RecordStateListener() {
            @Override
            public void onPreStartRecord() {
                results.add("pre");
            }

            @Override
            public void startRecordResult(boolean success) {
                results.add("start " + success);
            }

            @Override
            public void stopRecordResult(boolean success) {
                results.add("stop " + success);
            }
        });
        return manager;
    }

    /** Starts recording and answers the capture permission page with the given result. */
    private void startAndAnswer(RecordManager manager, int resultCode) throws Exception {
        manager.startRecord();
        answerPermission(resultCode);
    }

    /** Answers the capture permission page the recorder opened with the given result. */
    private void answerPermission(int resultCode) throws Exception {
        Intent page = null;
        long deadline = System.currentTimeMillis() + 5000;
        while (page == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(RequestSRCPerActivity.class.getName(), page.getComponent().getClassName());
        Activity permission = Robolectric.buildActivity(RequestSRCPerActivity.class, page).setup().get();
        Intent capture = shadowOf(permission).getNextStartedActivityForResult().intent;
        shadowOf(permission).receiveResult(capture, resultCode, resultCode == Activity.RESULT_OK ? new Intent() : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void underHundredMegabytesRecordingIsRefused() {
        RecordManager manager = recorder(1000);
        manager.startRecord();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("存储空间不足100MB，无法录制视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void refusedCapturePermissionReportsTheFailure() throws Exception {
        RecordManager manager = recorder(300000);
        startAndAnswer(manager, Activity.RESULT_CANCELED);
        assertEquals("[start false]", results.toString());
        assertEquals("视频录制失败，请确认是否授予权限!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stoppingPostsTheNotificationThatOpensTheVideoList() throws Exception {
        RecordManager manager = recorder(300000);
        startAndAnswer(manager, Activity.RESULT_OK);
        manager.stopRecord();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.toString(), results.contains("stop true"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(1);
        assertEquals("lion_notice", notification.getChannelId());
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        new ClickNotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), click);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyLocalVideoActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The floating ball, shown as a login shows it, and its windows. */
    private View window(Activity host, int id) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(host.getWindowManager())).getViews()) {
            if (window.findViewById(id) != null) {
                return window;
            }
        }
        return null;
    }

    private View openRecordMenu(GameActivity host) {
        FwHelper.getInstance().showFloating(host, 0, null);
        window(host, R.id.lion_layout_floating_icon).findViewById(R.id.lion_layout_floating_icon).performLongClick();
        return window(host, R.id.lion_layout_floating_record_record);
    }

    @Test
    public void theBallsRecordMenuAsksForTheCapturePermission() throws Exception {
        recorder(300000);
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        TextView record = (TextView) openRecordMenu(host).findViewById(R.id.lion_layout_floating_record_record);
        record.performClick();
        // the recorder opens the capture permission page; Robolectric grants no screen capture, so the start fails
        answerPermission(Activity.RESULT_OK);
        assertEquals("视频录制失败，请确认是否授予权限!", ShadowToast.getTextOfLatestToast());
        assertEquals("录屏", record.getText().toString());
        FwHelper.getInstance().dismissFloating();
    }

    @Test
    public void aScreenshotFromTheMenuIsListedAndOpensWhole() {
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        openRecordMenu(host).findViewById(R.id.lion_layout_floating_record_screen_shot).performClick();
        FwHelper.getInstance().dismissFloating();
        NotificationManager nm = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        new ClickNotificationReceiver().onReceive(host, shadowOf(shadowOf(nm).getNotification(2).contentIntent).getSavedIntent());
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyScreenshotActivity shots = Robolectric.buildActivity(MyScreenshotActivity.class, list).setup().get();
        ListView rows = (ListView) shots.findViewById(R.id.lion_layout_listview);
        assertEquals(1, rows.getAdapter().getCount());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.lion_activity_user_screen_shot_item_see).performClick();
        Intent detail = shadowOf(shots).getNextStartedActivity();
        assertTrue(detail.getStringExtra("url").endsWith(".png"));
        Robolectric.buildActivity(MyScreenshotDetailActivity.class, detail).setup();
    }

    @Test
    public void aRecordedVideoIsListedAndItsMenuDeletesIt() throws Exception {
        Robolectric.buildActivity(GameActivity.class).setup();
        File video = new File(RecordPathHelper.getVideoDir(), "record_20261212_080000.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        MyLocalVideoActivity videos = Robolectric.buildActivity(MyLocalVideoActivity.class).setup().get();
        ListView rows = (ListView) videos.findViewById(R.id.lion_layout_listview);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.lion_activity_user_local_video_item_content).performClick();
        row = rows.getAdapter().getView(0, null, rows);
        View delete = row.findViewById(R.id.lion_activity_user_local_video_item_menu);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertFalse(video.exists());
        assertEquals(0, rows.getAdapter().getCount());
    }
}
