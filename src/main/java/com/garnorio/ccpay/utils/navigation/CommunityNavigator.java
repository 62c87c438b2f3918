/*
 * Launches community screens: section detail, post detail, floor reply detail, post search, normal
 * reply, local photo picker and camera capture. Each method copies its arguments into Intent
 * extras under fixed snake_case keys that the target activity reads. Only the camera launch
 * expects a result; it uses a request code the caller supplies and must match in its own
 * onActivityResult. All other launches go through the inherited startActivity helper.
 */
package com.garnorio.ccpay.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.community.CommunityChoiceCameraPhotoActivity;
import com.garnorio.ccpay.app.community.CommunityChoicePhotoActivity;
import com.garnorio.ccpay.app.community.CommunityPlateDetailActivity;
import com.garnorio.ccpay.app.community.CommunityPostNormalActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectFloorDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectSearchActivity;

/**
 * 社区页面的导航
 */
public class CommunityNavigator extends BaseNavigator {

    /**
     * 启动板块详情
     *
     * @param context
     * @param title
     * @param sectionId
     */
    public static void startPlateDetail(Context context, String title, String sectionId) {
        Intent intent = new Intent(context, CommunityPlateDetailActivity.class);
        intent.putExtra("title", title);
        // Title and section id travel under "title" and "section_id"; the search and reply
        // launches below reuse the "section_id" key.
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }

    /**
     * 启动帖子详情
     *
     * @param context
     * @param title
     * @param id
     */
    public static void startSubjectDetail(Context context, String title, String id) {
        Intent intent = new Intent(context, CommunitySubjectDetailActivity.class);
        // id is stored as "subject_id" and title as "subject_title", keys that differ from the
        // "title" used by the section detail page.
        intent.putExtra("subject_id", id);
        intent.putExtra("subject_title", title);
        startActivity(context, intent);
    }

    /**
     * 跳转到本地图片选择界面
     *
     * @param context
     * @param num
     */
    public static void startChoicePhoto(Context context, int num) {
        Intent intent = new Intent(context, CommunityChoicePhotoActivity.class);
        // The int num is passed unchanged under "num" for the picker to read.
        intent.putExtra("num", num);
        startActivity(context, intent);
    }

    /**
     * 启动相机
     *
     * @param activity
     * @param cameraimagPath
     * @param requestCode
     */
    public static void startCameraPhoto(Activity activity, String cameraimagPath, int requestCode) {
        Intent intent = new Intent(activity, CommunityChoiceCameraPhotoActivity.class);
        // The target file path is passed under "file_name", and the result returns to this
        // activity tagged with requestCode.
        intent.putExtra("file_name", cameraimagPath);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动楼层回复详情
     *
     * @param context
     * @param title
     * @param commentId
     * @param userId
     * @param userName
     * @param selfModify
     */
    public static void startSubjectFloorDetail(Context context, String title, String commentId, String userId, String userName, boolean selfModify) {
        Intent intent = new Intent(context, CommunitySubjectFloorDetailActivity.class);
        intent.putExtra("comment_id", commentId);
        // selfModify is sent as the boolean "is_self"; the other four values are strings keyed
        // comment_id, user_id, user_name and title.
        intent.putExtra("is_self", selfModify);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        intent.putExtra("title", title);
        startActivity(context, intent);
    }

    /**
     * 启动帖子搜索界面
     *
     * @param context
     * @param sectionId
     */
    public static void startSubjectSearch(Context context, String sectionId) {
        Intent intent = new Intent(context, CommunitySubjectSearchActivity.class);
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }

    /**
     * 启动普通回复界面
     *
     * @param context
     * @param sectionId
     */
    public static void startPostNormal(Context context, String sectionId) {
        Intent intent = new Intent(context, CommunityPostNormalActivity.class);
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }
}
