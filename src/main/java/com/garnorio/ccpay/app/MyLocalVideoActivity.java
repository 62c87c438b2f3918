package com.garnorio.ccpay.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Toast;

import com.garnorio.ccpay.adapter.LocalVideoAdapter;
import com.garnorio.ccpay.adapter.RewardActionListener;
import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.RewardBean;
import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccpay.utils.record.RecordPathHelper;
import com.garnorio.pay.sdk.lion.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 录屏保存的本地视频：播放、分享、删除
 */
public class MyLocalVideoActivity extends BaseTitleFragmentActivity implements RewardActionListener {

    private final List<RewardBean> videos = new ArrayList<>();
    private LocalVideoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_listview;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_text_video_list);
        adapter = new LocalVideoAdapter(this, videos, this, new VideoDownloader(this));
        ((ListView) findViewById(R.id.lion_layout_listview)).setAdapter(adapter);
    }

    @Override
    protected void loadData(Context context) {
        videos.clear();
        File[] files = new File(RecordPathHelper.getVideoDir()).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(".mp4")) {
                RewardBean bean = new RewardBean();
                bean.title = files[i].getName();
                bean.createTime = files[i].lastModified();
                bean.imagePath = bean.title + ".jpg";
                videos.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
        if (videos.isEmpty()) {
            Toast.makeText(this, R.string.lion_text_video_no_data, Toast.LENGTH_SHORT).show();
        }
    }

    private Uri videoUri(RewardBean item) {
        return PermissionHelper.getFileUri(this, new File(RecordPathHelper.getVideoDir(), item.title));
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onInfo(RewardBean item) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/mp4");
        share.putExtra(Intent.EXTRA_STREAM, videoUri(item));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, item.title));
    }

    @Override
    public void onGet(RewardBean item) {
        Intent play = new Intent(Intent.ACTION_VIEW);
        play.setDataAndType(videoUri(item), "video/mp4");
        play.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(play, item.title));
    }

    @Override
    public void onUse(RewardBean item) {
        new File(RecordPathHelper.getVideoDir(), item.title).delete();
        new File(getCacheDir(), item.imagePath).delete();
        loadData(this);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        adapter = null;
    }
}
