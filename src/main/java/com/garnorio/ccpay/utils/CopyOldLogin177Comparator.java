/*
 * Orders LoginRecord objects newest first for the sort in copyLegacyLoginInfo; compare casts both
 * arguments to LoginRecord and delegates to compareByTimestampDesc.
 */
package com.garnorio.ccpay.utils;

import com.garnorio.ccpay.bean.LoginRecord;

import java.util.Comparator;

class CopyOldLogin177Comparator implements Comparator {
    CopyOldLogin177Comparator(UserInfoFactory userInfoFactory) {
        this.factory = userInfoFactory;
    }
    public int compareByTimestampDesc(LoginRecord loginRecord1, LoginRecord loginRecord2) {
        // For timestamps 100 and 200 the result is +1, so the older record sorts after.
        long timeresult = loginRecord2.getTimestamp() - loginRecord1.getTimestamp();
        return Long.signum(timeresult);
    }
    public int compare(Object obj1, Object obj2) {
        return this.compareByTimestampDesc((LoginRecord)obj1, (LoginRecord)obj2);
    }
    final UserInfoFactory factory;
}
