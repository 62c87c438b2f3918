package com.garnorio.ccpay.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.garnorio.ccpay.bean.RewardBean;
import com.garnorio.ccpay.utils.record.RecordPathHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * 为本地视频生成缺少的封面缓存（缓存目录下的 imagePath），生成后显示到该行的图标
 */
public class VideoDownloader {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 正在生成的封面，避免同一文件重复提交
     */
    private final Set<String> pending = new HashSet<>();

    public VideoDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void download(RewardBean item) {
        if (!pending.add(item.imagePath)) {
            return;
        }
        new Thread(new CoverTask(this, item)).start();
    }

    /**
     * 在后台线程生成封面文件，成功返回 true
     */
    boolean createCover(RewardBean item) {
        File video = new File(RecordPathHelper.getVideoDir(), item.title);
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), item.imagePath))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 主线程：该行仍显示这个视频时换上封面
     */
    void onCoverDone(RewardBean item, boolean created) {
        pending.remove(item.imagePath);
        if (created && item.iconView != null && Integer.valueOf(item.position).equals(item.iconView.getTag())) {
            item.iconView.setImageURI(Uri.fromFile(new File(context.getCacheDir(), item.imagePath)));
        }
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
