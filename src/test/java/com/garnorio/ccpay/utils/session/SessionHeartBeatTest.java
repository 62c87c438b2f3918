package com.garnorio.ccpay.utils.session;

import static org.junit.Assert.assertTrue;

import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.sdk.CCPaySdk;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6 job 5: the heartbeat goes out while logged in. */
@RunWith(RobolectricTestRunner.class)
public class SessionHeartBeatTest {

    private final PrintStream out = System.out;
    private UserSession session;

    @After
    public void stop() {
        System.setOut(out);
        CCPaySdk.getInstance().logout();
        session.stop();
    }

    @Test
    public void loginSendsTheOnlineHeartBeat() throws Exception {
        // a session an earlier test left open ends first
        CCPaySdk.getInstance().logout();
        // the stand-in logs each request it answers
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        session = new UserSession(seed -> { });
        assertTrue(UserSession.waitFor(() -> log.toString().contains("v3.sdk.heartBeat {\"action\":\"\"")));
    }
}
