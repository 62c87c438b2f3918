package com.garnorio.ccpay.widget;

/**
 * 选择手持证件照。
 */
class HandHeldPhotoClickListener extends IdPhotoClickListener {

    HandHeldPhotoClickListener(UserAuthOverSeasContentLayout layout) {
        super(layout, false);
    }
}
