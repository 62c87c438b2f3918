package com.garnorio.ccpay.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity;
import com.garnorio.ccpay.app.user.PayStandIn;
import com.garnorio.ccpay.app.welfare.WelfareCardBuyActivity;
import com.garnorio.ccpay.js.CcPayWelfareCardJs;
import com.garnorio.ccpay.js.CcPlayJs;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.PayCallbackHolder;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The welfare-card shop page: its bridges as the page calls them, and pay results pushed back in. */
@RunWith(RobolectricTestRunner.class)
public class WelfareWebJobsTest {

    @Rule
    public final PayStandIn standIn = new PayStandIn();

    @Test
    public void pageStartsAnOrderAndHearsThePayResult() throws Exception {
        Intent intent = new Intent().putExtra("url", "https://h5.example/welfare");
        WelfareCardBuyActivity shop = Robolectric.buildActivity(WelfareCardBuyActivity.class, intent).setup().get();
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
    public void accountBridgeGivesTheTokenAndCutTrumpetLogsOut() throws Exception {
        Intent intent = new Intent().putExtra("url", "https://h5.example/welfare");
        WelfareCardBuyActivity shop = Robolectric.buildActivity(WelfareCardBuyActivity.class, intent).setup().get();
        CcPlayJs js = (CcPlayJs) shadowOf((WebView) shop.findViewById(R.id.lion_layout_webview)).getJavascriptInterface("ccplay");
        assertEquals(SDK.getInstance().getSdkUser().primaryToken, js.getUserToken());
        assertEquals("", js.getSubsidiaryId());
        js.cutTrumpet("", "", "");
        assertFalse(SDK.getInstance().isLogin());
    }
}
