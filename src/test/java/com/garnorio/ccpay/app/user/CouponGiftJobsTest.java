package com.garnorio.ccpay.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.FullScreenWebViewActivity;
import com.garnorio.ccpay.app.GiftDetailActivity;
import com.garnorio.ccpay.app.GiftListActivity;
import com.garnorio.ccpay.app.MyGiftActivity;
import com.garnorio.ccpay.dialog.GiftBookingDialog;
import com.garnorio.ccpay.dialog.GiftExchangeDialog;
import com.garnorio.ccpay.dialog.PendingCouponDialog;
import com.garnorio.ccpay.js.WxPayJs;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.pay.sdk.lion.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Getting coupons and gifts from their pages against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponGiftJobsTest {

    @Rule
    public final PayStandIn standIn = new PayStandIn();

    /** Row {@code position} of the list the page shows, once it has that many rows. */
    private static android.view.View row(Activity page, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R.id.lion_layout_listview);
        PayStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position + list.getHeaderViewsCount() + list.getFooterViewsCount());
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Taps the view as a player can: only once it is laid out on the screen with a size. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The get-coupons page the user centre's entry opens. */
    private static GetGameCouponActivity couponPage() throws Exception {
        return PayStandIn.fromUserCentre(R.id.lion_activity_ccpay_my_center_get_coupon_layout, GetGameCouponActivity.class);
    }

    @Test
    public void freeCouponOutOfStockIsToldAndAPricedOneBoughtShowsTakenOnceTheListReloads() throws Exception {
        GetGameCouponActivity page = couponPage();
        row(page, 1).findViewById(R.id.layout_game_coupon_item_get).performClick();
        String soldOut = page.getString(R.string.lion_toast_num_is_has);
        PayStandIn.await(() -> soldOut.equals(ShadowToast.getTextOfLatestToast()));
        row(page, 0).findViewById(R.id.layout_game_coupon_item_get).performClick();
        Intent order = PayStandIn.started(page, MyOrderForRechargeCCActivity.class);
        assertEquals("c1", order.getStringExtra("goods"));
        MyOrderForRechargeCCActivity orderPage = Robolectric.buildActivity(MyOrderForRechargeCCActivity.class, order).setup().get();
        PayStandIn.await(() -> orderPage.order != null);
        standIn.server.markPaid(orderPage.order.transactionNo);
        orderPage.pay("weixin_h5");
        PayStandIn.await(() -> orderPage.payWebFragment != null);
        WebView web = orderPage.findViewById(R.id.lion_layout_webview);
        ((WxPayJs) shadowOf(web).getJavascriptInterface("weixinPayListener")).onPayResult(0);
        String taken = page.getString(R.string.lion_text_btn_acquired_coupon);
        ListView list = page.findViewById(R.id.lion_layout_listview);
        PayStandIn.await(() -> taken.contentEquals(((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.layout_game_coupon_item_get)).getText()));
    }

    @Test
    public void aFreeCouponInStockOpensItsOrderAndMyCouponOpensItsWebPage() throws Exception {
        GetGameCouponActivity page = couponPage();
        row(page, 2).findViewById(R.id.layout_game_coupon_item_get).performClick();
        assertTrue(PayStandIn.started(page, MyOrderForRechargeCCActivity.class).hasExtra("data"));
        ArrayList<View> menu = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(menu, page.getString(R.string.lion_text_my_coupon), View.FIND_VIEWS_WITH_TEXT);
        menu.get(0).performClick();
        String url = PayStandIn.started(page, FullScreenWebViewActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith("https://h5.example/voucher/mine?app_id=100"));
    }

    @Test
    public void theCouponListFetchesTheNextPageEachTimeItsEndIsReached() throws Exception {
        JSONObject seed = PayStandIn.seed();
        JSONArray goods = seed.getJSONArray("couponGoods");
        while (goods.length() < 21) {
            goods.put(new JSONObject(goods.getJSONObject(0).toString()).put("id", "c" + (goods.length() + 1)));
        }
        standIn.start(seed);
        GetGameCouponActivity page = couponPage();
        ListView list = page.findViewById(R.id.lion_layout_listview);
        for (int rows : new int[]{10, 20}) {
            row(page, rows - 1);
            int total = list.getAdapter().getCount();
            shadowOf(list).getOnScrollListener().onScroll(list, 0, total, total);
        }
        row(page, 20);
    }

    @Test
    public void couponOnSaleCountsDownItsTimeLeftAndItsNoticeToggles() throws Exception {
        GetGameCouponActivity page = couponPage();
        View coupon = row(page, 0);
        TextView countdown = coupon.findViewById(R.id.layout_game_coupon_item_countdown);
        assertEquals(page.getString(R.string.lion_text_remain, "0天00时01分30秒"), countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page.getString(R.string.lion_text_remain, "0天00时01分29秒"), countdown.getText().toString());
        View notice = coupon.findViewById(R.id.layout_game_coupon_item_use_notice_layout);
        int shown = notice.getVisibility();
        coupon.findViewById(R.id.layout_game_coupon_item_use_notice).performClick();
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, notice.getVisibility());
        coupon.findViewById(R.id.layout_game_coupon_item_use_notice).performClick();
        assertEquals(shown, notice.getVisibility());
    }

    @Test
    public void userCentresPendingWelfareListsTheCouponsCountingDownToTheEarliestExpiry() throws Exception {
        CCPayUserCenterActivity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class).setup().get();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_user_welfare_pending).performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof PendingCouponDialog);
        Dialog pending = ShadowDialog.getLatestDialog();
        ListView coupons = pending.findViewById(R.id.lion_dlg_pending_coupon_list);
        assertEquals(2, coupons.getAdapter().getCount());
        // each row shows its coupon's expiry and use limit
        View first = coupons.getAdapter().getView(0, null, coupons);
        assertEquals("有效期至" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(1799999999000L),
                ((TextView) first.findViewById(R.id.lion_activity_user_coupon_item_time)).getText().toString());
        assertEquals("可使用1次", ((TextView) first.findViewById(R.id.lion_activity_user_coupon_item_use_notice)).getText().toString());
        TextView countdown = pending.findViewById(R.id.lion_dlg_pending_coupon_countdown);
        long left = (1799999999000L - System.currentTimeMillis()) / 1000;
        PayStandIn.await(() -> countdown.getText().toString().startsWith("倒计时：" + left / 86400 + "天"));
        pending.findViewById(R.id.lion_dlg_pending_coupon_close).performClick();
        assertTrue(!pending.isShowing());
    }

    /** The gift box the user centre's gift entry opens, once it lists the game's four gifts. */
    private static GiftListActivity giftBox() throws Exception {
        GiftListActivity box = PayStandIn.fromUserCentre(R.id.lion_activity_ccpay_my_center_gift, GiftListActivity.class);
        PayStandIn.await(() -> giftRows(box).getChildCount() == 4);
        return box;
    }

    private static ViewGroup giftRows(Activity box) {
        return box.findViewById(R.id.lion_fragment_game_detail_gift_content);
    }

    /** The action button of the detail page that row of the gift box opens, once it shows the text. */
    private static TextView giftButton(GiftListActivity box, int row, String text) throws Exception {
        giftRows(box).getChildAt(row).performClick();
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, PayStandIn.started(box, GiftDetailActivity.class)).setup().get();
        TextView button = detail.findViewById(R.id.lion_layout_gift_operation);
        PayStandIn.await(() -> text.equals(button.getText().toString()));
        return button;
    }

    @Test
    public void takingAGiftShowsItsCodeTheButtonCopiesItAndMyGiftsListsIt() throws Exception {
        GiftListActivity box = giftBox();
        TextView button = giftButton(box, 0, box.getString(R.string.lion_text_btn_take));
        tap(button);
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_gift_get_code_code)).getText().toString();
        assertEquals(box.getString(R.string.lion_text_btn_copy), button.getText().toString());
        button.performClick();
        ClipboardManager clipboard = (ClipboardManager) box.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(code, code.contains(clipboard.getPrimaryClip().getItemAt(0).getText()));
        ArrayList<View> menu = new ArrayList<>();
        box.getWindow().getDecorView().findViewsWithText(menu, box.getString(R.string.lion_text_view_my_gift_bag), View.FIND_VIEWS_WITH_TEXT);
        menu.get(0).performClick();
        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class, PayStandIn.started(box, MyGiftActivity.class)).setup().get();
        TextView name = row(mine, 0).findViewById(R.id.lion_layout_gift_name);
        assertEquals("新手礼包", name.getText().toString());
    }

    @Test
    public void amoyingFromAGiftBoxRowShowsACodeGivenOutBefore() throws Exception {
        GiftListActivity box = giftBox();
        tap(giftRows(box).getChildAt(3).findViewById(R.id.lion_layout_gift_operation));
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals(box.getString(R.string.lion_text_gift_for_code_success), ((TextView) code.findViewById(R.id.lion_dlg_title)).getText().toString());
        assertTrue(((TextView) code.findViewById(R.id.lion_dlg_gift_get_code_code)).getText().toString().contains("GIFT-"));
    }

    @Test
    public void bookingAGiftShowsTheBookingTipAndTheButtonTurnsBooked() throws Exception {
        TextView button = giftButton(giftBox(), 1, "预约");
        button.performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GiftBookingDialog);
        // the tip tells the gift's open time (the seed's openTime)
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_gift_booking_time);
        assertTrue(tip.getText().toString(), tip.getText().toString().contains(DateUtils.formatBookingTime(1894219200000L)));
        assertEquals(button.getContext().getString(R.string.lion_text_btn_booked), button.getText().toString());
    }

    @Test
    public void aGiftTakenOnAnotherPageOrCostingMorePointsThanHeldIsRefused() throws Exception {
        String take = RuntimeEnvironment.getApplication().getString(R.string.lion_text_btn_take);
        GiftListActivity box = giftBox();
        TextView first = giftButton(box, 0, take);
        TextView second = giftButton(box, 0, take);
        first.performClick();
        PayStandIn.await(() -> !take.equals(first.getText().toString()));
        second.performClick();
        PayStandIn.await(() -> "已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(take, second.getText().toString());
        giftButton(box, 2, "100积分").performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GiftExchangeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_sure).performClick();
        PayStandIn.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
