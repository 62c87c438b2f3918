package com.garnorio.ccpay.fragment.base;

/**
 * 给ViewPager设置适配器的任务
 * <p>
 * 延后执行：页面和宿主共用一个FragmentManager，不能在它执行事务时再去添加页面
 */
class PagerAdapterRunnable implements Runnable {

	final TabPagerFragment owner;

	PagerAdapterRunnable(TabPagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.mViewPager != null && owner.pagerAdapter != null) {
			owner.mViewPager.setAdapter(owner.pagerAdapter);
		}
	}
}
