package com.garnorio.ccpay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

    @Test
    public void applicationChecksTheFormThenTheServerRefusesItWithoutARoleId() throws Exception {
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
    }
}
