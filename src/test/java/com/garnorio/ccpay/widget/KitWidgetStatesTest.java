package com.garnorio.ccpay.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnorio.ccpay.widget.custom.CustomGridLayout;
import com.garnorio.ccpay.widget.tab.TabWidget;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loading page states, list footer, tabs, grid and agreement link text. */
@RunWith(RobolectricTestRunner.class)
public class KitWidgetStatesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void loadingLayoutWrapsTargetAndSwitchesStates() {
        FrameLayout root = new FrameLayout(ctx);
        root.addView(new View(ctx));
        TextView content = new TextView(ctx);
        content.setId(R.id.lion_layout_listview);
        root.addView(content);
        LoadingLayout loading = (LoadingLayout) LayoutInflater.from(ctx).inflate(R.layout.lion_layout_loading, null);
        assertTrue(loading.attachTo(root, R.id.lion_layout_listview));
        loading.setOnLoadingAction(() -> calls.add("reload"));

        assertSame(loading, root.getChildAt(1));
        assertSame(loading, content.getParent());
        assertFalse(loading.isContentShown());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.lion_loading_layout_loading).getVisibility());

        loading.showError();
        loading.findViewById(R.id.lion_loading_layout_fail).performClick();
        assertEquals(1, calls.size());

        loading.showMessage(-1, -1, "没有礼包", -1);
        assertEquals("没有礼包", ((TextView) loading.findViewById(R.id.lion_loading_layout_nodata_tv)).getText().toString());
        assertEquals(View.GONE, loading.findViewById(R.id.lion_loading_layout_fail).getVisibility());

        loading.showContent();
        assertTrue(loading.isContentShown());
        assertEquals(View.GONE, loading.findViewById(R.id.lion_loading_layout_nodata).getVisibility());
    }

    @Test
    public void tabClickSelectsPageAndPointMarksTab() {
        TabWidget tabs = new TabWidget(ctx, null);
        tabs.setOnTabWidgetAction(calls::add);
        tabs.setStringArray(new String[]{"全部", "返利", "活动"});
        tabs.getChildAt(2).performClick();
        assertEquals(2, calls.get(0));
        tabs.setPoint(1, 0, 0.5f);
        assertEquals(0xffd33d3e, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xff666666, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void gridSkipsHiddenItems() {
        CustomGridLayout grid = new CustomGridLayout(ctx, null) {
            {
                columnCount = 2;
                verticalSpacing = 10;
            }
        };
        for (int i = 0; i < 4; i++) {
            View item = new View(ctx);
            item.setMinimumHeight(30);
            grid.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
        }
        grid.getChildAt(1).setVisibility(View.GONE);
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 200, grid.getMeasuredHeight());
        assertEquals(70, grid.getMeasuredHeight());
        assertEquals(100, grid.getChildAt(2).getLeft());
        assertEquals(0, grid.getChildAt(3).getLeft());
        assertEquals(40, grid.getChildAt(3).getTop());
    }

    @Test
    public void agreementTextLinksEachTitleToItsListener() {
        CharSequence text = LinkTextBuilder.build("中国移动认证服务条款",
                span -> calls.add("a"), span -> calls.add("b"), span -> calls.add("c"));
        assertEquals("我已阅读并同意《中国移动认证服务条款》、《用户服务协议》和《隐私政策》", text.toString());
        LinkSpan[] spans = ((Spanned) text).getSpans(0, text.length(), LinkSpan.class);
        assertEquals(3, spans.length);
        assertEquals(text.toString().indexOf("《用户"), ((Spanned) text).getSpanStart(spans[1]));
        spans[1].onClick(null);
        assertEquals("b", calls.get(0));
    }
}
