/*
 * Shows the user's gifts by adding a paged list fragment to the frame layout and setting the
 * title.
 */
package com.garnorio.ccpay.app;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.ui.PagedListFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 我的礼包
 */

public class MyGiftActivity extends BaseTitleFragmentActivity {

   @Override
   public int getLayoutId() {
      return R.layout.lion_layout_framelayout;
   }

   @Override
   protected void addFragments() {
      super.addFragments();
      PagedListFragment fragment = new PagedListFragment();
      // The host is set before the fragment is committed, and no arguments are passed.
      fragment.setActivity(this);
      mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout, fragment).commit();
   }

   @Override
   protected void initViews_BaseTitleFragmentActivity() {

   }

   @Override
   protected void release_BaseTitleFragmentActivity() {

   }

   @Override
   protected void initData() {
      setTitle(getString(R.string.lion_text_my_gift));
   }
}
