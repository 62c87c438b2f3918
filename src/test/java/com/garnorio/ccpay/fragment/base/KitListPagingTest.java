package com.garnorio.ccpay.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A hosted list loads once through setActivity and pages through its footer. */
@RunWith(RobolectricTestRunner.class)
public class KitListPagingTest {

    public static class PagesFragment extends FooterListFragment {
        final List<Integer> requested = new ArrayList<>();

        @Override
        protected BaseListAdapter createAdapter() {
            return new BaseListAdapter(mContext, dataList) {
                @Override
                public View createView(Context context, int position, View convertView) {
                    return new TextView(context);
                }

                @Override
                public void bindView(Context context, int position, View view) {
                    ((TextView) view).setText(String.valueOf(items.get(position)));
                }
            };
        }

        @Override
        protected void loadData(Context context) {
            requested.add(getNextPage());
        }

        @Override
        protected void onLoadMore() {
            if (!isFooterLoading()) {
                setFooterLoading(true);
                requested.add(getNextPage());
            }
        }

        @Override
        protected void releaseFooter() {
        }
    }

    @Test
    public void setActivityLoadsOnceAndFooterGuardsPaging() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        PagesFragment list = new PagesFragment();
        list.setActivity(host);
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), list).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1]", list.requested.toString());
        assertFalse(list.isContentShown());

        for (int i = 0; i < 10; i++) {
            list.addItem(i);
        }
        list.notifyDataSetChanged();
        list.showContent();
        list.enableScrollLoad();
        list.onScroll(list.listView, 1, 9, 11);
        assertEquals("[1]", list.requested.toString());
        list.onScroll(list.listView, 2, 9, 11);
        list.onScroll(list.listView, 2, 9, 11);
        assertEquals("[1, 2]", list.requested.toString());
        assertTrue(list.isFooterLoading());
        list.setFooterLoading(false);
        list.onScroll(list.listView, 2, 9, 11);
        assertEquals("[1, 2, 2]", list.requested.toString());
        assertTrue(list.isContentShown());
    }
}
