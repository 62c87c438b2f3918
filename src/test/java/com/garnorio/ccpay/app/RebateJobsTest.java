package com.garnorio.ccpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.app.user.PayStandIn;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void rebateTabListsTheServersRebateActivities() throws Exception {
        ActivityAndRebateActivity screen = Robolectric.buildActivity(ActivityAndRebateActivity.class).setup().get();
        PayStandIn.await(() -> shows(screen, "首充返利"));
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

    /** The detail page a row of the rebate tab opens, and its apply button. */
    private static TextView detailButton(ActivityAndRebateActivity screen, String title) throws Exception {
        PayStandIn.await(() -> shows(screen, title));
        row(screen, title).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        RebateDetailActivity page = Robolectric.buildActivity(RebateDetailActivity.class, detail).setup().get();
        PayStandIn.await(() -> shows(page, title));
        return page.findViewById(R.id.fragment_game_rebate_detail_get);
    }

    @Test
    public void activityDetailAppliesToAnOpenActivityAndNotToOneNotOpenYet() throws Exception {
        ActivityAndRebateActivity screen = Robolectric.buildActivity(ActivityAndRebateActivity.class).setup().get();
        TextView apply = detailButton(screen, "首充返利");
        assertEquals(screen.getString(R.string.lion_text_apply_rebate), apply.getText().toString());
        apply.performClick();
        Intent form = shadowOf((Activity) apply.getContext()).getNextStartedActivity();
        assertEquals(GameBtRebateActivity.class.getName(), form.getComponent().getClassName());
        TextView notOpen = detailButton(screen, "周末返利");
        assertEquals("未开启", notOpen.getText().toString());
        assertFalse(notOpen.isEnabled());
    }

    @Test
    public void applicationChecksTheFormIsRefusedWithoutARoleIdThenWaitsForAuditInMyRebates() throws Exception {
        Intent intent = new Intent().putExtra("id", "100").putExtra("name", "示例游戏");
        GameBtRebateActivity page = Robolectric.buildActivity(GameBtRebateActivity.class, intent).setup().get();
        View submit = page.findViewById(R.id.fragment_game_bt_rebate_submit);
        submit.performClick();
        String noRole = page.getString(R.string.lion_toast_game_rebate_apply_role_name_empty);
        PayStandIn.await(() -> noRole.equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_user_name)).setText("剑客");
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_server)).setText("一区");
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_cc_account)).setText("payer01");
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_contact)).setText("12345");
        page.findViewById(R.id.fragment_game_bt_rebate_contact_qq).performClick();
        submit.performClick();
        PayStandIn.await(() -> "请填写角色信息".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) page.findViewById(R.id.fragment_game_bt_rebate_user_id)).setText("9527");
        submit.performClick();
        PayStandIn.await(page::isFinishing);
        assertEquals(page.getString(R.string.lion_toast_game_rebate_apply_success), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        MyRebateListActivity mine = Robolectric.buildActivity(MyRebateListActivity.class).setup().get();
        PayStandIn.await(() -> shows(mine, "返利申请"));
        row(mine, "返利申请").performClick();
        MyRebateDetailActivity detail = Robolectric.buildActivity(MyRebateDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        PayStandIn.await(() -> shows(detail, detail.getString(R.string.lion_text_status_draft)));
    }
}
