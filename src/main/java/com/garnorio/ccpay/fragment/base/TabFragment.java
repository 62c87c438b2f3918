/*
 * Base for pages that switch between tabs. In initViews it takes the fragment manager, which
 * BaseFragment's override makes the host's manager, and then has the subclass add its pages.
 * setCurrentFragment deselects the old index and selects the new one through setSelection, and
 * remembers the new index. releaseContent drops the manager and then calls releaseTabs.
 */
package com.garnorio.ccpay.fragment.base;

import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * 封装切换逻辑的Fragment
 */
public abstract class TabFragment extends LoadingFragment {
    protected FragmentManager mFragmentManager;
    /**
     * -1 means no tab has been selected yet.
     */
    private int mIdx = -1;

    @Override
    protected void initViews(View rootView) {
        mFragmentManager = getChildFragmentManager();

        addFragments();
    }

    public abstract void addFragments();

    /**
     * 设置选中项
     *
     * @param idx tab页的位置
     */
    public void setCurrentFragment(int idx) {
        // Example: moving from 0 to 2 calls setSelection(0, false) and then setSelection(2, true);
        // choosing 2 again only re-selects it. The first call passes -1 to setSelection with
        // false, so implementations must accept -1.
        if (mIdx != idx) {
            setSelection(mIdx, false);
        }
        mIdx = idx;
        setSelection(mIdx, true);
    }

    protected abstract void setSelection(int position, boolean selected);

    protected abstract void releaseTabs();

    @Override
    protected void releaseContent() {
        // The manager is cleared before releaseTabs runs, so releaseTabs cannot reach it through
        // mFragmentManager.
        mFragmentManager = null;
        releaseTabs();
    }

    public int getCurrentItem() {
        return mIdx;
    }
}
