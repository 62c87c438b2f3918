/*
 * Screen for applying for a game BT rebate. It builds a rebate fragment from the intent extras,
 * adds it to the frame, and on load posts a forum-subject request whose callback gets this
 * activity. Any action-bar menu action opens a subject detail page using userId. addRebateMenu
 * adds a question-mark menu icon, but it is not called from this class itself.
 */
package com.garnorio.ccpay.app;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.network.protocols.BtRewardForumSubjectProtocol;
import com.garnorio.ccpay.rebate.GameBtRebateFragment;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuImageView;
import com.garnorio.pay.sdk.lion.R;

/**
 * 游戏bt折扣申请
 */
public class GameBtRebateActivity extends BaseTitleFragmentActivity {

    /**
     * Defaults to 0 until something in the package assigns it. onMenuAction sends it as text, for
     * example "0".
     */
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        GameBtRebateFragment rebateFragment = new GameBtRebateFragment();
        // Every setting is read from the intent. The role-id requirement defaults to 0 when
        // need_user_id is absent, the activity time is a Parcelable under data, and the role info
        // is a Serializable under rebate.
        rebateFragment.setGameId(getIntent().getStringExtra("id"));
        rebateFragment.setGameName(getIntent().getStringExtra("name"));
        rebateFragment.setRoleIdRequired(getIntent().getIntExtra("need_user_id",0));
	    rebateFragment.setRebateTime((ActivityInfo) getIntent().getParcelableExtra("data"));
        rebateFragment.setRoleInfo((RebateBean) getIntent().getSerializableExtra("rebate"));
        rebateFragment.setActivity(this);
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.lion_layout_framelayout, rebateFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {

    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // The subject request is posted after the base loading. Its callback gets this activity
        // and can call the package-level addRebateMenu.
        BtRewardForumSubjectProtocol subjectProtocol = new BtRewardForumSubjectProtocol(mContext, new GameBtRebateSubjectCallback(GameBtRebateActivity.this));
        subjectProtocol.postRequest();
    }

    @Override
    protected void initData() {
        // Only the title is set here. The base initData is not called.
        setTitle(R.string.lion_text_game_bt_rebate_apply);
    }

    @Override
    public void onMenuAction(int resId) {
        super.onMenuAction(resId);
        // The item id is not checked, so every menu action opens the subject detail, with an empty
        // first argument and the user id as a string.
        CommunityNavigator.startSubjectDetail(mContext, "", String.valueOf(userId));
    }

    final void addRebateMenu() {
        // The icon is inflated from a layout, tagged with its own id, and given the question
        // drawable before it is added to the action bar.
        ActionbarMenuImageView addMenu = (ActionbarMenuImageView) LayoutUtils.inflate(
                mContext, R.layout.lion_layout_actionbar_menu_icon);
        addMenu.setMenuItemId(R.id.lion_layout_actionbar_menu_icon);
        addMenu.setImageResource(R.drawable.lion_ic_red_question);
        addMenuItem(addMenu);
    }
}
