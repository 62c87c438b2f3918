/*
 * Sorts records parsed from the login_record file newest first in loadLoginRecords; compare casts
 * both objects to LoginRecord and returns the sign of the timestamp difference.
 */
package com.garnorio.ccpay.utils;

import com.garnorio.ccpay.bean.LoginRecord;

import java.util.Comparator;

class LoadLoginComparator implements Comparator {
    LoadLoginComparator(UserInfoFactory userInfoFactory){
		this.factory = userInfoFactory;
	}
    public int compareByTimestampDesc(LoginRecord loginRecord1c, LoginRecord loginRecord2c) {
        // Timestamps 500 and 200 give -1, so the 500 record comes first.
        long timeresult = loginRecord2c.getTimestamp() - loginRecord1c.getTimestamp();
        return Long.signum(timeresult);
    }
    public int compare(Object obj1, Object obj2) {
        return this.compareByTimestampDesc((LoginRecord)obj1, (LoginRecord)obj2);
    }
    final UserInfoFactory factory;
}
