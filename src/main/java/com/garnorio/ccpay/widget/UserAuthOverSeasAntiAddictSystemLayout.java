/*
 * Anti-addiction form whose constructor sets needFinishActivity to true; the public setter can
 * still change it.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 防沉迷系统布局.
 *
 */

public class UserAuthOverSeasAntiAddictSystemLayout extends UserAuthOverSeasContentLayout {

    public UserAuthOverSeasAntiAddictSystemLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        needFinishActivity = true;
    }
}
