/*
 * Sorts the shared history newest first after saveLoginRecord inserts a record; compare casts both
 * objects to LoginRecord and returns the sign of the timestamp difference.
 */
package com.garnorio.ccpay.utils;

import com.garnorio.ccpay.bean.LoginRecord;

import java.util.Comparator;

class SaveLoginComparator implements Comparator{
    SaveLoginComparator(UserInfoFactory userInfoFactory) {
        this.factory = userInfoFactory;
    }
    public int compareByTimestampDesc(LoginRecord loginRecord1b, LoginRecord loginRecord2b) {
        // Equal timestamps give 0, so such records keep their relative order in Collections.sort.
        long timeresult = loginRecord2b.getTimestamp() - loginRecord1b.getTimestamp();
        return Long.signum(timeresult);
    }
    public int compare(Object obj1, Object obj2) {
        return this.compareByTimestampDesc((LoginRecord)obj1, (LoginRecord)obj2);
    }
    final UserInfoFactory factory;
}
