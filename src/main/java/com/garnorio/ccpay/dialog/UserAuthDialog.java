/*
 * Hosts the identity verification dialog: a pager with an inland form and, unless the config says
 * inland only, an overseas form. Tab headers move the pager and are highlighted on page selection.
 * Both forms report through one shared SDK listener. The cancelable, showClose and authForced
 * setters must be called before initViews, which reads them to choose between skip and close and
 * to set switch-account visibility. Skip, close and cancel each notify the AuthDismissCallback.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.UserAuthPagerAdapter;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ConfigUtils;
import com.garnorio.ccpay.utils.ViewUtils;
import com.garnorio.ccpay.widget.LionTabBottomLineItem;
import com.garnorio.ccpay.widget.UserAuthContentExtendLayout;
import com.garnorio.ccpay.widget.UserAuthOverSeasContentLayout;
import com.garnorio.ccsdk.SdkAuthenticationListener;

import java.util.ArrayList;
import java.util.List;

public class UserAuthDialog extends BaseDialog {

    @Override
    protected void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Outside touches never cancel; the back key cancels only when cancelable was set true,
        // and that runs the cancel listener.
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);

        tabLayout = view.findViewById(R.id.lion_dlg_user_auth_tab_layout);
        inlandTab = (LionTabBottomLineItem) view.findViewById(R.id.lion_dlg_user_auth_inland);
        inlandTab.setOnClickListener(new InlandTabListener(this));
        overseasTab = (LionTabBottomLineItem) view.findViewById(R.id.lion_dlg_user_auth_overseas);
        overseasTab.setOnClickListener(new OverseasTabListener(this));

        // 添加国内用户界面
        addInlandContent();
        // Inland is added first, so it is always page 0 and the overseas form, when present, is
        // page 1; the tab and page listeners rely on this order.
        if (!ConfigUtils.getInstance().isInlandOnly())

            // 添加国外用户界面
            addOverseasContent();

        inlandTab.setText(mContext.getString(R.string.lion_dlg_user_auth_inland));
        overseasTab.setText(mContext.getString(R.string.lion_dlg_user_auth_overseas));

        if (ConfigUtils.getInstance().isInlandOnly()) {
            // 仅支持国内用户
            tabLayout.setVisibility(View.GONE);
        } else {
            // 支持国内外用户
            tabLayout.setVisibility(View.VISIBLE);
        }

        // 获取跳过按钮
        closeLayout = (ViewGroup) view.findViewById(R.id.lion_activity_user_auth_close_layout);
        skipView = view.findViewById(R.id.lion_activity_user_auth_skip);
        // 是否是关闭界面
        skipView.setVisibility(showClose ? View.GONE : View.VISIBLE);
        closeLayout.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // Cases: showClose true shows only the close area; showClose false with cancelable true
        // shows skip; showClose false with cancelable false hides both, leaving no skip or close
        // control.
        if (!showClose) {
            if (cancelable) {
                skipView.setVisibility(View.VISIBLE);
            } else {
                skipView.setVisibility(View.GONE);
            }
        }
        // Listeners go only on the visible control, read back from the visibility set above.
        if (skipView.getVisibility() == View.VISIBLE) {
            skipView.setOnClickListener(new AuthSkipListener(this));
        }
        if (closeLayout.getVisibility() == View.VISIBLE) {
            closeLayout.setOnClickListener(new AuthCloseListener(this));
        }
        setOnCancelListener(new AuthCancelListener2(this));

        mViewPager = (ViewPager) view.findViewById(R.id.lion_dlg_user_auth_viewpager);
        // The adapter takes the list filled by the add methods above, so those must run first.
        mAdapter = new UserAuthPagerAdapter(mViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new AuthPageChangeListener(this));
        // Starts with the inland tab highlighted to match the pager's first page.
        updateTabSelection(true);

    }

    /**
     * Takes effect only if called before initViews, where the inland form reads it.
     */
    public UserAuthDialog setAuthForced(boolean authForced) {
        this.authForced = authForced;
        return this;
    }

    private boolean authForced;

    /**
     * Separate from Dialog.setCancelable; it only stores the flag, which initViews applies and
     * uses to decide on the skip button.
     */
    public UserAuthDialog setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public UserAuthDialog setShowClose(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public UserAuthDialog setCallback(AuthDismissCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * May be null; every handler checks it before calling.
     */
    AuthDismissCallback callback;

    /**
     * Set by addInlandContent; the inland submit listener calls submit on it.
     */
    UserAuthContentExtendLayout inlandContent;

    /**
     * Stays null when only inland users are supported.
     */
    UserAuthOverSeasContentLayout overseasContent;

    public UserAuthDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_user_auth;
    }

    private boolean cancelable = false;

    private boolean showClose = false;

    private com.garnorio.ccpay.adapter.UserAuthPagerAdapter mAdapter;

    private View tabLayout;

    private LionTabBottomLineItem inlandTab;

    private LionTabBottomLineItem overseasTab;

    /**
     * Page views in page order, filled by the add methods and shown by the adapter.
     */
    private List mViews = new ArrayList();

    ViewPager mViewPager;

    private View skipView;

    private ViewGroup closeLayout;

    /**
     * One listener shared by both forms, so a result from either form is handled the same way.
     */
    private SdkAuthenticationListener authListener = new UserAuthCallback(this);

    private void addOverseasContent() {
        View content = ViewUtils.inflate(mContext, R.layout.lion_layout_srcoll_user_auth_overseas);
        mViews.add(content);
        overseasContent = (UserAuthOverSeasContentLayout) content.findViewById(R.id.lion_layout_user_auth_overseas_content);
        overseasContent.setSdkAuthenticationListener(authListener);
        TextView submitView = (TextView) overseasContent.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        submitView.setOnClickListener(new OverseasAuthSubmitListener(this));
    }

    private void addInlandContent() {
        View content = ViewUtils.inflate(mContext, R.layout.lion_layout_srcoll_user_auth_content);
        mViews.add(content);
        inlandContent = (UserAuthContentExtendLayout) content.findViewById(R.id.lion_layout_user_auth_content);
        // Switch account shows only when authorization is forced.
        inlandContent.setSwitchAccountHidden(!authForced);
        inlandContent.setSdkAuthenticationListener(authListener);

        TextView submitView = (TextView) content.findViewById(R.id.lion_layout_user_anti_addict_system_content_submit);
        submitView.setOnClickListener(new InlandAuthSubmitListener(this));

        TextView switchView = (TextView) content.findViewById(R.id.lion_layout_user_anti_addict_system_content_switch_account);
        switchView.setOnClickListener(new AuthSwitchAccountListener(this));
    }

    /**
     * Exactly one tab is selected at a time; true selects inland.
     */
    final void updateTabSelection(boolean inland) {
        inlandTab.setSelected(inland);
        overseasTab.setSelected(!inland);
    }
}
