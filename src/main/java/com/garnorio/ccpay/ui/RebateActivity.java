/*
 * Tabbed pager screen with a rebate page and a welfare list page, whose tabs are titled "返利" and
 * "活动". When the layout contains the action bar, it gets a toolbar action handler, a fixed
 * background color and a "my rebate" text menu item.
 */
package com.garnorio.ccpay.ui;

import android.view.View;

import com.garnorio.ccpay.fragment.base.TabPagerFragment;
import com.garnorio.ccpay.rebate.RebatePagerFragment;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.actionbar.ActionbarNormalLayout;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

public class RebateActivity extends TabPagerFragment {
    private ActionbarNormalLayout  mActionbarBasic;

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        mActionbarBasic = (ActionbarNormalLayout)rootView.findViewById(R.id.lion_actionbar);
        if (mActionbarBasic != null) {
            mActionbarBasic.setActionbarBasicAction(new ToolbarActionListener(this));
            // The value is an ARGB color with a fully opaque alpha byte.
            mActionbarBasic.setBackgroundColor(0xffd33d3e);

            ActionbarMenuTextView menuText = (ActionbarMenuTextView) LayoutUtils.inflate(activity, R.layout.lion_layout_actionbar_menu_text);
            menuText.setText(R.string.lion_text_my_rebate);
            mActionbarBasic.addMenuItem(menuText);
        }
    }

    @Override
    public void addFragments() {
        addFragment(new RebatePagerFragment());
        addFragment(new WelfareListFragment());
    }

    @Override
    protected void releasePages() {

    }

    @Override
    protected String[] getTabTitles() {
        // The order must match the order in which addFragments adds the pages.
        return new String[]{"返利", "活动"};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_rebate_activity;
    }
}
