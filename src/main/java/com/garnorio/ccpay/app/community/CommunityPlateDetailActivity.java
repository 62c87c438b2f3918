package com.garnorio.ccpay.app.community;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.response.ListHolder;
import com.garnorio.ccpay.community.subject.NoticeListFragment;
import com.garnorio.ccpay.community.subject.PlateListFragment;
import com.garnorio.ccpay.fragment.base.ListenerFragment;
import com.garnorio.ccpay.network.protocols.a.CancelFollowForumSection;
import com.garnorio.ccpay.network.protocols.a.FollowForumSection;
import com.garnorio.ccpay.network.protocols.a.HasFollowForumSection;
import com.garnorio.ccpay.network.protocols.composite.CouponStockLoader;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

/**
 * 板块详情：公告与全部主题、精华、视频三个分页，关注板块、搜索与发帖
 */
public class CommunityPlateDetailActivity extends BaseTitleFragmentActivity implements View.OnClickListener {

    /**
     * 各分页的排序标识
     */
    private static final String[] SORTS = {"", "v3-recommend-new", "v3-video-new"};

    String sectionId;
    private TextView followView;
    private TextView[] tabViews;
    private ListenerFragment[] pages;
    private int currentPage = -1;
    boolean followed;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_community_plate_detail;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        sectionId = getIntent().getStringExtra("section_id");
        setTitle(getIntent().getStringExtra("title"));
        followView = (TextView) findViewById(R.id.lion_activity_community_plate_item_btn);
        followView.setOnClickListener(this);
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.lion_tab_plate_detail_item_all),
                (TextView) findViewById(R.id.lion_tab_plate_detail_item_essence),
                (TextView) findViewById(R.id.lion_tab_plate_detail_item_video)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }
        pages = new ListenerFragment[SORTS.length];
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();
        addMenu(R.id.lion_action_menu_search, R.string.lion_text_search);
        addMenu(R.id.lion_action_menu_post_normal, R.string.lion_text_post);
    }

    private void addMenu(int itemId, int textId) {
        ActionbarMenuTextView menu = (ActionbarMenuTextView) LayoutUtils.inflate(mContext, R.layout.lion_layout_actionbar_menu_text);
        menu.setMenuItemId(itemId);
        menu.setText(textId);
        addMenuItem(menu);
    }

    @Override
    public void onMenuAction(int itemId) {
        super.onMenuAction(itemId);
        if (itemId == R.id.lion_action_menu_search) {
            CommunityNavigator.startSubjectSearch(this, sectionId);
        } else if (itemId == R.id.lion_action_menu_post_normal) {
            CommunityNavigator.startPostNormal(this, sectionId);
        }
    }

    @Override
    protected void loadData(Context context) {
        new HasFollowForumSection(this, sectionId, "section_id", new PlateFollowStateCallback(this)).postRequest();
        new CouponStockLoader(this, sectionId, new PlateNoticeLoadCallback(this)).postRequest();
    }

    /**
     * 第一页：公告与全部主题
     */
    void showNotices(ListHolder holder) {
        NoticeListFragment fragment = new NoticeListFragment();
        fragment.setPlateParams(sectionId, SORTS[0]);
        fragment.addData(holder.primary, holder.secondary);
        pages[0] = fragment;
        showPage(0);
    }

    void showPage(int index) {
        if (index == currentPage || pages == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (currentPage >= 0 && pages[currentPage] != null) {
            transaction.hide(pages[currentPage]);
        }
        ListenerFragment page = pages[index];
        if (page == null) {
            PlateListFragment fragment = new PlateListFragment();
            fragment.setPlateParams(sectionId, SORTS[index]);
            page = pages[index] = fragment;
        }
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.lion_layout_framelayout, page);
            page.setActivity(this);
        }
        transaction.commit();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        currentPage = index;
    }

    void setFollowed(boolean followed) {
        this.followed = followed;
        followView.setText(followed ? R.string.lion_text_community_attention_cancel : R.string.lion_text_community_attention);
        followView.setSelected(followed);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lion_activity_community_plate_item_btn) {
            PlateFollowCallback callback = new PlateFollowCallback(this, !followed);
            if (followed) {
                new CancelFollowForumSection(this, sectionId, "section_id", callback).postRequest();
            } else {
                new FollowForumSection(this, sectionId, "section_id", callback).postRequest();
            }
        } else {
            for (int i = 0; i < tabViews.length; i++) {
                if (v == tabViews[i] && pages[0] != null) {
                    showPage(i);
                }
            }
        }
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        pages = null;
        tabViews = null;
        followView = null;
    }
}
