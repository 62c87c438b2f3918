package com.garnorio.ccpay.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.welfare.WelfareCardBuyActivity;
import com.garnorio.ccpay.js.WxPayJs;
import com.garnorio.ccpay.listener2.PayResultNotifier;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.utils.PayCallbackHolder;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host's pay button to the order page, its channels, and the result the order reaches. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    @Rule
    public final PayStandIn standIn = new PayStandIn();
    private final List<Integer> results = new ArrayList<>();
    private final PayCallbackHolder.PayCallback recorder = results::add;

    @Before
    public void listen() {
        PayResultNotifier.getInstance().addListener(recorder);
    }

    @After
    public void stopListening() {
        PayResultNotifier.getInstance().removeListener(recorder);
    }

    private ActivityController<MyOrderForRechargeCCActivity> orderPage;

    /** The host example's pay button opens the order page, which creates the order. */
    private MyOrderForRechargeCCActivity openOrder() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(buttons, "支付", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
        orderPage = Robolectric.buildActivity(MyOrderForRechargeCCActivity.class, intent).setup();
        MyOrderForRechargeCCActivity page = orderPage.get();
        PayStandIn.await(() -> page.order != null);
        assertEquals("60钻石", ((TextView) page.findViewById(R.id.lion_activity_user_order_info_name)).getText().toString());
        return page;
    }

    /** A wallet recharge of 30 from the order page, which the server then settles. */
    private void paidWalletRechargeOf30() throws Exception {
        MyOrderForRechargeCCActivity recharge = Robolectric.buildActivity(MyOrderForRechargeCCActivity.class,
                new Intent().putExtra("money", "30").putExtra("name", "平台币")).setup().get();
        PayStandIn.await(() -> recharge.order != null);
        standIn.server.markPaid(recharge.order.transactionNo);
    }

    @Test
    public void wechatPayStaysUnpaidUntilTheServerMarksTheOrderPaid() throws Exception {
        MyOrderForRechargeCCActivity page = openOrder();
        page.pay("weixin_h5");
        PayStandIn.await(() -> page.payWebFragment != null);
        WebView web = page.findViewById(R.id.lion_layout_webview);
        // the H5 pay page hands the WeChat link to the system
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx1"));
        assertEquals("weixin://wap/pay?prepayid=wx1", shadowOf(page).getNextStartedActivity().getDataString());
        WxPayJs bridge = (WxPayJs) shadowOf(web).getJavascriptInterface("weixinPayListener");
        bridge.onPayResult(0);
        PayStandIn.await(() -> results.contains(PayCallbackHolder.PAY_UNPAID));
        assertFalse(page.isFinishing());
        standIn.server.markPaid(page.order.transactionNo);
        bridge.onPayResult(0);
        PayStandIn.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(results.contains(PayCallbackHolder.PAY_SUCCESS));
    }

    @Test
    public void balanceTooLowIsToldAndACancelledOrderIsReportedUnpaid() throws Exception {
        MyOrderForRechargeCCActivity page = openOrder();
        page.pay("ccplay_money");
        TextView button = awaitDialogView(R.id.lion_dlg_ccpay_check_btn);
        assertEquals(page.getString(R.string.lion_dlg_ccpay_check_notice_5), button.getText().toString());
        page.onBackPressed();
        assertEquals(page.getString(R.string.lion_toast_pay_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(PayCallbackHolder.PAY_UNPAID), results);
        PayStandIn.await(() -> standIn.server.paymentRecords().equals(List.of("ccplay_money:cancel")));
    }

    @Test
    public void couponUnderItsMinimumIsRefusedAndTheDiscountIsCappedAtTheTotal() throws Exception {
        MyOrderForRechargeCCActivity page = openOrder();
        page.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_layout).performClick();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        GameCouponActivity coupons = Robolectric.buildActivity(GameCouponActivity.class, intent).setup().get();
        ListView available = awaitList(coupons);
        // a coupon shows its expiry and its minimum
        View first = available.getAdapter().getView(available.getHeaderViewsCount(), null, available);
        assertEquals("有效期至2027-01-15", ((TextView) first.findViewById(R.id.lion_activity_user_coupon_item_time)).getText().toString());
        assertEquals("满3元可用", ((TextView) first.findViewById(R.id.lion_activity_user_coupon_item_use_notice)).getText().toString());
        assertTrue(coupons.findViewById(R.id.lion_tab_coupon_can_use).isSelected());
        coupons.findViewById(R.id.lion_tab_coupon_out_data).performClick();
        ListView unavailable = awaitList(coupons);
        assertTrue(coupons.findViewById(R.id.lion_tab_coupon_out_data).isSelected());
        assertFalse(coupons.findViewById(R.id.lion_tab_coupon_can_use).isSelected());
        unavailable.performItemClick(null, 0, 0);
        String refused = page.getString(R.string.lion_toast_not_less_than_minimum_amount_error);
        PayStandIn.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        coupons.findViewById(R.id.lion_tab_coupon_can_use).performClick();
        awaitList(coupons).performItemClick(null, 0, 0);
        coupons.findViewById(R.id.lion_activity_available_coupon_use_sure).performClick();
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("UC1", chosen.getStringExtra("coupon_code"));
        assertEquals(6.0, chosen.getDoubleExtra("order_price", 0), 0);
        page.onActivityResult(MyOrderForRechargeCCActivity.REQUEST_COUPON, Activity.RESULT_OK, chosen);
        assertEquals(0.0, page.getPayPrice(), 0);
    }

    @Test
    public void aCouponWithoutAMinimumIsOfferedForAnyTotalAndNotListedAsUnavailable() throws Exception {
        JSONObject seed = PayStandIn.seed();
        seed.getJSONArray("userCoupons").put(new JSONObject().put("couponCode", "UC3").put("amount", 2).put("minimumAmount", "").put("status", 1));
        standIn.start(seed);
        MyOrderForRechargeCCActivity page = openOrder();
        page.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_layout).performClick();
        GameCouponActivity coupons = Robolectric.buildActivity(GameCouponActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        ListView available = awaitList(coupons);
        // UC1 (minimum 3) and UC3 (no minimum) for a total of 6; UC2 needs 50
        assertEquals(2, available.getAdapter().getCount() - available.getHeaderViewsCount() - available.getFooterViewsCount());
        coupons.findViewById(R.id.lion_tab_coupon_out_data).performClick();
        ListView unavailable = awaitList(coupons);
        assertEquals(1, unavailable.getAdapter().getCount() - unavailable.getHeaderViewsCount() - unavailable.getFooterViewsCount());
    }

    @Test
    public void enoughBalancePaysTheOrderOnceTheServerSettlesIt() throws Exception {
        // a wallet recharge of 30, paid, raises the balance of 5 to 35
        paidWalletRechargeOf30();
        MyOrderForRechargeCCActivity page = openOrder();
        page.pay("ccplay_money");
        TextView button = awaitDialogView(R.id.lion_dlg_ccpay_check_btn);
        assertEquals("35.0", ((TextView) awaitDialogView(R.id.lion_dlg_ccpay_check_balance)).getText().toString());
        assertEquals(page.getString(R.string.lion_dlg_ccpay_check_notice_4), button.getText().toString());
        button.performClick();
        PayStandIn.await(() -> results.contains(PayCallbackHolder.PAY_UNPAID));
        standIn.server.markPaid(page.order.transactionNo);
        orderPage.pause().resume();
        PayStandIn.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(List.of(PayCallbackHolder.PAY_UNPAID, PayCallbackHolder.PAY_SUCCESS), results);
    }

    /** The card page the order page opens for a card channel. */
    private <T extends MyRechargeCardActivity> T openCardPage(String channel, Class<T> type) throws Exception {
        MyOrderForRechargeCCActivity page = openOrder();
        page.pay(channel);
        return Robolectric.buildActivity(type, PayStandIn.started(page, type)).setup().get();
    }

    /** Opens the choice behind view id and picks row position; gives the number of rows offered. */
    private static int choose(Activity page, int id, int position) throws Exception {
        page.findViewById(id).performClick();
        ListView rows = awaitDialogView(R.id.lion_dlg_game_card_choice_list);
        int count = rows.getAdapter().getCount();
        rows.performItemClick(null, position, 0);
        return count;
    }

    private static void typeCard(Activity page, String number, String password) {
        ((android.widget.EditText) page.findViewById(R.id.lion_activity_user_recharge_card_no)).setText(number);
        ((android.widget.EditText) page.findViewById(R.id.lion_activity_user_recharge_card_pwd)).setText(password);
        page.findViewById(R.id.lion_activity_game_card_commit).performClick();
    }

    @Test
    public void rechargeCardOffersTheIssuersAndFaceValuesTakenAndAWrongPasswordIsRefused() throws Exception {
        MyRechargeCardActivity card = openCardPage("card", MyRechargeCardActivity.class);
        assertEquals(2, choose(card, R.id.lion_activity_game_card_type_choice, 0));
        assertEquals("移动充值卡", ((TextView) card.findViewById(R.id.lion_activity_game_card_type_choice)).getText().toString());
        assertEquals(2, choose(card, R.id.lion_activity_game_card_money_choice, 0));
        typeCard(card, "1234567890", "0000");
        PayStandIn.await(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
        typeCard(card, "1234567890", "9876");
        PayStandIn.await(card::isFinishing);
    }

    @Test
    public void gameCardOffersOnlyGameCardsAndSubmitsOne() throws Exception {
        MyGameCardActivity card = openCardPage("game_card", MyGameCardActivity.class);
        assertEquals(1, choose(card, R.id.lion_activity_game_card_type_choice, 0));
        choose(card, R.id.lion_activity_game_card_money_choice, 0);
        assertEquals("10", ((TextView) card.findViewById(R.id.lion_activity_game_card_money_choice)).getText().toString());
        typeCard(card, "3234567890", "1357");
        PayStandIn.await(card::isFinishing);
    }

    @Test
    public void aSmallOrderRemindsOfSmallRechargesAndANewPayerIsOfferedTheZeroRechargeCard() throws Exception {
        openOrder();
        TextView little = awaitDialogView(R.id.lion_dlg_little_recharge_title);
        assertEquals("小额充值提醒", little.getText().toString());
        awaitDialogView(R.id.lion_dlg_little_recharge_close).performClick();
        MyWalletRechargeCCActivity wallet = Robolectric.buildActivity(MyWalletRechargeCCActivity.class).setup().get();
        ArrayList<View> amounts = new ArrayList<>();
        PayStandIn.await(() -> {
            wallet.getWindow().getDecorView().findViewsWithText(amounts, "30", View.FIND_VIEWS_WITH_TEXT);
            return !amounts.isEmpty();
        });
        amounts.get(0).performClick();
        wallet.findViewById(R.id.lion_activity_user_wallet_cc_recharge_btn).performClick();
        Robolectric.buildActivity(MyOrderForRechargeCCActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        TextView zero = awaitDialogView(R.id.lion_dlg_zero_recharge_title);
        assertEquals("首充0元购", zero.getText().toString());
        // 去看看 opens the welfare-card page at its address
        awaitDialogView(R.id.lion_dlg_zero_recharge_sure).performClick();
        WelfareCardBuyActivity card = Robolectric.buildActivity(WelfareCardBuyActivity.class, PayStandIn.started(wallet, WelfareCardBuyActivity.class)).setup().get();
        WebView web = card.findViewById(R.id.lion_layout_webview);
        PayStandIn.await(() -> ServiceConfig.getWelfareCardBuyUrl(card).equals(shadowOf(web).getLastLoadedUrl()));
    }

    /** View id of a showing dialog, once one holding it shows (the recharge reminders may show over or under it). */
    private static <T extends View> T awaitDialogView(int id) throws Exception {
        List<T> found = new ArrayList<>();
        PayStandIn.await(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) found.add(dialog.findViewById(id));
            }
            return !found.isEmpty();
        });
        return found.get(found.size() - 1);
    }

    /** The coupon list now shown, once its one row has loaded. */
    private static ListView awaitList(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ListView[] list = new ListView[1];
        PayStandIn.await(() -> (list[0] = activity.findViewById(R.id.lion_layout_listview)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() > list[0].getFooterViewsCount());
        return list[0];
    }

    /** The view showing text on page (an action bar menu, a button). */
    private static View withText(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void walletLogFromTheWalletPageShowsARechargeWithItsDetailAndTheExpenseFilterLeavesNone() throws Exception {
        paidWalletRechargeOf30();
        MyWalletRechargeCCActivity wallet = Robolectric.buildActivity(MyWalletRechargeCCActivity.class).setup().get();
        withText(wallet, "零钱明细").performClick();
        MyWalletChangeLogActivity log = Robolectric.buildActivity(MyWalletChangeLogActivity.class, PayStandIn.started(wallet, MyWalletChangeLogActivity.class)).setup().get();
        ListView rows = awaitList(log);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("充值", ((TextView) row.findViewById(R.id.lion_layout_change_log_type)).getText().toString());
        row.performClick();
        PayStandIn.started(log, MyWalletChangeLogDetailActivity.class);
        withText(log, log.getString(R.string.lion_text_user_change_choice)).performClick();
        ((android.widget.RadioButton) log.findViewById(R.id.lion_activity_type_expense_log)).setChecked(true);
        log.findViewById(R.id.lion_activity_wallet_change_log_type).performClick();
        assertFalse(log.findViewById(R.id.lion_activity_user_wallet_change_log).isShown());
        String empty = log.getString(R.string.lion_text_user_change_log_null);
        PayStandIn.await(() -> log.findViewById(R.id.lion_loading_layout_nodata_tv) != null && log.findViewById(R.id.lion_loading_layout_nodata_tv).isShown()
                && empty.equals(((TextView) log.findViewById(R.id.lion_loading_layout_nodata_tv)).getText().toString()));
    }
}
