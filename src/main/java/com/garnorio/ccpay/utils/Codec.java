package com.garnorio.ccpay.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 本地记录文件（设备信息、登录记录）的编码：UTF-8 文本的 Base64
 */
public class Codec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
