/*
 * Deferred task that attaches the owning pager's activity to the child fragment at one position.
 * TabPagerFragment.setSelection posts it with a 300 ms delay for positions other than its
 * immediate one.
 */
package com.garnorio.ccpay.fragment.base;

/**
 * 延迟选中fragment的任务
 */
class SelectRunnable implements Runnable {

	final TabPagerFragment owner;
				
	final int position;
				
	SelectRunnable(TabPagerFragment owner, int idx){
		this.owner = owner;
		this.position = idx;
	}
			
	@Override
	public void run() {
		BaseFragment fragment = (BaseFragment) this.owner.fragments.get(position);
		fragment.attachContext(this.owner.activity);
	}
}
