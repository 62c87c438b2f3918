package com.fennonex.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.garnorio.ccpay.sdk.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host example starts and runs the SDK init: its state is readable through SDK. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void hostExampleStartsAndInitsTheSdk() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertSame(activity.getApplication(), SDK.getInstance().getApplication());
        assertEquals(100, SDK.getInstance().getAppId());
        assertFalse(SDK.getInstance().isLogin());
        assertEquals("SDK 初始化完成，appId=100", activity.resultView.getText().toString());
    }
}
