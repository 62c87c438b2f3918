/*
 * Personal center screen built on UserCenterActivity. initViews inflates an extra section into a
 * container, binds each entry to its own listener object that takes this activity, and registers
 * for status changes. loadData posts a personal-center request and a receive-count request, and
 * both callbacks get this activity. Static wrappers let other classes in the package call the
 * private updaters for the banner, badges and entry visibility. Hiding an entry posts a grid
 * refresh. A phone-auth dialog is opened, closed and submitted through showDialog, dismissDialog
 * and authenticate, and onDestroy tears down the dialog and the status registration.
 */
package com.garnorio.ccpay.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.dialog.BindPhoneDialog4;
import com.garnorio.ccpay.listener2.BadgeDispatcher;
import com.garnorio.ccpay.listener2.StatusDispatcher;
import com.garnorio.ccpay.listener2.StatusListener;
import com.garnorio.ccpay.network.MsgCountRequest;
import com.garnorio.ccpay.network.protocols.ReceiveCountProtocol;
import com.garnorio.ccpay.network.protocols.UpdatePhoneProtocol;
import com.garnorio.ccpay.network.protocols.sdk.pay.PersonalCenterProtocol;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccpay.view.item.UserCenterItemGridLayout;
import com.garnorio.ccpay.view.item.UserInfoView;
import com.garnorio.ccpay.view.item.UserItemView;
import com.garnorio.pay.sdk.lion.R;

/** 个人中心 */
public class CCPayUserCenterActivity extends UserCenterActivity implements StatusListener {

    // 手机认证弹出框
    private BindPhoneDialog4 authDialog;

    private TextView authInfoView;
    private TextView subsidiaryInfoView;
    private View serviceView;
    private UserInfoView userInfoView;
    private TextView newMsgCountView;
    /**
     * Package-private, unlike the private views around it, so other classes in this package can
     * reach these fields directly.
     */
    UserCenterItemGridLayout itemGridLayout;
    private View changeView;
    UserItemView welfareBalanceItem;
    private UserItemView balanceItem, couponItem;
    View welfareView, welfareCenterView;
    private View activityView;
    private TextView couponBadge;
    private View giftView;
    TextView giftBadge, welfarePendingView;

