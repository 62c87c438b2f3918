package com.garnorio.ccpay.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hashes for request signing, device ids and upload keys.
 */
public class FileUtils {

    /** Lower-case hex md5 of the UTF-8 bytes of text. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stable upload key for a local file: md5 of its path, size and date, plus its extension. */
    public static String getFileKey(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot);
        return md5(file.getAbsolutePath() + file.length() + file.lastModified()) + ext;
    }
}
