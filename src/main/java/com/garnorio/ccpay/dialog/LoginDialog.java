/*
 * Tabbed login dialog whose ViewPager holds an authorization page, a phone page and an account
 * page; the authorization page is there only when a new enough market app is installed. The
 * constructor calls checkMarketVersion, which also rewrites the static TAB_ indices to match the
 * pages used. initViews then builds the pages through LoginViewFactory, wires the tab clicks to
 * the pager, and keeps the tab highlight in step through LoginPageChangeListener and
 * updateTabState. Dismissal reaches the listener unless mOtherAction is set.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.ViewPagerAdapter;
import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.PackageUtils;
import com.garnorio.ccpay.view.listener.LoginViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录框:包含授权登录、手机号登录、账号登录三个标签
 */
public class LoginDialog extends BaseDialog {
    private boolean hasAuth = false;
    /**
     * When true, LoginDismissListener does not forward the dismissal. The constructor resets it to
     * false.
     */
    boolean mOtherAction;

    /**
     * 登录的标签
     */
    private TextView authTab;
    private TextView phoneTab;
    private TextView accountTab;

    /**
     * 授权登录标签的位置
     */
    public static int TAB_AUTH = 0;

    /**
     * 手机号登录标签的位置
     */
    public static int TAB_PHONE = 1;

    /**
     * 账号登录标签的位置
     */
    public static int TAB_ACCOUNT = 2;


    /**
     * 当前选中的界面
     */
    private int index = 0;

    /**
     * Null until initViews runs. The tab listeners and selectTab drive it.
     */
    ViewPager mViewPager;

    /**
     * Position of the page on show. It is updated by selectTab, by initViews and by every page
     * change.
     */
    int currentIndex = 0;


    /**
     * 是否安装了版本足够新的市场应用
     */
    private boolean hasMarketApp = false;

    /**
     * 页面适配器
     */
    private ViewPagerAdapter mAdapter;

    /**
     * 滚动的view
     */
    private List mViews = new ArrayList<>();

    private String mPhone;

    private String userName;

    private String password;

    private QuickRegisterInfoBean mRegisterInfoBean;

    /**
     * Passed to every page view. It also receives the dismissal and the token login.
     */
    LoginDialogListener2 loginListener;


    /**
     * @param context              上下文
     * @param uName                用户名
     * @param pwd                  密码
     * @param phoneNumber          手机号
     * @param quickRegisterInfo    快速注册
     * @param loginDialogListener2 登录回调
     */
    public LoginDialog(Context context, String uName, String pwd, String phoneNumber, QuickRegisterInfoBean quickRegisterInfo, LoginDialogListener2 loginDialogListener2) {
        super(context);
        // Must run before initViews, because it decides whether the auth page exists. The TAB_
        // statics it rewrites are shared by all LoginDialog instances, so the latest check sets
        // them for everyone.
        hasMarketApp = checkMarketVersion(context);
        this.mPhone = phoneNumber;
        this.userName = uName;
        this.password = pwd;
        this.mRegisterInfoBean = quickRegisterInfo;
        this.loginListener = loginDialogListener2;
        this.mOtherAction = false;
        setOnDismissListener(new LoginDismissListener(this));
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    /**
     * 更新当前登录界面
     */
    public void selectTab(int index) {
        try {
            // Stored before the views are touched, so a call made before initViews still takes
            // effect. The pager is null then, the exception is swallowed, and initViews later
            // opens this page.
            this.index = index;
            currentIndex = index;
            mViewPager.setCurrentItem(index);
            updateTabState(currentIndex);
        } catch (Exception e) {
            //视图未初始化时忽略
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login;
    }

    @Override
    protected void initViews(View contentView) {
        //允许窗口与输入法交互
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        authTab = (TextView) contentView.findViewById(R.id.lion_dlg_login_auth);
        phoneTab = (TextView) contentView.findViewById(R.id.lion_dlg_login_phone);
        accountTab = (TextView) contentView.findViewById(R.id.lion_dlg_login_account);
        authTab.setOnClickListener(new AuthTabClickListener(this));
        phoneTab.setOnClickListener(new PhoneTabClickListener(this));
        accountTab.setOnClickListener(new AccountTabClickListener(this));
        mViewPager = (ViewPager) contentView.findViewById(R.id.lion_dlg_login_viewpager);
        // The order of the pages must match the TAB_ values. With the market app the pages are
        // auth 0, phone 1 and account 2. Without it the auth tab is hidden and the pages are phone
        // 0 and account 1.
        if (hasMarketApp) {
            authTab.setVisibility(View.VISIBLE);
            View marketLoginView = LoginViewFactory.createProtocolLoginView(mContext,
                    this.loginListener);
            mViews.add(marketLoginView);
        } else {
            authTab.setVisibility(View.GONE);
        }
        View phoneLoginView = LoginViewFactory.createPhoneLoginView(mContext, mPhone
                , this.loginListener);
        mViews.add(phoneLoginView);
        View accountLoginView = LoginViewFactory.createAccountLoginView(mContext,
                userName, password, this.loginListener);
        mViews.add(accountLoginView);
        mAdapter = new ViewPagerAdapter(mViews);
        // Keeps one page on each side of the current page alive in the pager.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new LoginPageChangeListener(this));
        // Applies any index stored by an earlier selectTab call. The default 0 opens the first
        // page.
        currentIndex = index;
        mViewPager.setCurrentItem(currentIndex);
        updateTabState(currentIndex);
    }

    /**
     * 检测市场应用的版本,根据版本设置对应的index
     */
    static boolean checkMarketVersion(Context mContext) {
        boolean hasMarketApp = false;
        PackageInfo info = PackageUtils.getPackageInfo(mContext, "com.garnorio.market",
                0);
        if (info != null) {
            // The comparison is strict, so a versionCode equal to the threshold counts as no
            // market app.
            if (info.versionCode > 2020061814) {
                hasMarketApp = true;
            }
        }
        if (hasMarketApp) {
            TAB_AUTH = 0;
            TAB_PHONE = 1;
            TAB_ACCOUNT = 2;
        } else {
            // -1 matches no page position, so the hidden auth tab is never highlighted.
            TAB_AUTH = -1;
            TAB_PHONE = 0;
            TAB_ACCOUNT = 1;
        }
        return hasMarketApp;
    }

    /**
     * Passes the token login details straight to the listener, and does nothing without one.
     */
    public void loginByToken(String token, String suid, String ap, String phone) {
        if (loginListener != null) {
            loginListener.loginByToken(token, suid, ap, phone);
        }
    }


    /**
     * tab is a page position. The matching tab is selected and gets the red underline at the
     * bottom, and the others are cleared. For example, without the market app, tab 1 equals
     * TAB_ACCOUNT, so the account tab is underlined. A value that matches no tab deselects all
     * three but leaves the underlines unchanged.
     */
    final void updateTabState(int tab) {
        authTab.setSelected(tab == TAB_AUTH);
        phoneTab.setSelected(tab == TAB_PHONE);
        accountTab.setSelected(tab == TAB_ACCOUNT);
        if (tab == TAB_AUTH) {
            authTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.lion_common_short_line_red);
            phoneTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            accountTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else if (tab == TAB_PHONE) {
            phoneTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.lion_common_short_line_red);
            authTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            accountTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else if (tab == TAB_ACCOUNT) {
            accountTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.lion_common_short_line_red);
            phoneTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            authTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

    }

    /**
     * Empty override, so the back key does nothing and cannot close the login dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
