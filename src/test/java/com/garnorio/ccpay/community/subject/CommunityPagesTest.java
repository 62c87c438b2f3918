package com.garnorio.ccpay.community.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.app.community.CommunityChoicePhotoActivity;
import com.garnorio.ccpay.app.community.CommunityPlateDetailActivity;
import com.garnorio.ccpay.app.community.CommunityPostNormalActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectFloorDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectSearchActivity;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;
import com.garnorio.ccpay.widget.reply.ReplyContentEditText;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.standin.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Community pages from the host: a plate with its notices, a subject with comments, commenting. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPagesTest {

    private static final String SEED = "{\"accounts\":[{\"username\":\"player1\",\"password\":\"pass123\"}],"
            + "\"subjects\":[{\"subjectId\":\"s1\",\"sectionId\":\"p1\",\"title\":\"新手攻略\",\"content\":\"先升级\",\"images\":[\"https://img.example/1.jpg\"],\"user\":{\"displayName\":\"老玩家\"},\"plate\":{\"name\":\"综合\"}},"
            + "{\"subjectId\":\"s2\",\"sectionId\":\"p1\",\"title\":\"通关视频\",\"content\":\"看视频\",\"subjectType\":2,\"images\":[{\"videoUrl\":\"https://video.example/1.mp4\"}],\"user\":{\"displayName\":\"老玩家\"},\"plate\":{\"name\":\"综合\"}}],"
            + "\"notices\":[{\"id\":\"s1\",\"title\":\"版规\",\"sectionId\":\"p1\"}],"
            + "\"comments\":[{\"commentId\":\"c1\",\"subjectId\":\"s1\",\"content\":\"有用\",\"floor\":1,\"user\":{\"displayName\":\"路人\"}},"
            + "{\"commentId\":\"c2\",\"subjectId\":\"s1\",\"content\":\"第二条\",\"floor\":2,\"user\":{\"displayName\":\"新人\"}}],"
            + "\"replies\":[{\"replyId\":\"r1\",\"commentId\":\"c1\",\"content\":\"同意\",\"user\":{\"displayName\":\"老玩家\"}}]}";

    private BackendServer server;
    private GameActivity host;

    @After
    public void stopServer() {
        SDK.getInstance().logout();
        server.stop();
    }


    /** Opens the page from where the program starts it, logging player1 in first. */
    private <T extends Activity> T open(Class<T> page) throws Exception {
        if (server == null) {
            host = UserSession.logIn(server = BackendServer.start(SEED), "player1", "pass123");
        }
        Activity from = host;
        if (page == CommunityPlateDetailActivity.class) {
            CommunityNavigator.startPlateDetail(host, "综合", "p1");
        } else if (page == CommunitySubjectDetailActivity.class) {
            // as an activity row or a notice opens it
            CommunityNavigator.startSubjectDetail(host, "新手攻略", "s1");
        } else if (page == CommunitySubjectFloorDetailActivity.class) {
            // a comment's reply count on the subject's page opens its floor
            CommunitySubjectDetailActivity subject = open(CommunitySubjectDetailActivity.class);
            UserSession.waitFor(() -> list(subject) != null && list(subject).getAdapter() != null && list(subject).getAdapter().getCount() > 1);
            ListView comments = list(subject);
            comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments).findViewById(R.id.lion_layout_comment_item_info_reply).performClick();
            from = subject;
        } else {
            // search and post are the plate's menus
            from = open(CommunityPlateDetailActivity.class);
            String menu = from.getString(page == CommunitySubjectSearchActivity.class ? R.string.lion_text_search : R.string.lion_text_post);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            from.getWindow().getDecorView().findViewsWithText(found, menu, android.view.View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        return Robolectric.buildActivity(page, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The view showing text in a row the list's adapter gives, or null. */
    private static android.view.View inRow(ListView list, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        for (int i = 0; found.isEmpty() && i < list.getAdapter().getCount(); i++) {
            list.getAdapter().getView(i, null, list).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static ListView list(Activity page) {
        ListView list = (ListView) page.findViewById(R.id.lion_layout_listview);
        // a plate's subject pages are custom lists
        return list != null ? list : (ListView) page.findViewById(R.id.lion_layout_listview_custom);
    }

    @Test
    public void plateShowsItsNoticesAndSubjects() throws Exception {
        CommunityPlateDetailActivity page = open(CommunityPlateDetailActivity.class);
        UserSession.waitFor(() -> list(page) != null && list(page).getAdapter() != null && list(page).getAdapter().getCount() > 1);
        TextView notice = (TextView) page.findViewById(R.id.lion_activity_community_plate_detail_notice_item_title);
        assertEquals("版规", notice.getText().toString());
        // a notice opens its subject
        android.view.View noticeRow = notice;
        while (!noticeRow.hasOnClickListeners()) {
            noticeRow = (android.view.View) noticeRow.getParent();
        }
        noticeRow.performClick();
        assertEquals(CommunitySubjectDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        TextView follow = (TextView) page.findViewById(R.id.lion_activity_community_plate_item_btn);
        UserSession.waitFor(() -> follow.getText().length() > 0);
        follow.performClick();
        UserSession.waitFor(() -> follow.isSelected());
        assertEquals("取消关注", follow.getText().toString());
        // a video subject's row opens its page with the video shown
        android.view.View row = inRow(list(page), "通关视频");
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        CommunitySubjectDetailActivity video = Robolectric.buildActivity(CommunitySubjectDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        UserSession.waitFor(() -> video.findViewById(R.id.lion_activity_community_subject_detail_video).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, video.findViewById(R.id.lion_activity_community_subject_detail_video).getVisibility());
    }

    @Test
    public void subjectShowsItsCommentsAndTakesANewOne() throws Exception {
        CommunitySubjectDetailActivity page = open(CommunitySubjectDetailActivity.class);
        UserSession.waitFor(() -> list(page) != null && list(page).getAdapter() != null && list(page).getAdapter().getCount() > 1);
        TextView title = (TextView) page.findViewById(R.id.lion_layout_subject_item_title);
        assertEquals("新手攻略", title.getText().toString().trim());
        assertEquals(1, ((android.view.ViewGroup) page.findViewById(R.id.lion_layout_comment_content_imgs_layout)).getChildCount());
        int comments = list(page).getAdapter().getCount();
        ReplyContentEditText input = (ReplyContentEditText) page.findViewById(R.id.lion_fragment_reply_content);
        page.findViewById(R.id.lion_fragment_reply_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        input.setText("学到了");
        page.findViewById(R.id.lion_fragment_reply_send).performClick();
        UserSession.waitFor(() -> list(page).getAdapter().getCount() > comments);
        assertEquals(comments + 1, list(page).getAdapter().getCount());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // the new comment is the third floor, made just now
        assertEquals("学到了", ((TextView) inRow(list(page), "3楼  刚刚").getRootView().findViewById(R.id.lion_layout_comment_item_content)).getText().toString());
    }

    @Test
    public void commentsTurnNewestFirstWhenTheOrderIsSwitched() throws Exception {
        CommunitySubjectDetailActivity page = open(CommunitySubjectDetailActivity.class);
        UserSession.waitFor(() -> list(page) != null && list(page).getAdapter() != null && list(page).getAdapter().getCount() > 2);
        ListView comments = list(page);
        java.util.function.Supplier<android.view.View> first = () -> comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        first.get().findViewsWithText(found, "有用", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        first.get().findViewById(R.id.lion_activity_community_subject_detail_header_order).performClick();
        UserSession.waitFor(() -> {
            found.clear();
            first.get().findViewsWithText(found, "第二条", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertEquals(1, found.size());
    }

    @Test
    public void searchListsMatchesOrSaysNothingFound() throws Exception {
        CommunitySubjectSearchActivity page = open(CommunitySubjectSearchActivity.class);
        TextView input = (TextView) page.findViewById(R.id.lion_layout_search_input);
        input.setText("攻略");
        page.findViewById(R.id.lion_layout_search_btn).performClick();
        UserSession.waitFor(() -> list(page).getAdapter().getCount() > 1);
        assertEquals(2, list(page).getAdapter().getCount());
        input.setText("没有的词");
        page.findViewById(R.id.lion_layout_search_btn).performClick();
        UserSession.waitFor(() -> page.findViewById(R.id.lion_loading_layout_nodata).isShown());
        assertEquals(1, list(page).getAdapter().getCount());
    }

    @Test
    public void floorShowsItsRepliesAndTakesANewOne() throws Exception {
        CommunitySubjectFloorDetailActivity page = open(CommunitySubjectFloorDetailActivity.class);
        UserSession.waitFor(() -> list(page) != null && list(page).getAdapter() != null && list(page).getAdapter().getCount() > 3);
        int rows = list(page).getAdapter().getCount();
        ((TextView) page.findViewById(R.id.lion_fragment_reply_content)).setText("谢谢");
        page.findViewById(R.id.lion_fragment_reply_send).performClick();
        UserSession.waitFor(() -> list(page).getAdapter().getCount() > rows);
        assertEquals(rows + 1, list(page).getAdapter().getCount());
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postWithoutTitleIsRefusedAndAFailedUploadSendsNoPost() throws Exception {
        CommunityPostNormalActivity page = open(CommunityPostNormalActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        page.onMenuAction(R.id.lion_action_menu_post);
        assertEquals("请输入标题~", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.lion_activity_community_post_input_title)).setText("求组队");
        ((TextView) page.findViewById(R.id.lion_activity_community_post_input_content)).setText("晚上一起打副本");
        com.garnorio.ccpay.bean.PhotoBean missing = new com.garnorio.ccpay.bean.PhotoBean();
        missing.path = "/no/such/photo.jpg";
        com.garnorio.ccpay.listener2.ProductManager.getInstance().notifyProductsLoaded(missing);
        page.onMenuAction(R.id.lion_action_menu_post);
        UserSession.waitFor(() -> "/no/such/photo.jpg".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/no/such/photo.jpg", ShadowToast.getTextOfLatestToast());
        // The post is sent only after every image is uploaded, so the page stays open.
        assertEquals(false, page.isFinishing());
    }

    @Test
    public void postFromThePlatesMenuUploadsItsPhotoAndThePlateListsTheNewSubject() throws Exception {
        CommunityPostNormalActivity page = open(CommunityPostNormalActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) page.findViewById(R.id.lion_activity_community_post_input_title)).setText("求组队");
        ((TextView) page.findViewById(R.id.lion_activity_community_post_input_content)).setText("晚上一起打副本");
        java.io.File shot = java.io.File.createTempFile("shot", ".jpg");
        java.nio.file.Files.write(shot.toPath(), new byte[]{1, 2, 3});
        com.garnorio.ccpay.bean.PhotoBean photo = new com.garnorio.ccpay.bean.PhotoBean();
        photo.path = shot.getPath();
        com.garnorio.ccpay.listener2.ProductManager.getInstance().notifyProductsLoaded(photo);
        page.onMenuAction(R.id.lion_action_menu_post);
        UserSession.waitFor(page::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        CommunityNavigator.startPlateDetail(host, "综合", "p1");
        CommunityPlateDetailActivity again = Robolectric.buildActivity(CommunityPlateDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        UserSession.waitFor(() -> list(again) != null && list(again).getAdapter() != null && list(again).getAdapter().getCount() > 2);
        // the new subject comes first, updated just now
        ListView subjects = list(again);
        android.view.View first = subjects.getAdapter().getView(subjects.getHeaderViewsCount(), null, subjects);
        assertEquals("求组队", ((TextView) first.findViewById(R.id.lion_layout_subject_item_title)).getText().toString().trim());
        java.util.ArrayList<android.view.View> time = new java.util.ArrayList<>();
        first.findViewsWithText(time, "更新时间：刚刚", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, time.size());
    }

    @Test
    public void emojiPanelTypesAnEmojiAndItsDeleteKeyRemovesIt() throws Exception {
        CommunitySubjectDetailActivity page = open(CommunitySubjectDetailActivity.class);
        UserSession.waitFor(() -> list(page) != null && list(page).getAdapter() != null && list(page).getAdapter().getCount() > 1);
        page.findViewById(R.id.lion_fragment_reply_emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the panel opens below the reply bar with its emojis on the screen
        android.widget.GridView grid = (android.widget.GridView) page.findViewById(R.id.lion_fragment_reply_emoji_gridview);
        assertTrue(grid.isShown() && grid.getChildCount() > 0 && grid.getChildAt(0).getLocalVisibleRect(new android.graphics.Rect()));
        TextView input = (TextView) page.findViewById(R.id.lion_fragment_reply_content);
        grid.performItemClick(null, 0, 0);
        assertEquals("[*$emoji_wx*$]", input.getText().toString());
        grid.performItemClick(null, 20, 20);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void photoPanelTakesAGalleryPhotoAndACameraShotThroughThePickerAndRemovesOne() throws Exception {
        CommunitySubjectDetailActivity page = open(CommunitySubjectDetailActivity.class);
        UserSession.waitFor(() -> list(page) != null && list(page).getAdapter() != null && list(page).getAdapter().getCount() > 1);
        page.findViewById(R.id.lion_fragment_reply_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the panel opens below the reply bar with its add tile on the screen
        assertTrue(page.findViewById(R.id.lion_fragment_reply_photo_item_add).getLocalVisibleRect(new android.graphics.Rect()));
        // the phone's gallery holds one photo, readable once the player allows it
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.ContentValues shot = new android.content.ContentValues();
        shot.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "shot.jpg");
        shot.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        shot.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        page.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shot);
        CommunityChoicePhotoActivity picker = picker(page);
        ((android.widget.GridView) picker.findViewById(R.id.lion_activity_choice_photo)).performItemClick(null, 1, 1);
        java.util.ArrayList<android.view.View> sure = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(sure, picker.getString(R.string.lion_text_community_sure), android.view.View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        TextView count = (TextView) page.findViewById(R.id.lion_fragment_reply_photo_num);
        assertEquals("(1/3)", count.getText().toString());
        // the picker's first cell takes a photo with the camera
        CommunityChoicePhotoActivity second = picker(page);
        ((android.widget.GridView) second.findViewById(R.id.lion_activity_choice_photo)).performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(com.garnorio.ccpay.app.community.CommunityChoiceCameraPhotoActivity.class.getName(), camera.intent.getComponent().getClassName());
        new java.io.File(camera.intent.getStringExtra("file_name")).createNewFile();
        shadowOf(second).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals("(2/3)", count.getText().toString());
        ((android.view.View) page.findViewById(R.id.lion_fragment_reply_photo_item_icon).getParent()).performClick();
        assertEquals("(1/3)", count.getText().toString());
    }

    /** The photo picker the reply bar's add tile opens. */
    private static CommunityChoicePhotoActivity picker(Activity page) {
        page.findViewById(R.id.lion_fragment_reply_photo_item_add).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(CommunityChoicePhotoActivity.class, picker).setup().get();
    }
}
