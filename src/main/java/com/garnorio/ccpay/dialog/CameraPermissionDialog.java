/*
 * Permission prompt that shows an optional message plus two rows: a storage row and a camera row.
 * Each row shows a pass or a not-pass icon and background. The apply and close buttons forward
 * clicks to listeners given in the constructor, through small helper classes that read them at
 * click time. refreshPermissionStatus redraws both rows and can be called again after permissions
 * change.
 */
package com.garnorio.ccpay.dialog;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.PermissionHelper;

/**
 * 照片选择，权限提示
 *
 */
public class CameraPermissionDialog extends BaseDialog {

    private String message;
    /**
     * Package-private so CameraPermissionApplyListener and CameraPermissionCancelListener can read
     * these fields; either may be null, which turns the matching button into a no-op.
     */
    View.OnClickListener applyListener;
    View.OnClickListener cancelListener;
    private boolean checked = false;

    public CameraPermissionDialog(Context context, String message, View.OnClickListener applyListener, View.OnClickListener cancelListener) {
        super(context);
        this.message = message;
        this.applyListener = applyListener;
        this.cancelListener = cancelListener;
    }

    private TextView closeButton;
    private TextView applyButton;
    private TextView contentView;
    private ImageView deviceStatus;
    private ImageView storageStatus;
    private View gapView;
    private ViewGroup deviceLayout;
    private ViewGroup storageLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_choice_photo_camera_permission;
    }

    @Override
    protected void initViews(View v) {
        deviceStatus = (ImageView) v.findViewById(R.id.lion_dlg_check_permission_device_status);
        storageStatus = (ImageView) v.findViewById(R.id.lion_dlg_check_permission_storage_status);
        applyButton = (TextView) v.findViewById(R.id.lion_dlg_sure);
        closeButton = (TextView) v.findViewById(R.id.lion_dlg_close);
        gapView = v.findViewById(R.id.lion_dlg_gap);
        contentView = (TextView) v.findViewById(R.id.lion_dlg_content);
        deviceLayout = (ViewGroup) v.findViewById(R.id.lion_dlg_check_permission_device_layout);
        storageLayout = (ViewGroup) v.findViewById(R.id.lion_dlg_check_permission_storage_layout);
        // A null or empty message leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        }
        // Runs after every status view has been found, because the refresh writes straight into
        // those fields.
        refreshPermissionStatus();

        closeButton.setVisibility(View.VISIBLE);
        gapView.setVisibility(View.VISIBLE);
        applyButton.setText(R.string.lion_dlg_check_permission_apply);

        applyButton.setOnClickListener(new CameraPermissionApplyListener(this));
        closeButton.setOnClickListener(new CameraPermissionCancelListener(this));
    }

    /**
     * Precondition: the status fields are assigned in initViews, so the dialog must have been
     * created before this is called. The storage row passes only when both read and write external
     * storage are granted, while the camera row depends only on the camera permission.
     */
    public void refreshPermissionStatus() {
        if (PermissionHelper.hasPermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storageStatus.setImageResource(R.drawable.lion_ic_tick_red);
            storageLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_pass_bg);
        } else {
            storageStatus.setImageResource(R.drawable.lion_ic_question_mark_blue);
            storageLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_not_pass_bg);
        }

        if (PermissionHelper.hasPermissions(getContext(), new String[]{Manifest.permission.CAMERA})) {
            deviceStatus.setImageResource(R.drawable.lion_ic_tick_red);
            deviceLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_pass_bg);
        } else {
            deviceStatus.setImageResource(R.drawable.lion_ic_question_mark_blue);
            deviceLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_not_pass_bg);
        }
    }

    /**
     * Only a showing dialog reaches BaseDialog.dismiss, so a repeated dismiss or a dismiss before
     * the first show skips its keyboard hiding and handler clearing.
     */
    @Override
    public void dismiss() {
        if (this.isShowing()) {
            super.dismiss();
        }
    }
}
