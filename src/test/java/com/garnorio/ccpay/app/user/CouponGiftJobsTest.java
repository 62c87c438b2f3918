package com.garnorio.ccpay.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.GiftDetailActivity;
import com.garnorio.ccpay.app.MyGiftActivity;
import com.garnorio.ccpay.dialog.GiftBookingDialog;
import com.garnorio.ccpay.dialog.GiftExchangeDialog;
import com.garnorio.ccpay.dialog.PendingCouponDialog;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Rule;
import org.junit.Test;

import java.time.Duration;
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
        PayStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position + list.getFooterViewsCount());
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void freeCouponOutOfStockIsToldAndAPricedOneOpensItsOrder() throws Exception {
        GetGameCouponActivity page = Robolectric.buildActivity(GetGameCouponActivity.class).setup().get();
        row(page, 1).findViewById(R.id.layout_game_coupon_item_get).performClick();
        String soldOut = page.getString(R.string.lion_toast_num_is_has);
        PayStandIn.await(() -> soldOut.equals(ShadowToast.getTextOfLatestToast()));
        row(page, 0).findViewById(R.id.layout_game_coupon_item_get).performClick();
        Intent[] order = new Intent[1];
        PayStandIn.await(() -> (order[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(MyOrderForRechargeCCActivity.class.getName(), order[0].getComponent().getClassName());
        assertEquals("c1", order[0].getStringExtra("goods"));
    }

    @Test
    public void couponOnSaleCountsDownItsTimeLeft() throws Exception {
        GetGameCouponActivity page = Robolectric.buildActivity(GetGameCouponActivity.class).setup().get();
        TextView countdown = row(page, 0).findViewById(R.id.layout_game_coupon_item_countdown);
        assertEquals(page.getString(R.string.lion_text_remain, "0天00时01分30秒"), countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(page.getString(R.string.lion_text_remain, "0天00时01分29秒"), countdown.getText().toString());
    }

    @Test
    public void userCentresPendingWelfareListsTheCouponsCountingDownToTheEarliestExpiry() throws Exception {
        CCPayUserCenterActivity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class).setup().get();
        centre.findViewById(R.id.lion_activity_ccpay_my_center_user_welfare_pending).performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof PendingCouponDialog);
        Dialog pending = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ListView) pending.findViewById(R.id.lion_dlg_pending_coupon_list)).getAdapter().getCount());
        TextView countdown = pending.findViewById(R.id.lion_dlg_pending_coupon_countdown);
        long left = (1799999999000L - System.currentTimeMillis()) / 1000;
        PayStandIn.await(() -> countdown.getText().toString().startsWith("倒计时：" + left / 86400 + "天"));
        pending.findViewById(R.id.lion_dlg_pending_coupon_close).performClick();
        assertTrue(!pending.isShowing());
    }

    @Test
    public void takingAGiftShowsItsCodeAndMyGiftsListsIt() throws Exception {
        Intent intent = new Intent().putExtra("gift_id", "g1");
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.lion_layout_gift_operation);
        String take = detail.getString(R.string.lion_text_btn_take);
        PayStandIn.await(() -> take.equals(button.getText().toString()));
        button.performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(detail.getString(R.string.lion_text_btn_copy), button.getText().toString());
        MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        TextView name = row(mine, 0).findViewById(R.id.lion_layout_gift_name);
        assertEquals("新手礼包", name.getText().toString());
    }

    /** The action button of a gift's detail page, once it shows the text. */
    private static TextView giftButton(String giftId, String text) throws Exception {
        Intent intent = new Intent().putExtra("gift_id", giftId);
        GiftDetailActivity detail = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
        TextView button = detail.findViewById(R.id.lion_layout_gift_operation);
        PayStandIn.await(() -> text.equals(button.getText().toString()));
        return button;
    }

    @Test
    public void bookingAGiftShowsTheBookingTipAndTheButtonTurnsBooked() throws Exception {
        TextView button = giftButton("g2", "预约");
        button.performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GiftBookingDialog);
        assertEquals(button.getContext().getString(R.string.lion_text_btn_booked), button.getText().toString());
    }

    @Test
    public void aGiftTakenOnAnotherPageOrCostingMorePointsThanHeldIsRefused() throws Exception {
        String take = RuntimeEnvironment.getApplication().getString(R.string.lion_text_btn_take);
        TextView first = giftButton("g1", take);
        TextView second = giftButton("g1", take);
        first.performClick();
        PayStandIn.await(() -> !take.equals(first.getText().toString()));
        second.performClick();
        PayStandIn.await(() -> "已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(take, second.getText().toString());
        giftButton("g3", "100积分").performClick();
        PayStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GiftExchangeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.lion_dlg_sure).performClick();
        PayStandIn.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }
}
