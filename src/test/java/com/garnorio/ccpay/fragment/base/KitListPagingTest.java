package com.garnorio.ccpay.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nested tab pages load when shown. */
@RunWith(RobolectricTestRunner.class)
public class KitListPagingTest {

    public static class Page extends LoadingFragment {
        int loads;

        protected int getLayoutId() {
            return R.layout.lion_layout_framelayout;
        }

        protected void initViews(View rootView) {
        }

        protected void loadData(Context context) {
            loads++;
        }

        protected void releaseContent() {
        }
    }

    public static class Pager extends TabPagerFragment {
        final List<BaseFragment> pages = new ArrayList<>();
        final int layout;

        public Pager(int layout, BaseFragment... pages) {
            this.layout = layout;
            this.pages.addAll(java.util.Arrays.asList(pages));
        }

        protected int getLayoutId() {
            return layout;
        }

        public void addFragments() {
            for (BaseFragment page : pages) {
                addFragment(page);
            }
        }

        protected String[] getTabTitles() {
            return new String[]{"返利", "活动"};
        }

        protected void releasePages() {
        }
    }

    private FragmentActivity host(BaseFragment fragment) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        ((ListenerFragment) fragment).setActivity(host);
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static void settle(FragmentActivity host) {
        for (int i = 0; i < 3; i++) {
            View decor = host.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        }
    }

    @Test
    public void nestedTabPagesLoadWhenShown() {
        Page first = new Page();
        Page activities = new Page();
        Pager inner = new Pager(R.layout.lion_fragment_rebate_pager, first, new Page());
        Pager outer = new Pager(R.layout.lion_fragment_rebate_activity, inner, activities);
        FragmentActivity host = host(outer);
        settle(host);
        assertSame(inner.mViewPager, first.getView().getParent());
        assertEquals(1, first.loads);
        assertEquals(0, activities.loads);
        outer.tabWidget.getChildAt(1).performClick();
        settle(host);
        assertEquals(1, outer.mViewPager.getCurrentItem());
        assertEquals(1, activities.loads);
    }
}
