package com.garnorio.ccpay.app;

import android.content.Intent;

import com.garnorio.ccpay.ui.GiftListFragment;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.pay.sdk.lion.R;

/**
 * 礼包箱：本游戏的礼包（与我的礼包同一框架，换成游戏礼包列表），菜单查看我的礼包
 */
public class GiftListActivity extends MyGiftActivity {

   @Override
   protected void addFragments() {
      GiftListFragment fragment = new GiftListFragment();
      fragment.setActivity(this);
      mFragmentManager.beginTransaction().add(R.id.lion_layout_framelayout, fragment).commit();
   }

   @Override
   public void addActionbarMenus() {
      ActionbarMenuTextView menu = (ActionbarMenuTextView) LayoutUtils.inflate(mContext, R.layout.lion_layout_actionbar_menu_text);
      menu.setText(R.string.lion_text_view_my_gift_bag);
      addMenuItem(menu);
   }

   @Override
   public void onMenuAction(int itemId) {
      startActivity(new Intent(this, MyGiftActivity.class));
   }

   @Override
   protected void initData() {
      setTitle(getString(R.string.lion_text_gift));
   }
}
