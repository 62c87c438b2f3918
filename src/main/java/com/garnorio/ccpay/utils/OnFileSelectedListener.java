package com.garnorio.ccpay.utils;

import java.io.File;

/**
 * 选择了本地文件（图片）的回调
 */
public interface OnFileSelectedListener {

    void onFileSelected(File file);
}
