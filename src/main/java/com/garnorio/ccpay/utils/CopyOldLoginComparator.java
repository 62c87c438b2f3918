/*
 * Orders LoginRecord objects newest first for the sort in copyOldLoginInfo; compare casts both
 * arguments to LoginRecord and delegates to compareByTimestampDesc.
 */
package com.garnorio.ccpay.utils;

import com.garnorio.ccpay.bean.LoginRecord;

import java.util.Comparator;

class CopyOldLoginComparator implements Comparator {
    CopyOldLoginComparator(UserInfoFactory userInfoFactory) {
        this.factory = userInfoFactory;
    }
    public int compareByTimestampDesc(LoginRecord loginRecord1d, LoginRecord loginRecord2d) {
        // The second minus the first: times 300 and 100 give -1, so 300 stays ahead.
        long timeresult = loginRecord2d.getTimestamp() - loginRecord1d.getTimestamp();
        return Long.signum(timeresult);
    }
    public int compare(Object obj1, Object obj2) {
        return this.compareByTimestampDesc((LoginRecord)obj1, (LoginRecord)obj2);
    }
    final UserInfoFactory factory;
}
