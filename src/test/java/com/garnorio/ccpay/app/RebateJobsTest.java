package com.garnorio.ccpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.app.community.CommunitySubjectDetailActivity;
import com.garnorio.ccpay.app.user.PayStandIn;
import com.garnorio.ccpay.dialog.RebateUserIdDialog;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.protocols.SdkConfigProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.pay.sdk.lion.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activities-and-rebates screen and a rebate application against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RebateJobsTest {

    @Rule
    public final PayStandIn standIn = new PayStandIn();

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The activities-and-rebates screen the user centre's activity entry opens. */
    private static ActivityAndRebateActivity screen() throws Exception {
        return PayStandIn.fromUserCentre(R.id.lion_activity_ccpay_my_center_activity, ActivityAndRebateActivity.class);
    }

    /** The game's config (the service QQ among it) loaded, as after a login. */
    private static void loadConfig() throws Exception {
        boolean[] loaded = new boolean[1];
        new SdkConfigProtocol(RuntimeEnvironment.getApplication(), SDK.getInstance().getAppId(), new EmptyRequestListener() {
            @Override
            public void onSuccess(Object result) {
                loaded[0] = true;
            }
        }).postRequest();
        PayStandIn.await(() -> loaded[0]);
    }

    /** The notice a rebate page shows, naming the configured service QQ once. */
    private static final String NOTICE = "返利审核通过后会发放到游戏内，如有疑问请联系客服QQ：800000001";

    @Test
    public void rebateTabListsTheServersRebateActivities() throws Exception {
        loadConfig();
        ActivityAndRebateActivity screen = screen();
        PayStandIn.await(() -> shows(screen, "首充返利"));
        assertEquals(NOTICE, ((TextView) screen.findViewById(R.id.layout_notice_text)).getText().toString());
        assertTrue(ZhuanfuPreferences.getInstance().isUserRebatePage());
    }

    @Test
    public void activitiesTabCountsDownToAStartAndItsRowsOpenTheForumSubjectTheBrowserOrTheWebPage() throws Exception {
        ActivityAndRebateActivity screen = screen();
        ((ViewGroup) screen.findViewById(R.id.lion_tab_widget)).getChildAt(1).performClick();
        // the page chosen loads 300 ms after the switch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PayStandIn.await(() -> shows(screen, "新服预约"));
        TextView timer = row(screen, "新服预约").findViewById(R.id.lion_activity_item_timer);
        long days = (1799999999000L - System.currentTimeMillis()) / 1000 / 86400;
        PayStandIn.await(() -> timer.getText().toString().startsWith(days + "天"));
        row(screen, "新服预约").performClick();
        Intent subject = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommunitySubjectDetailActivity.class.getName(), subject.getComponent().getClassName());
        row(screen, "冲榜").performClick();
        assertEquals("https://h5.example/act/1", shadowOf(screen).getNextStartedActivity().getDataString());
        // a link marked for the client opens in the SDK's own web page
        clickable(listRow(screen, "冲榜", "充值须知")).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    /** The row of the first list showing the text (the view holding the click). */
    private static View row(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The row the list showing shownText gives for the item showing text (rows out of sight are not laid out). */
    private static View listRow(Activity activity, String shownText, String text) {
        View list = row(activity, shownText);
        while (!(list instanceof ListView)) {
            list = (View) list.getParent();
        }
        ListView rows = (ListView) list;
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            rows.getAdapter().getView(i, null, rows).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        throw new AssertionError(text);
    }

    /** The view holding the click, from view up. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The detail page a row of the rebate tab opens, and its apply button. */
    private static TextView detailButton(ActivityAndRebateActivity screen, String title) throws Exception {
        PayStandIn.await(() -> shows(screen, "首充返利"));
        clickable(listRow(screen, "首充返利", title)).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        RebateDetailActivity page = Robolectric.buildActivity(RebateDetailActivity.class, detail).setup().get();
        PayStandIn.await(() -> shows(page, title));
        return page.findViewById(R.id.fragment_game_rebate_detail_get);
    }

    @Test
    public void activityDetailAppliesToAnOpenActivityNotToOneNotOpenYetAndContactsServiceForAnother() throws Exception {
        ActivityAndRebateActivity screen = screen();
        TextView apply = detailButton(screen, "首充返利");
        assertEquals(screen.getString(R.string.lion_text_apply_rebate), apply.getText().toString());
        apply.performClick();
        Intent form = shadowOf((Activity) apply.getContext()).getNextStartedActivity();
        assertEquals(GameBtRebateActivity.class.getName(), form.getComponent().getClassName());
        TextView notOpen = detailButton(screen, "周末返利");
        assertEquals("未开启", notOpen.getText().toString());
        assertFalse(notOpen.isEnabled());
        // one taken through customer service: its row button and its detail's button open the service page
        View big = listRow(screen, "首充返利", "大额返利");
        while (big.findViewById(R.id.lion_item_game_rebate_btn) == null) {
            big = (View) big.getParent();
        }
        big.findViewById(R.id.lion_item_game_rebate_btn).performClick();
        assertEquals(CustomerServiceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        TextView service = detailButton(screen, "大额返利");
        assertEquals(screen.getString(R.string.lion_text_customer_rebate), service.getText().toString());
        service.performClick();
        Intent page = shadowOf((Activity) service.getContext()).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), page.getComponent().getClassName());
    }

    /** My rebates, opened from the screen's "my rebate" menu. */
    private static MyRebateListActivity myRebates() throws Exception {
        ActivityAndRebateActivity screen = screen();
        String menu = screen.getString(R.string.lion_text_my_rebate);
        PayStandIn.await(() -> shows(screen, menu));
        row(screen, menu).performClick();
        MyRebateListActivity mine = Robolectric.buildActivity(MyRebateListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        PayStandIn.await(() -> shows(mine, "上周返利"));
        return mine;
    }

    @Test
    public void applicationChecksTheFormIsRefusedForAnUnknownAccountThenWaitsForAuditInMyRebates() throws Exception {
        loadConfig();
        MyRebateListActivity mine = myRebates();
        row(mine, mine.getString(R.string.lion_text_apply_rebate)).performClick();
        GameBtRebateActivity page = Robolectric.buildActivity(GameBtRebateActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals(NOTICE, ((TextView) page.findViewById(R.id.layout_notice_text)).getText().toString());
        // the "?" beside the role id tells where to find it
        page.findViewById(R.id.fragment_game_bt_rebate_user_id_notice).performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof RebateUserIdDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_close).performClick();
        View submit = page.findViewById(R.id.fragment_game_bt_rebate_submit);
        submit.performClick();
        String noRole = page.getString(R.string.lion_toast_game_rebate_apply_role_name_empty);
        PayStandIn.await(() -> noRole.equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_user_name)).setText("剑客");
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_server)).setText("一区");
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_user_id)).setText("9527");
        EditText account = page.findViewById(R.id.fragment_game_bt_rebate_cc_account);
        PayStandIn.await(() -> "payer01".contentEquals(account.getText()));
        account.setText("nobody");
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_contact)).setText("12345");
        page.findViewById(R.id.fragment_game_bt_rebate_contact_qq).performClick();
        submit.performClick();
        PayStandIn.await(() -> "平台账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        account.setText("payer01");
        // the start date comes from the date picker
        TextView start = page.findViewById(R.id.fragment_game_bt_rebate_time);
        start.performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PayStandIn.await(() -> "2026-11-1".contentEquals(start.getText()));
        submit.performClick();
        PayStandIn.await(page::isFinishing);
        assertEquals(page.getString(R.string.lion_toast_game_rebate_apply_success), ShadowToast.getTextOfLatestToast());
        // the open list hears of the application and reloads; it and its detail show the dates entered and when it was made
        PayStandIn.await(() -> shows(mine, "返利申请"));
        long now = System.currentTimeMillis();
        assertTrue(shows(mine, "申请时间：" + new SimpleDateFormat("yyyy.MM.dd").format(now)));
        row(mine, "返利申请").performClick();
        MyRebateDetailActivity detail = Robolectric.buildActivity(MyRebateDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        PayStandIn.await(() -> shows(detail, detail.getString(R.string.lion_text_status_draft)));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        assertEquals("2026-11-01 - " + today, UserCenterJobsTest.text(detail, R.id.fragment_rebate_detail_time));
        assertTrue(UserCenterJobsTest.text(detail, R.id.fragment_rebate_detail_apply_time).startsWith(today));
    }

    @Test
    public void aRejectedRebateIsModifiedFromItsDetailAndWaitsForAuditAgain() throws Exception {
        MyRebateListActivity mine = myRebates();
        row(mine, "上周返利").performClick();
        Intent opened = shadowOf(mine).getNextStartedActivity();
        MyRebateDetailActivity detail = Robolectric.buildActivity(MyRebateDetailActivity.class, opened).setup().get();
        PayStandIn.await(() -> shows(detail, "角色ID有误"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(1764547200000L), UserCenterJobsTest.text(detail, R.id.fragment_rebate_detail_time));
        detail.findViewById(R.id.fragment_rebate_detail_modify).performClick();
        GameBtRebateActivity form = Robolectric.buildActivity(GameBtRebateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText roleId = form.findViewById(R.id.fragment_game_bt_rebate_user_id);
        assertEquals("9500", roleId.getText().toString());
        roleId.setText("9527");
        form.findViewById(R.id.fragment_game_bt_rebate_submit).performClick();
        PayStandIn.await(form::isFinishing);
        MyRebateDetailActivity again = Robolectric.buildActivity(MyRebateDetailActivity.class, opened).setup().get();
        PayStandIn.await(() -> shows(again, "9527") && shows(again, again.getString(R.string.lion_text_status_draft)));
    }
}
