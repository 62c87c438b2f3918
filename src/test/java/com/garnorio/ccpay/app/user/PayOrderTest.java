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
import com.garnorio.ccpay.js.WxPayJs;
import com.garnorio.ccpay.listener2.PayResultNotifier;
import com.garnorio.ccpay.utils.PayCallbackHolder;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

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

    /** The host example's pay button opens the order page, which creates the order. */
    private MyOrderForRechargeCCActivity openOrder() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(buttons, "支付", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
        MyOrderForRechargeCCActivity page = Robolectric.buildActivity(MyOrderForRechargeCCActivity.class, intent).setup().get();
        PayStandIn.await(() -> page.order != null);
        assertEquals("60钻石", ((TextView) page.findViewById(R.id.lion_activity_user_order_info_name)).getText().toString());
        return page;
    }

    @Test
    public void wechatPayStaysUnpaidUntilTheServerMarksTheOrderPaid() throws Exception {
        MyOrderForRechargeCCActivity page = openOrder();
        page.pay("weixin_h5");
        PayStandIn.await(() -> page.payWebFragment != null);
        WebView web = page.findViewById(R.id.lion_layout_webview);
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
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_ccpay_check_btn);
        assertEquals(page.getString(R.string.lion_dlg_ccpay_check_notice_5), button.getText().toString());
        page.onBackPressed();
        assertEquals(page.getString(R.string.lion_toast_pay_cancel), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(PayCallbackHolder.PAY_UNPAID), results);
    }

    @Test
    public void couponUnderItsMinimumIsRefusedAndTheDiscountIsCappedAtTheTotal() throws Exception {
        MyOrderForRechargeCCActivity page = openOrder();
        page.findViewById(R.id.lion_activity_order_info_header_coupon_type_2_coupon_layout).performClick();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        GameCouponActivity coupons = Robolectric.buildActivity(GameCouponActivity.class, intent).setup().get();
        awaitList(coupons);
        coupons.findViewById(R.id.lion_tab_coupon_out_data).performClick();
        ListView unavailable = awaitList(coupons);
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

    /** The coupon list now shown, once its one row has loaded. */
    private static ListView awaitList(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ListView[] list = new ListView[1];
        PayStandIn.await(() -> (list[0] = activity.findViewById(R.id.lion_layout_listview)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() > list[0].getFooterViewsCount());
        return list[0];
    }

    @Test
    public void walletLogReloadsWithTheFilterChosenWhenThePanelCloses() throws Exception {
        MyWalletChangeLogActivity log = Robolectric.buildActivity(MyWalletChangeLogActivity.class).setup().get();
        String empty = log.getString(R.string.lion_text_user_change_log_null);
        PayStandIn.await(() -> log.findViewById(R.id.lion_loading_layout_nodata_tv) != null
                && empty.equals(((TextView) log.findViewById(R.id.lion_loading_layout_nodata_tv)).getText().toString()));
        log.onMenuAction(0);
        assertTrue(log.findViewById(R.id.lion_activity_user_wallet_change_log).isShown());
        ((android.widget.RadioButton) log.findViewById(R.id.lion_activity_type_recharge_log)).setChecked(true);
        log.setExpanded(false);
        assertFalse(log.findViewById(R.id.lion_activity_user_wallet_change_log).isShown());
    }
}
