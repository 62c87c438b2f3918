/*
 * Abstract base for a fragment that shows child fragments in a ViewPager, with an optional
 * TabWidget. During initViews a subclass fills the list in addFragments, and the adapter is built
 * over that list and handed to PagerAdapterRunnable. Page changes call setCurrentFragment, which
 * uses setSelection to attach the activity to the chosen fragment: at once for selectedIndex,
 * otherwise after 300 ms through SelectRunnable. releaseContent first calls the subclass's
 * releasePages, then drops the pager, adapter and list.
 */
package com.garnorio.ccpay.fragment.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.adapter.RebateFragmentPagerAdapter;
import com.garnorio.ccpay.widget.tab.OnTabActionListener;
import com.garnorio.ccpay.widget.tab.TabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab碎片主页
 */
public abstract class TabPagerFragment extends LoadingFragment implements
		ViewPager.OnPageChangeListener, OnTabActionListener {

	// 用于显示标签的控件
	public TabWidget tabWidget;

	// 容纳所有fragment的容器
	public List fragments;
	/**
	 * Built in initViews over the same list object that addFragments filled.
	 */
	public RebateFragmentPagerAdapter pagerAdapter;
	// 用于容纳fragment的viewpager控件
	public ViewPager mViewPager;
	// 当前选中位置
	private int mIdx = -1;
	// 无需延迟即可直接选中的fragment位置
	private int selectedIndex = 0;

	@Override
	protected void initData() {
		super.initData();
		// 初始化完毕默认显示第一个
		if (this.fragments != null && !this.fragments.isEmpty()) {
			// A selection made earlier is kept; otherwise the first page is selected. Nothing
			// happens unless initViews found a pager and created the list.
			if (mIdx > -1) {
				setCurrentFragment(mIdx);
			} else {
				setCurrentFragment(0);
			}
		}
	}

	/**
	 * 通过返回值确定标签是否可以使用
	 */
	protected boolean isTabEnabled() {
		return true;
	}

	@Override
	protected void initViews(View view) {
		// 页面容器
		mViewPager = (ViewPager) view.findViewById(R.id.lion_layout_viewpager);
		// 显示碎片的页面
		if (mViewPager != null) {
			// The list exists only when the layout has a pager; otherwise addFragment silently
			// drops every fragment.
			fragments = new ArrayList();
			// 添加页面
			addFragments();
			// 适配器类
			pagerAdapter = new RebateFragmentPagerAdapter(
					getChildFragmentManager(), fragments);
			// Pages share the host's manager (r7 has no child manager): each pager needs its own
			// container id, and gets its adapter once the running transaction is done.
			mViewPager.setId(View.generateViewId());
			post(new PagerAdapterRunnable(this));
			mViewPager.setOnPageChangeListener(this);
			// 缓存所有页面
			mViewPager.setOffscreenPageLimit(fragments.size());
			pagerAdapter.notifyDataSetChanged();
		}

		// 选项卡
		if (isTabEnabled()) {
			// The layout must contain the tab widget whenever isTabEnabled returns true. A
			// positive array resource id takes priority over getTabTitles.
			this.tabWidget = (TabWidget) view.findViewById(R.id.lion_tab_widget);
			this.tabWidget.setOnTabWidgetAction(this);
			// 显示文字
			String[] itemTexts = null;
			if (getTabArrayResId() > 0) {
				itemTexts = this.getResources().getStringArray(
						getTabArrayResId());
			} else {
				itemTexts = getTabTitles();
			}
			if (itemTexts != null) {
				tabWidget.setStringArray(itemTexts);
			}
		}

	}

	/**
	 * 添加碎片
	 */
	public abstract void addFragments();

	@Override
	public final void onPageSelected(int position) {
		setCurrentFragment(position);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// 显示滚动条
		if (isTabEnabled() && this.tabWidget != null) {
			// Passes both the current item and the scrolled position with its offset, so the tab
			// indicator can follow the swipe.
			this.tabWidget.setPoint(this.mViewPager.getCurrentItem(), position,
					positionOffset);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	/**
	 * 设置当前显示fragment
	 */
	public void setCurrentFragment(int idx) {
		// The old index is deselected only on a real change. On the first call mIdx is -1, which
		// setSelection ignores as out of range.
		if (mIdx != idx) {
			setSelection(mIdx, false);
		}
		mIdx = idx;
		// 设置选中
		setSelection(idx, true);
	}

	/**
	 * 设置选中状态
	 */
	protected void setSelection(int idx, boolean isSelected) {
		// isSelected is not read here: any in-range index schedules an attach. Only selectedIndex
		// (0) attaches at once; others wait 300 ms. Exceptions are printed and swallowed.
		try {
			if (idx >= 0 && idx < fragments.size()) {
				if (idx == selectedIndex) {
					BaseFragment fragment = (BaseFragment) fragments.get(idx);
					fragment.attachContext(activity);
				} else {
					SelectRunnable selectRunnable = new SelectRunnable(this,
							idx);
					postDelayed(selectRunnable, 300);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加fragment
	 */
	public final void addFragment(BaseFragment fragment) {
		// Calls made before the list exists are ignored.
		if (fragments != null) {
			fragments.add(fragment);
		}
	}

	/**
	 * 获得子fragment的个数
	 */
	protected final int getChildCount() {
		if (this.fragments != null) {
			return this.fragments.size();
		}
		// -1 signals that no list exists yet or any more.
		return -1;
	}

	/**
	 * 设置显示页面
	 */
	@Override
	public final void setCurrentItem(int position) {
		if (this.mViewPager != null) {
			this.mViewPager.setCurrentItem(position);
		}
	}

	/**
	 * 获得当前显示的碎片位置
	 */
	protected final int getCurrentItem() {
		if (this.mViewPager != null) {
			return this.mViewPager.getCurrentItem();
		}
		// -1 when there is no pager.
		return -1;
	}

	/**
	 * 文字数组资源
	 */
	protected int getTabArrayResId() {
		return 0;
	}

	/**
	 * 存放字符串的数组
	 */
	protected String[] getTabTitles() {
		return null;
	}

	@Override
	protected final void releaseContent() {
		// Runs first, while the pager and list still exist for the subclass to release.
		releasePages();
		if (this.mViewPager != null) {
			this.mViewPager.removeAllViews();
			this.mViewPager.setOnPageChangeListener(null);
			this.mViewPager = null;
		}
		this.pagerAdapter = null;
		if (this.fragments != null) {
			this.fragments.clear();
			this.fragments = null;
		}

	}

	/**
	 * 释放资源
	 */
	protected abstract void releasePages();

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Forwards the hidden state to the current page. With no pager the index is -1 and get
		// throws, which the empty catch absorbs.
		try {
			int index = getCurrentItem();
			Fragment fragment = (Fragment) fragments.get(index);
			fragment.onHiddenChanged(hidden);
		} catch (Exception e) {
		}
	}
}
