package com.garnorio.ccpay.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.ActivityAndRebateActivity;
import com.garnorio.ccpay.app.RebateDetailActivity;
import com.garnorio.ccpay.app.SystemMsgItemActivity;

import com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity;
import com.garnorio.ccpay.app.user.PayStandIn;
import com.garnorio.ccpay.app.welfare.WelfareCardBuyActivity;
import com.garnorio.ccpay.dialog.ActivityDialog;
import com.garnorio.ccpay.dialog.DlgWelfareCardDailyRewards;
import com.garnorio.ccpay.dialog.WelfareDialog;
import com.garnorio.ccpay.js.CCPayOrderJs;
import com.garnorio.ccpay.js.CcPayWelfareCardJs;
import com.garnorio.ccpay.js.CcPlayJs;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.PayCallbackHolder;
import com.garnorio.ccpay.utils.session.SessionGameTimeTest;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The welfare-card shop page (its bridges as the page calls them, pay results pushed back in) and the prompts after login. */
@RunWith(RobolectricTestRunner.class)
public class WelfareWebJobsTest {

    @Rule
    public final PayStandIn standIn = new PayStandIn();

    /** The welfare-card shop the user centre's welfare entry opens. */
    private static WelfareCardBuyActivity shop() throws Exception {
        return PayStandIn.fromUserCentre(R.id.lion_activity_ccpay_my_center_welfare, WelfareCardBuyActivity.class);
    }

    @Test
    public void pageStartsAnOrderAndHearsThePayResult() throws Exception {
        WelfareCardBuyActivity shop = shop();
        WebView web = shop.findViewById(R.id.lion_layout_webview);
        CcPayWelfareCardJs card = (CcPayWelfareCardJs) shadowOf(web).getJavascriptInterface("ccpayWelfareCard");
        card.startWelfareCardOrderInfo("T77", "{\"name\":\"省钱卡\",\"money\":12}");
        Intent order = shadowOf(shop).getNextStartedActivity();
        assertEquals(MyOrderForRechargeCCActivity.class.getName(), order.getComponent().getClassName());
        PayCallbackHolder.dispatch(PayCallbackHolder.PAY_SUCCESS);
        PayStandIn.await(() -> "javascript:buyWelfareCardSucceed()".equals(shadowOf(web).getLastLoadedUrl()));
        PayCallbackHolder.dispatch(PayCallbackHolder.PAY_UNPAID);
        PayStandIn.await(() -> "javascript:buyWelfareCardFail()".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void accountBridgesGiveTheTokenTakeThePhoneAndRechargeReminderAndCutTrumpetLogsOut() throws Exception {
        WelfareCardBuyActivity shop = shop();
        WebView web = shop.findViewById(R.id.lion_layout_webview);
        CcPlayJs js = (CcPlayJs) shadowOf(web).getJavascriptInterface("ccplay");
        assertEquals(SDK.getInstance().getSdkUser().primaryToken, js.getUserToken());
        assertEquals("", js.getSubsidiaryId());
        js.updatePhone("13900000007");
        assertEquals("13900000007", SDK.getInstance().getPhone());
        CCPayOrderJs order = (CCPayOrderJs) shadowOf(web).getJavascriptInterface("ccpayOrder");
        assertFalse(order.existRechargeReminder("648"));
        order.saveRechargeReminder("648");
        assertTrue(order.existRechargeReminder("648"));
        js.cutTrumpet("", "", "");
        assertFalse(SDK.getInstance().isLogin());
    }

    /** The prompts a login brings up on the game's page, one at a time as the dialog queue orders them. */
    private static Dialog promptAfterLogin(GameActivity game, Class<? extends Dialog> kind) throws Exception {
        PayStandIn.await(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void activityNoticeComesFirstAndItsAcceptOpensTheActivityPage() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // the game's login button logs the last account in again, and the login brings the prompts
        SessionGameTimeTest.loginAgainFromTheHost(game);
        Dialog notice = promptAfterLogin(game, ActivityDialog.class);
        assertEquals("周末充值双倍返利", ((TextView) notice.findViewById(R.id.lion_dlg_activity_content)).getText().toString());
        notice.findViewById(R.id.lion_dlg_sure).performClick();
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(SystemMsgItemActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/act/weekend", page.getStringExtra("url"));
        promptAfterLogin(game, WelfareDialog.class);
    }

    @Test
    public void aGivenUpNoticeOpensItsItemThenTheWelfareDialogShowsRebatesThenCouponsAndMoreOpensTheRebateScreen() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // the game's login button logs the last account in again, and the login brings the prompts
        SessionGameTimeTest.loginAgainFromTheHost(game);
        // giving up opens the item the notice names
        promptAfterLogin(game, ActivityDialog.class).findViewById(R.id.lion_dlg_close).performClick();
        assertEquals("weekend-rules", shadowOf(game).getNextStartedActivity().getStringExtra("title"));
        Dialog welfare = promptAfterLogin(game, WelfareDialog.class);
        ListView rebates = welfare.findViewById(R.id.lion_dlg_rebate_list);
        ListView coupons = welfare.findViewById(R.id.lion_dlg_pending_coupon_list);
        assertEquals(View.GONE, coupons.getVisibility());
        View row = rebates.getAdapter().getView(0, null, rebates);
        assertEquals("【进行中】首充返利", ((TextView) row.findViewById(R.id.lion_item_dlg_rebate_title)).getText().toString());
        row.performClick();
        assertEquals(RebateDetailActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        welfare.findViewById(R.id.lion_dlg_pending_coupon_title).performClick();
        assertEquals(View.VISIBLE, coupons.getVisibility());
        assertEquals(View.GONE, rebates.getVisibility());
        assertEquals(3, coupons.getAdapter().getCount());
        welfare.findViewById(R.id.lion_dlg_pending_rebate).performClick();
        welfare.findViewById(R.id.lion_dlg_pending_coupon_more).performClick();
        assertEquals(ActivityAndRebateActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertFalse(welfare.isShowing());
    }

    /** The daily-rewards dialog a newly opened card page brings up (another than before). */
    private static Dialog dailyRewards(Dialog before) throws Exception {
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof DlgWelfareCardDailyRewards
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cardPageOffersTheDailyRewardOnceADayUntilNotToday() throws Exception {
        WelfareCardBuyActivity shop = shop();
        Intent intent = shop.getIntent();
        Dialog rewards = dailyRewards(null);
        rewards.findViewById(R.id.lion_dlg_welfare_daily_rewards_take).performClick();
        WebView web = shop.findViewById(R.id.lion_layout_webview);
        PayStandIn.await(() -> "javascript:welfareCardInformationChange()".equals(shadowOf(web).getLastLoadedUrl()));
        assertFalse(rewards.isShowing());
        Robolectric.buildActivity(WelfareCardBuyActivity.class, intent).setup();
        Dialog again = dailyRewards(rewards);
        // one reward a day to choose: the other one is not offered either, and taking it is refused
        android.widget.GridView grid = again.findViewById(R.id.lion_dlg_welfare_daily_rewards);
        View other = grid.getAdapter().getView(1, null, grid);
        assertFalse(other.isEnabled());
        other.performClick();
        again.findViewById(R.id.lion_dlg_welfare_daily_rewards_take).performClick();
        PayStandIn.await(() -> "今日奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        again.findViewById(R.id.lion_dlg_welfare_daily_rewards_ignore_today).performClick();
        Robolectric.buildActivity(WelfareCardBuyActivity.class, intent).setup();
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertSame(again, ShadowDialog.getLatestDialog());
    }
}
