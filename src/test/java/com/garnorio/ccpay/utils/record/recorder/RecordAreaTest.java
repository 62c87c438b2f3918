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
import com.garnorio.ccpay.utils.record.ScreenRecorderService;
import com.garnorio.pay.sdk.lion.R;

import org.junit.After;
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

    @After
    public void closeTheBall() {
        FwHelper.getInstance().dismissFloating();
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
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
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The record button of the ball's menu, with the given free blocks (4 KB each) on the storage. */
    private TextView recordButton(int freeBlocks) {
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats("/sdcard", 1000000, freeBlocks, freeBlocks);
        return (TextView) openRecordMenu(host).findViewById(R.id.lion_layout_floating_record_record);
    }

    @Test
    public void underHundredMegabytesTheBallsRecordButtonRefuses() {
        recordButton(1000).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("存储空间不足100MB，无法录制视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theBallsRecordButtonAsksForTheCapturePermissionWarningUnderFiveHundredMegabytes() throws Exception {
        TextView record = recordButton(50000);
        record.performClick();
        answerPermission(Activity.RESULT_CANCELED);
        assertEquals("视频录制失败，请确认是否授予权限!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // the low-space warning follows a second after the click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余存储空间195MB，约可录制6分钟", ShadowToast.getTextOfLatestToast());

        // granted: the recorder says it starts in 3 s; Robolectric gives no screen capture (no MediaProjection), so the start fails
        record.performClick();
        answerPermission(Activity.RESULT_OK);
        assertEquals("已获得录屏权限，3秒后开始录制", ShadowToast.getTextOfLatestToast());
        assertEquals(ScreenRecorderService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("视频录制失败，请确认是否授予权限!", ShadowToast.getTextOfLatestToast());
        assertEquals("录屏", record.getText().toString());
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
        // its menu shares the file through the chooser, then deletes it
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.lion_activity_user_screen_shot_item_share).performClick();
        Intent share = shadowOf(shots).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        row.findViewById(R.id.lion_activity_user_screen_shot_item_del).performClick();
        assertEquals(0, rows.getAdapter().getCount());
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
