package com.garnorio.ccpay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the session state holds for the jobs that read it. */
@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {

    @Before
    public void init() {
        SDK.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logoutClearsTheLoginState() throws Exception {
        SDK sdk = SDK.getInstance();
        sdk.onLoginSuccess(new SdkUser(new JSONObject("{\"primaryUid\":\"7\",\"primaryUserName\":\"cc7\"}")));
        sdk.updatePhone("13800000000");
        assertTrue(sdk.isLogin());
        assertEquals("7", sdk.getUserId());
        sdk.logout();
        assertFalse(sdk.isLogin());
        assertEquals("", sdk.getUserId());
        assertNull(sdk.getPhone());
    }
}
