package com.garnorio.ccpay.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 头像图片文件
 */
public class AvatarFileUtils {

    /**
     * 应用缓存目录下的头像文件，不存在时创建空文件，拍照结果写入其中
     */
    public static File getAvatarFile(Context context, String name) {
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                name + ".jpg");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
