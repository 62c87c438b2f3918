/*
 * Launches the payment and wallet pages: user center, token ledger and its detail, recharge and
 * goods order screens, recharge-card and game-card pages, user details, welfare card purchase, and
 * two coupon web pages. Each method packs its arguments into Intent extras under fixed keys that
 * the target activity must read back. Three methods share one order activity while sending
 * different sets of extras. The coupon methods build their URL from the SDK singleton's app id and
 * subsidiary id and hand off to AppWebNavigator's full-screen web view.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.CCPayUserInformationActivity;
import com.garnorio.ccpay.app.user.MyGameCardActivity;
import com.garnorio.ccpay.app.user.MyOrderForRechargeCCActivity;
import com.garnorio.ccpay.app.user.MyRechargeCardActivity;
import com.garnorio.ccpay.app.user.MyWalletChangeLogActivity;
import com.garnorio.ccpay.app.user.MyWalletChangeLogDetailActivity;
import com.garnorio.ccpay.app.user.MyWalletRechargeCCActivity;
import com.garnorio.ccpay.app.welfare.WelfareCardBuyActivity;
import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.bean.ChangeLogBean;
import com.garnorio.ccpay.bean.MessageBean;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.prefs.UserPreferences;

/**
 * 支付相关页面的导航
 */
public class CCPayNavigator extends BaseNavigator {

    /**
     * 启动用户中心
     *
     * @param context
     */
    static public void startUserCenter(Context context) {
        Intent intent = new Intent(context, CCPayUserCenterActivity.class);
        startActivity(context, intent);
    }

    /**
     * 启动代币流水
     *
     * @param context
     */
    public static void startWalletChangeLog(Context context) {
        Intent intent = new Intent(context, MyWalletChangeLogActivity.class);
        startActivity(context, intent);
    }

    /**
     * 启动代币流水详情
     *
     * @param context
     * @param changeLogBean
     */
    public static void startWalletChangeLogDetail(Context context, ChangeLogBean changeLogBean) {
        Intent intent = new Intent(context, MyWalletChangeLogDetailActivity.class);
        intent.putExtra("data", changeLogBean);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as the application, start this
        // page; the call goes straight to context.startActivity instead of the inherited helper.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 开启app优惠券网页
     */
    static public void startAppInfoWeb(Context context) {
        // The app id and subsidiary id fill the format string's placeholders in that order, so the
        // template must expect exactly two arguments in that sequence.
        String url = String.format(UrlConfig.meVoucherUrl,
                SDK.getInstance().getAppId(), SDK.getInstance().getSubsidiaryId());
        AppWebNavigator.startFullScreenWebView(context, url);
    }

    /**
     * 启动代币充值界面
     *
     * @param context
     */
    static public void startWalletRecharge(Context context) {
        Intent intent = new Intent(context, MyWalletRechargeCCActivity.class);
        // Launched directly on the Context with no added flags, not through the inherited helper.
        context.startActivity(intent);
    }

    /**
     * 启动代币充值订单界面
     *
     * @param context
     * @param messageBean
     */
    static public void startRechargeOrder(Context context, MessageBean messageBean) {
        Intent intent = new Intent(context, MyOrderForRechargeCCActivity.class);
        // First order-screen variant, sending the whole MessageBean under "data"; the money and
        // goods variants below send other keys to the same activity, so the receiver sees only the
        // keys each variant sets.
        intent.putExtra("data", messageBean);
        startActivity(context, intent);
    }

    /**
     * 启动代币充值订单界面
     *
     * @param context
     * @param money
     * @param name
     */
    static public void startRechargeOrderWithMoney(Context context, String money, String name) {
        Intent intent = new Intent(context, MyOrderForRechargeCCActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("name", name);
        startActivity(context, intent);
    }

    /**
     * 启动商品充值订单界面
     *
     * @param context
     * @param goodsName
     * @param num
     */
    static public void startGoodsOrder(Context context, String goodsName, int num) {
        Intent intent = new Intent(context, MyOrderForRechargeCCActivity.class);
        intent.putExtra("goods", goodsName);
        // num is sent as a string, so 3 becomes "3"; the receiver must read it with
        // getStringExtra, not getIntExtra.
        intent.putExtra("num", String.valueOf(num));
        startActivity(context, intent);
    }

    /**
     * 启动充值卡充值页面
     *
     * @param context
     * @param cardType
     * @param orderId
     * @param requestTimes
     */
    static public void startRechargeCard(Context context, String cardType, String orderId, int requestTimes) {
        Intent intent = new Intent(context, MyRechargeCardActivity.class);
        // cardType goes under "tn" and orderId under "card_data", while requestTimes stays an int
        // extra; startGameCard uses the same three keys for its own activity.
        intent.putExtra("tn", cardType);
        intent.putExtra("request_times", requestTimes);
        intent.putExtra("card_data", orderId);
        startActivity(context, intent);
    }

    /**
     * 启动游戏点卡充值页面
     *
     * @param context
     * @param cardType
     * @param orderId
     * @param requestTimes
     */
    static public void startGameCard(Context context, String cardType, String orderId, int requestTimes) {
        Intent intent = new Intent(context, MyGameCardActivity.class);
        intent.putExtra("tn", cardType);
        intent.putExtra("request_times", requestTimes);
        intent.putExtra("card_data", orderId);
        startActivity(context, intent);
    }

    /**
     * 开启app优惠券领取网页
     */
    static public void startInfoWeb(Context context) {
        String url = String.format(UrlConfig.receiveVoucherUrl,
                SDK.getInstance().getAppId(), SDK.getInstance().getSubsidiaryId());
        // The visit to the coupon page is recorded in user preferences before the web view opens.
        UserPreferences.getInstance().setUserIntoCouponPage();
        AppWebNavigator.startFullScreenWebView(context, url);
    }

    /**
     * 启动详细信息页面
     *
     * @param context
     * @param accountBean
     */
    static public void startUserInformation(Context context, AccountBean accountBean) {
        Intent intent = new Intent(context, CCPayUserInformationActivity.class);
        intent.putExtra("data", accountBean);
        startActivity(context, intent);
    }

    /**
     * 启动福利卡购买页面
     *
     * @param context
     */
    static public void startWelfareCardBuy(Context context) {
        Intent intent = new Intent(context, WelfareCardBuyActivity.class);
        intent.putExtra("url", ServiceConfig.getWelfareCardBuyUrl(context));
        try {
            // If context is not an Activity, the cast throws ClassCastException; that, or any
            // other exception from startActivityForResult, drops to a plain launch, so in that
            // case no result with code 6263 comes back.
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, 6263);
        } catch (Exception e) {
            startActivity(context, intent);
        }
    }
}
