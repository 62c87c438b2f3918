/*
 * Web page fragment for the welfare membership card that relays payment results and reward events
 * into the page's JavaScript. It registers with the pay result notifier in initConfig and
 * unregisters in releaseContent. It asks for daily rewards on open, unless today's reminder was
 * turned off. Status codes and reward callbacks become calls to named JavaScript functions, and
 * each notice is skipped while the WebView is null.
 */
package com.garnorio.ccpay.welfare;

import android.view.View;

import com.garnorio.ccpay.dialog.OnRewardTakenListener;
import com.garnorio.ccpay.ui.WebViewFragment;
import com.garnorio.ccpay.listener2.PayResultNotifier;
import com.garnorio.ccpay.network.protocols.welfare.ProtocolWelfareDailyRewards;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.pay.PayCallback;
import com.garnorio.ccpay.utils.prefs.UserPreferences;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

/**
 * 福利会员卡
 */
public class WelfareCardPage extends WebViewFragment implements OnRewardTakenListener, PayCallback {
    private static final String TAG = WelfareCardPage.class.getSimpleName();

    @Override
    protected void initConfig() {
        super.initConfig();
        // Paired with removeListener in releaseContent, so pay results arrive only between these
        // two calls.
        PayResultNotifier.getInstance().addListener(this);
        UserPreferences.getInstance().setUserWelfarePage();
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // 今天没选"今日不再提醒"时，弹出福利卡每日奖励
        if (!ZhuanfuPreferences.getInstance().isDailyRewardsRemindToday()) {
            // The callback holds this page, which implements OnRewardTakenListener.
            new ProtocolWelfareDailyRewards(activity, new DailyRewardsCallback(this)).postRequest();
        }
    }

    @Override
    public void onPayResult(int status) {
        // Status 200 goes through post, while 201 and 203 call the failure notice directly; any
        // other status does nothing.
        switch (status) {
            case 200:
                post(new PaySucceedTask(this));
                break;
            case 201:
            case 203:
                notifyPayFailed();
                break;
        }
    }

    final void notifyWelfareInfoChanged() {
        // Skipped while the WebView is null, so a notice arriving without a WebView has no effect.
        if (mWebView != null) {
            LogUtils.log(TAG, "refreshWelfareInfo");
            mWebView.loadUrl("javascript:welfareCardInformationChange()");
        }
    }

    final void notifyPaySucceeded() {
        if (mWebView != null) {
            LogUtils.log(TAG, "paySucceed");
            mWebView.loadUrl("javascript:buyWelfareCardSucceed()");
        }
    }

    private void notifyPayFailed() {
        if (mWebView != null) {
            LogUtils.log(TAG, "payFailed");
            mWebView.loadUrl("javascript:buyWelfareCardFail()");
        }
    }

    @Override
    public void onRewardTaken() {
        // Posted rather than run inline, like the pay-success notice.
        post(new RefreshWelfareTask(this));
    }

    @Override
    protected void releaseContent() {
        super.releaseContent();
        // After the base release, this page stops receiving pay results.
        PayResultNotifier.getInstance().removeListener(this);
    }
}
