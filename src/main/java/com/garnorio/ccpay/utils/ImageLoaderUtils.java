package com.garnorio.ccpay.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载（universal-image-loader）
 */
public class ImageLoaderUtils {

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        displayImage(url, imageView, options, null);
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options,
                                    ImageLoadingListener listener) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(imageView.getContext().getApplicationContext()));
        }
        loader.displayImage(url, imageView, options, listener);
    }

    private static DisplayImageOptions.Builder builder() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }

    public static DisplayImageOptions getDisplayOptions() {
        return builder().build();
    }

    /**
     * 加载中、失败和空地址时显示默认图
     */
    public static DisplayImageOptions getDisplayOptions(int defaultRes) {
        return builder().showImageOnLoading(defaultRes).showImageOnFail(defaultRes)
                .showImageForEmptyUri(defaultRes).build();
    }

    public static DisplayImageOptions getDefaultOptions() {
        return getDisplayOptions();
    }

    public static DisplayImageOptions getDefaultDisplayOptions() {
        return getDisplayOptions();
    }

    public static DisplayImageOptions getIconOptions() {
        return getDisplayOptions();
    }

    public static DisplayImageOptions getRoundOptions(int radiusPx) {
        return createRoundedOptions(radiusPx);
    }

    public static DisplayImageOptions createRoundedOptions(int radiusPx) {
        return builder().displayer(new RoundedBitmapDisplayer(radiusPx)).build();
    }
}