    @Override
    protected void initViews() {
        super.initViews();
        // This pairs with removeListener in onDestroy. While the activity is registered, every
        // status change calls onStatusChanged, which posts the receive-count request again.
        StatusDispatcher.getInstance().addListener(this);
        // 添加子容器
        ViewGroup layoutChild = (ViewGroup) findViewById(R.id.lion_activity_ccpay_my_center_other);
        // The extra section is inflated on its own and appended to the container. Lookups on view
        // below search only this section, while the bare findViewById calls search the whole
        // activity window.
        View view = LayoutUtils.inflate(mContext, R.layout.lion_activity_ccpay_my_center_other_layout);
        layoutChild.addView(view);
        // 初始化页面控件
        authInfoView = (TextView) view.findViewById(R.id.lion_activity_ccpay_my_center_auth_info);
        subsidiaryInfoView = (TextView) view.findViewById(R.id.lion_activity_ccpay_my_center_user_subsidiary_info);
        serviceView = view.findViewById(R.id.lion_activity_ccpay_my_center_service);
        balanceItem = (UserItemView) view.findViewById(R.id.lion_activity_ccpay_my_center_balance);
        welfareBalanceItem = (UserItemView) view.findViewById(R.id.lion_activity_ccpay_my_center_welfare_balance);
        couponItem = (UserItemView) view.findViewById(R.id.lion_activity_ccpay_my_center_coupon);
        userInfoView = (UserInfoView) view.findViewById(R.id.lion_activity_ccpay_my_center_user_info);
        newMsgCountView = (TextView) view.findViewById(R.id.lion_activity_ccpay_my_center_new_msg_count);
        welfarePendingView = (TextView) view.findViewById(R.id.lion_activity_ccpay_my_center_user_welfare_pending);
        activityView = view.findViewById(R.id.lion_activity_ccpay_my_center_activity);
        itemGridLayout = (UserCenterItemGridLayout) view.findViewById(R.id.lion_activity_ccpay_my_center_item_layout);
        welfareCenterView = view.findViewById(R.id.lion_activity_ccpay_my_center_welfare_center);
        // The float service entry is read from preferences under a fixed key. Its hidden flag
        // decides whether the service entry shows, and the same object is handed to the entry's
        // click listener.
        final FloatService floatService = ZhuanfuPreferences.getInstance().getWelfareItem("SDK_悬浮球");
        serviceView.setVisibility(floatService.isHidden() ? View.GONE : View.VISIBLE);
        serviceView.setOnClickListener(new UserCenterServiceListener(this, floatService));
        // 充值
        view.findViewById(R.id.lion_activity_ccpay_my_center_charge).setOnClickListener(new UserCenterChargeListener(this));
        // 优惠券
        view.findViewById(R.id.lion_activity_ccpay_my_center_coupon_layout).setOnClickListener(new UserCenterCouponListener(this));
        // 领取优惠券
        view.findViewById(R.id.lion_activity_ccpay_my_center_get_coupon_layout).setOnClickListener(new UserCenterGetCouponListener(this));
        // The notice resource is parsed as HTML, so any markup in it is rendered as styled text
        // instead of being shown literally.
        subsidiaryInfoView.setText(Html.fromHtml(getString(R.string.lion_text_user_center_subsidiary_notice)));
        subsidiaryInfoView.setOnClickListener(new UserCenterSubsidiaryInfoListener(this));
        view.findViewById(R.id.lion_activity_ccpay_my_center_user_subsidiary).setOnClickListener(new UserCenterSubsidiaryListener(this));
        giftView = view.findViewById(R.id.lion_activity_ccpay_my_center_gift);
        giftView.setOnClickListener(new UserCenterGiftListener(this));
        view.findViewById(R.id.lion_activity_ccpay_my_center_hide_floating).setOnClickListener(new UserCenterHideFloatingListener(this));
        activityView.setOnClickListener(new UserCenterActivityListener(this));
        view.findViewById(R.id.lion_activity_ccpay_my_center_new_msg_layout).setOnClickListener(new UserCenterNewMsgListener(this));
        // Unlike the lookups on view, these use the activity's findViewById, so the coupon badge
        // and the change view can sit outside the inflated section.
        couponBadge = (TextView) findViewById(R.id.lion_activity_ccpay_my_center_coupon_badger);
        changeView = findViewById(R.id.lion_activity_ccpay_my_center_change);
        // The count shown is the sum of two static counters read at this moment. For example, 2
        // activity messages and 3 feedback replies display as 5. This class sets the text nowhere
        // else.
        int msgCount = MsgCountRequest.activityMsgCount + MsgCountRequest.feedbackCount;
        newMsgCountView.setText(String.valueOf(msgCount));
        ZhuanfuPreferences.getInstance().setUserCenterPage();
        welfarePendingView.setOnClickListener(new UserCenterWelfarePendingListener(this));
        welfareView = view.findViewById(R.id.lion_activity_ccpay_my_center_welfare);
        welfareView.setOnClickListener(new UserCenterWelfareListener(this));
        welfareCenterView.setOnClickListener(new UserCenterWelfareCenterListener(this));
        giftBadge = (TextView) view.findViewById(R.id.lion_activity_ccpay_my_center_gift_badge);
        // 隐私安全
        TextView privacyView = (TextView) view.findViewById(R.id.lion_ccpay_my_center_privacy);
        privacyView.setOnClickListener(new UserCenterPrivacyListener(this));
        TextView infoView = (TextView) view.findViewById(R.id.lion_ccpay_my_center_info_list);
        infoView.setOnClickListener(new UserCenterInfoListListener(CCPayUserCenterActivity.this));
        TextView shareView = (TextView) view.findViewById(R.id.lion_ccpay_my_center_share_list);
        shareView.setOnClickListener(new UserCenterShareListListener(CCPayUserCenterActivity.this));
        view.findViewById(R.id.lion_activity_ccpay_my_center_auth_layout).setOnClickListener(
                new UserCenterAuthListener(CCPayUserCenterActivity.this));
        // This also searches the whole window, not just the inflated section.
        findViewById(R.id.lion_activity_ccpay_my_center_auth).setOnClickListener(new UserCenterPhoneListener(this));
    }

