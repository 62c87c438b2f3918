package com.garnorio.ccpay.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonex.test.GameActivity;
import com.garnorio.ccpay.app.SystemMsgListActivity;
import com.garnorio.ccpay.network.HttpRequestManager;
import com.garnorio.ccpay.utils.navigation.SystemMsgNavigator;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.standin.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System messages open from the host through SystemMsgNavigator and list what the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgAreaTest {

    private BackendServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    private SystemMsgListActivity openMessages(String seed) throws Exception {
        server = BackendServer.start(seed);
        System.setProperty(HttpRequestManager.ORIGIN_PROPERTY, server.origin());
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        SystemMsgNavigator.startSystemMsgList(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        SystemMsgListActivity page = Robolectric.buildActivity(SystemMsgListActivity.class, next).setup().get();
        android.view.View loading = page.findViewById(R.id.lion_loading_layout_loading);
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline && loading.isShown()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return page;
    }

    @Test
    public void messagesAreListedWithTheirReplies() throws Exception {
        SystemMsgListActivity page = openMessages("{\"messages\":[{\"title\":\"充值未到账\",\"content\":\"已为您补发\",\"time\":1700000000000}]}");
        ListView list = (ListView) page.findViewById(R.id.lion_layout_listview);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.lion_fragment_system_msg_item_title);
        assertEquals("关于\"充值未到账\"的回复", title.getText().toString());
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        SystemMsgListActivity page = openMessages("{}");
        TextView noData = (TextView) page.findViewById(R.id.lion_loading_layout_nodata_tv);
        assertEquals(page.getString(R.string.lion_text_system_msg_1), noData.getText().toString());
    }
}
