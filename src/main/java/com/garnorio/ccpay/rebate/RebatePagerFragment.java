/*
 * Tabbed page of rebate activities with a notice bar. When a customer-service welfare entry is
 * configured, the notice is a sentence with that entry's name as a red clickable link. Otherwise
 * it is a formatted string containing a contact, and tapping it opens that contact. loadData
 * requests the activity types for the current app id, and RebateTypesCallback then builds one
 * RebateListFragment tab per type.
 */
package com.garnorio.ccpay.rebate;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.fragment.base.TabPagerFragment;
import com.garnorio.ccpay.network.protocols.ActivityFlagListRequest;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.pay.sdk.lion.R;

/**
 *
 * 按活动类型分页显示返利活动的Fragment
 *
 */
public class RebatePagerFragment extends TabPagerFragment {

    /**
     * 提示信息
     */
    private TextView noticeText;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_rebate_pager;
    }

    @Override
    protected int getLoadingLayoutId() {
        return R.id.lion_fragment_rebate_pager_layout;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        ZhuanfuPreferences.getInstance().setUserRebatePage();
        // 相关控件
        noticeText = (TextView) view.findViewById(R.id.layout_notice_text);
        // Clears any compound drawables the notice layout may define.
        noticeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        FloatService fs = ZhuanfuPreferences.getInstance().getWelfareItem("SDK_返利");
        if (!fs.isDefault()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("充值返利是星星助手及游戏厂商回馈玩家们的支持，所推出的福利，如有返利相关的问题，请点击联系星星客服（");
            SpannableString link = new SpannableString(fs.name);
            // INCLUSIVE_EXCLUSIVE spans cover exactly the entry name. Text inserted at its start
            // would join the span; text appended after it does not.
            link.setSpan(new NoticeLinkSpan(this, fs), 0, link.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            link.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red)),
                    0, link.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(link);
            ssb.append("）咨询哦~");
            this.noticeText.setText(ssb);
            noticeText.setTextColor(context.getResources().getColor(R.color.lion_common_text_gray));
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            noticeText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // A non-empty preferred contact replaces the general one. For example, a general
            // contact A and a preferred contact B show B, while an empty preferred contact keeps
            // A.
            StringBuilder sb = new StringBuilder(ServiceConfig.getContact(context));
            if (!TextUtils.isEmpty(ServiceConfig.getPreferredContact(context))) {
                sb.delete(0, sb.length());
                sb.append(ServiceConfig.getPreferredContact(context));
            }
            String text = getString(R.string.lion_toast_text_game_bt_acquired,
                    sb.toString());
            noticeText.setText(Html.fromHtml(text));
            // The same builder is handed to the listener, so a tap opens exactly the contact
            // shown.
            noticeText.setOnClickListener(new CopyNoticeClickListener(this, sb));
        }
    }

    @Override
    protected void releasePages() {

    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // Tabs are created only when this request succeeds; a failure leaves the page in its error
        // state.
        new ActivityFlagListRequest(context, SDK.getInstance().getAppId(), new RebateTypesCallback(this)).postRequest();
    }

    @Override
    public void addFragments() {

    }
}