    /**
     * 展示手机认证弹出框
     */
    final void showDialog(){
        // Any earlier dialog is torn down first, so at most one auth dialog exists at a time and
        // no stale listener stays attached.
        dismissDialog();
        authDialog = new BindPhoneDialog4(mContext);
        authDialog.setBindListener(new UserCenterBindPhoneListener(this));
        authDialog.show();
    }

    /**
     * 关闭手机认证弹出框
     */
    final void dismissDialog(){
        if(authDialog != null){
            // The listener is cleared before dismissing, so the closed dialog no longer holds or
            // calls back into this activity.
            authDialog.setBindListener(null);
            authDialog.dismiss();
            authDialog = null;
        }
    }

    /**
     * 认证手机
     */
    final void authenticate(Context context,
                             String phone,
                             String code,
                             String password,
                             String email){
        String text = getResources().getString(2131361839);
        // The blocking loading dialog is shown before the request is posted. The callback gets the
        // password and the context along with this activity, so it can use them once the response
        // arrives.
        showDlgLoading(text);
        // 认证
        UpdatePhoneProtocol protocol = new UpdatePhoneProtocol(context,
                phone,
                code,
                password,
                email,
                new UserCenterUpdatePhoneCallback(this, password, context));
        protocol.postRequest();
    }

    /**
     * 更新认证状态
     */
    private void updateAuthStatus(){
        EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
        // The status string maps three ways: auth_ing shows in progress, either of the two success
        // values shows verified, and anything else, including a null status, shows not verified.
        if("auth_ing".equals(entityAuthBean.userAuthStatus)){
            authInfoView.setText("认证中");
        }else if("auth_sucess_adult".equals(entityAuthBean.userAuthStatus) ||
                "auth_sucess_teenage".equals(entityAuthBean.userAuthStatus)){
            authInfoView.setText("已认证");
        }else{
            authInfoView.setText("未认证");
        }
    }

    // 数据获得回调

    @Override
    protected void showUserInfo(AccountBean accountBean) {
        // Counts and balances are converted with String.valueOf, so a coupon count of 0 shows as 0
        // instead of being hidden.
        super.showUserInfo(accountBean);
        //当前金额
        balanceItem.setText(String.valueOf(accountBean.balance));
        // 福利币余额
        welfareBalanceItem.setText(String.valueOf(accountBean.welfareBalance));
        // 优惠券数量
        couponItem.setText(String.valueOf(accountBean.couponCount));
        //用户头部信息显示
        userInfoView.setUserBean(accountBean);
        // The auth label is refreshed on every account update, and it is read from the SDK's
        // current auth bean rather than from accountBean.
        updateAuthStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the coupon page has been visited, the badge is hidden on every return to this
        // screen. The SDK's current phone is then passed to the inherited updatePhone with false.
        if (ZhuanfuPreferences.getInstance().isUserIntoCouponPage())
            couponBadge.setVisibility(View.GONE);
        updatePhone(SDK.getInstance().getPhone(), false);
    }

    //数据释放
    @Override
    protected void releaseViews() {
        super.releaseViews();
        // Only these two items are nulled here. Every other view field keeps its reference.
        balanceItem = null;
        couponItem = null;
    }

