package com.garnorio.ccpay.app.community;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.listener2.ProductManager;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.actionbar.menu.ActionbarMenuTextView;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;
import com.garnorio.pay.sdk.lion.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择本地图片（最多 3 张，含已选的），也可拍照；选好后交给回复栏的图片面板
 */
public class CommunityChoicePhotoActivity extends BaseTitleFragmentActivity implements AdapterView.OnItemClickListener {

    private static final int MAX_PHOTOS = 3;
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_STORAGE = 1002;

    private GridView gridView;
    private ChoicePhotoAdapter adapter;
    private final List<PhotoBean> photos = new ArrayList<>();
    final List<PhotoBean> checked = new ArrayList<>();
    private String cameraPath;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_choice_photo;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_dlg_photo_album);
        gridView = (GridView) findViewById(R.id.lion_activity_choice_photo);
        adapter = new ChoicePhotoAdapter(this, photos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void addActionbarMenus() {
        super.addActionbarMenus();
        ActionbarMenuTextView menu = (ActionbarMenuTextView) LayoutUtils.inflate(mContext, R.layout.lion_layout_actionbar_menu_text);
        menu.setMenuItemId(R.id.lion_dlg_sure);
        menu.setText(R.string.lion_text_community_sure);
        addMenuItem(menu);
    }

    @Override
    public void onMenuAction(int itemId) {
        super.onMenuAction(itemId);
        if (itemId == R.id.lion_dlg_sure) {
            deliver(checked.toArray(new PhotoBean[0]));
        }
    }

    @Override
    protected void loadData(android.content.Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        } else {
            loadPhotos();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPhotos();
            } else {
                Toast.makeText(this, R.string.lion_toast_community_not_open_photo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 从媒体库读取图片，新的在前
     */
    private void loadPhotos() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                PhotoBean bean = new PhotoBean();
                bean.path = cursor.getString(0);
                bean.uri = Uri.fromFile(new File(bean.path)).toString();
                photos.add(bean);
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 第一格是拍照，其余为图片
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            openCamera();
            return;
        }
        PhotoBean bean = photos.get(position - 1);
        if (checked.contains(bean)) {
            checked.remove(bean);
        } else if (checked.size() + getIntent().getIntExtra("num", 0) >= MAX_PHOTOS) {
            Toast.makeText(this, R.string.lion_toast_photo_choose_too_much, Toast.LENGTH_SHORT).show();
        } else {
            checked.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        if (getIntent().getIntExtra("num", 0) >= MAX_PHOTOS) {
            Toast.makeText(this, R.string.lion_toast_photo_choose_too_much, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraPath = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        CommunityNavigator.startCameraPhoto(this, cameraPath, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_path", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPath = savedInstanceState.getString("camera_path");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && new File(cameraPath).exists()) {
            // 拍照生成的文件，移除时会被删除
            PhotoBean bean = new PhotoBean();
            bean.type = 1;
            bean.path = cameraPath;
            bean.uri = Uri.fromFile(new File(cameraPath)).toString();
            deliver(bean);
        }
    }

    private void deliver(PhotoBean... beans) {
        ProductManager.getInstance().notifyProductsLoaded(beans);
        finish();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        if (gridView != null) {
            gridView.setAdapter(null);
            gridView = null;
        }
        adapter = null;
    }
}
