package com.garnorio.ccpay.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ListView;
import android.widget.Toast;

import com.garnorio.ccpay.adapter.ScreenShotActionListener;
import com.garnorio.ccpay.adapter.ScreenShotAdapter;
import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.RewardBean;
import com.garnorio.ccpay.utils.PermissionHelper;
import com.garnorio.ccpay.utils.navigation.UserCenterNavigator;
import com.garnorio.ccpay.utils.record.RecordPathHelper;
import com.garnorio.pay.sdk.lion.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮球截下的截图：查看、分享、删除
 */
public class MyScreenshotActivity extends BaseTitleFragmentActivity implements ScreenShotActionListener {

    private final List<RewardBean> shots = new ArrayList<>();
    private ScreenShotAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_listview;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_text_screen_shot);
        adapter = new ScreenShotAdapter(this, shots, this);
        ((ListView) findViewById(R.id.lion_layout_listview)).setAdapter(adapter);
    }

    @Override
    protected void loadData(Context context) {
        shots.clear();
        File[] files = new File(RecordPathHelper.getScreenshotDir()).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(".png")) {
                RewardBean bean = new RewardBean();
                bean.title = files[i].getName();
                bean.createTime = files[i].lastModified();
                bean.imagePath = Uri.fromFile(files[i]).toString();
                shots.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
        if (shots.isEmpty()) {
            Toast.makeText(this, R.string.lion_text_screen_shot_no_data, Toast.LENGTH_SHORT).show();
        }
    }

    private File fileOf(RewardBean item) {
        return new File(RecordPathHelper.getScreenshotDir(), item.title);
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * 按截图的横竖打开整张截图
     */
    @Override
    public void onPreview(RewardBean item) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileOf(item).getAbsolutePath(), size);
        UserCenterNavigator.startScreenshotDetail(this, item.imagePath, size.outWidth > size.outHeight
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDelete(RewardBean item) {
        fileOf(item).delete();
        loadData(this);
    }

    @Override
    public void onShare(RewardBean item) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, PermissionHelper.getFileUri(this, fileOf(item)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, item.title));
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        adapter = null;
    }
}