    // 数据加载
    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // Two independent requests are posted, and nothing in this code fixes the order in which
        // their callbacks arrive.
        PersonalCenterProtocol personalCenterProtocol = new PersonalCenterProtocol(mContext, new UserCenterPersonalCenterCallback(this));
        personalCenterProtocol.postRequest();
        requestUserInfo();
    }

    private void requestUserInfo(){
        // This posts the receive-count request rather than an account fetch. loadData and every
        // status change post it.
        ReceiveCountProtocol protocol = new ReceiveCountProtocol(mContext, new UserCenterReceiveCountCallback(this));
        protocol.postRequest();
    }

    private void setSubsidiaryVisible(boolean isVisible) {
        // Does nothing when it is called before initViews has found the view.
        if (subsidiaryInfoView != null) {
            subsidiaryInfoView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Static entry point that takes the activity explicitly, so classes in the package can reach
     * the private instance method. The other static wrappers below follow the same pattern.
     */
    static void setSubsidiaryVisible(CCPayUserCenterActivity activity, boolean isVisible) {
        activity.setSubsidiaryVisible(isVisible);
    }

    /**
     * 刷新itemLayout样式
     */
    final void refreshItemLayout() {
        try {
	        // The refresh is posted to the grid's message queue, so it runs after the current
	        // visibility changes are applied. Any exception thrown while posting is swallowed.
	        itemGridLayout.post(new UserCenterRefreshItemRunnable(this));
        } catch (Exception e) {
        }
    }

    /**
     * @param url
     */
    private void setBannerUrl(String url) {
        // A non-empty url shows the change view with a listener bound to that url. An empty or
        // null url takes the else branch and hides the view.
        if (!TextUtils.isEmpty(url)) {
            if (changeView != null) {
                changeView.setVisibility(View.VISIBLE);
                changeView.setOnClickListener(new UserCenterChangeListener(this, url));
            }
        } else
            changeView.setVisibility(View.GONE);
    }

    static void setBannerUrl(CCPayUserCenterActivity activity, String url) {
        activity.setBannerUrl(url);
    }

    //优惠券按钮显示或关闭
    private void updateCouponBadge(int couponCount) {
        if (couponBadge == null)
            return;
        // The badge shows only when the count is above zero and the coupon page has not yet been
        // entered. For example, 3 coupons before any visit show 3. Zero coupons or an earlier
        // visit hide the badge and refresh the grid.
        if (couponCount > 0
                && !ZhuanfuPreferences.getInstance().isUserIntoCouponPage()) {
            couponBadge.setText(String.valueOf(couponCount));
            couponBadge.setVisibility(View.VISIBLE);
        } else {
            couponBadge.setVisibility(View.GONE);
            refreshItemLayout();
        }
    }

    static void updateCouponBadge(CCPayUserCenterActivity activity, int couponCount) {
        activity.updateCouponBadge(couponCount);
    }

    //福利礼包按钮显示或关闭
    private void updateGiftBadge(int giftCount, int newGiftCount) {
        if (giftView == null)
            return;

        // giftCount decides whether the gift entry appears at all, while newGiftCount drives only
        // its badge. For example, giftCount 4 with newGiftCount 0 shows the entry without a badge.
        boolean hasUnreadGift = giftCount > 0;
        giftView.setVisibility(hasUnreadGift ? View.VISIBLE : View.GONE);
        if (!hasUnreadGift)
            refreshItemLayout();

        giftBadge.setVisibility(newGiftCount > 0 && !ZhuanfuPreferences.getInstance().isUserGiftPageFromUserCenter()
                ? View.VISIBLE : View.GONE);
        // The text is set even while the badge is hidden, so it already holds the latest count if
        // the badge is shown later.
        giftBadge.setText(String.valueOf(newGiftCount));
    }

    static void updateGiftBadge(CCPayUserCenterActivity activity, int giftCount, int newGiftCount) {
        activity.updateGiftBadge(giftCount, newGiftCount);
    }

    private void setActivityVisible(boolean isVisible) {
        if (activityView == null)
            return;
        activityView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Only hiding triggers a grid refresh here. Showing the entry does not.
        if (!isVisible)
            refreshItemLayout();
    }

    static void setActivityVisible(CCPayUserCenterActivity activity, boolean isVisible) {
        activity.setActivityVisible(isVisible);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the status listener removed, pairing with showDialog and
        // with the registration in initViews.
        dismissDialog();
        StatusDispatcher.getInstance().removeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Badge dispatch runs on every pause, not only when the activity is destroyed.
        BadgeDispatcher.getInstance().dispatchBadge();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6263 (welfare card) or 1299 (anti-addiction page) with RESULT_OK reloads
        // all user center data.
        if ((requestCode == 6263 || requestCode == 1299) && Activity.RESULT_OK == resultCode) {
            // Reloading calls loadData again, so the base loading and both requests run again.
            loadData(mContext);
        }
    }

    @Override
    public void onStatusChanged() {
        // Only the receive counts are fetched again on a status change. The full personal-center
        // data is not.
        requestUserInfo();
    }

}
