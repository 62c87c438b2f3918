package com.garnorio.ccpay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garnorio.ccpay.fragment.base.BaseFragment;

import java.util.List;

/**
 * Fragment pager whose item ids come from fragment identity.
 */
public class RebateFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public RebateFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * 添加fragment
     */
    public void addFragment(BaseFragment fragment) {
        // A fragment already in the list is not added twice.
        boolean hasExist = fragments != null && !fragments.isEmpty() && fragments.contains(fragment);
        if (!hasExist) {
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public long getItemId(int position) {
        // hashCode gives each fragment instance its own id; -1 is returned for out-of-range
        // positions.
        if (fragments.size() > position) {
            BaseFragment fragment = fragments.get(position);
            return fragment.hashCode();
        } else {
            return -1;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on each data change.
        return POSITION_NONE;
    }

}
