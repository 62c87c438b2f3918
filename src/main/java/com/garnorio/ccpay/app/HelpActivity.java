package com.garnorio.ccpay.app;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.fragment.base.ListenerFragment;
import com.garnorio.ccpay.ui.FeedbackFragment;
import com.garnorio.ccpay.ui.HelpListFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 帮助：常见问题与意见反馈两个分页，"index" 选择打开的分页
 */
public class HelpActivity extends BaseTitleFragmentActivity implements View.OnClickListener {

    private View[] tabViews;
    private ListenerFragment[] pages;
    private int currentPage = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_help;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_text_help);
        tabViews = new View[]{findViewById(R.id.lion_tab_FAQ), findViewById(R.id.lion_tab_feedback)};
        for (View tab : tabViews) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        pages = new ListenerFragment[]{new HelpListFragment(), new FeedbackFragment()};
        showPage(getIntent().getIntExtra("index", 0) == 1 ? 1 : 0);
    }

    void showPage(int index) {
        if (index == currentPage) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (currentPage >= 0) {
            transaction.hide(pages[currentPage]);
        }
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.lion_layout_framelayout, pages[index]);
            pages[index].setActivity(this);
        }
        transaction.commit();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        currentPage = index;
    }

    @Override
    public void onClick(View v) {
        showPage(v == tabViews[1] ? 1 : 0);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        tabViews = null;
        pages = null;
    }
}
