package com.garnorio.ccpay.utils.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garnorio.ccpay.sdk.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A coupon-page visit written through UserPreferences is what the user centre's badge reads. */
@RunWith(RobolectricTestRunner.class)
public class UserPreferencesTest {

    @Test
    public void couponVisitWrittenThroughUserPreferencesIsSeenByTheBadge() {
        SDK.getInstance().init(RuntimeEnvironment.getApplication());
        assertFalse(ZhuanfuPreferences.getInstance().isUserIntoCouponPage());
        UserPreferences.getInstance().setUserIntoCouponPage();
        assertTrue(ZhuanfuPreferences.getInstance().isUserIntoCouponPage());
    }
}
