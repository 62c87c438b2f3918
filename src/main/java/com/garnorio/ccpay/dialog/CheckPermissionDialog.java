/*
 * Permission prompt with an optional message and two status rows: a storage row and a device row
 * that depends on READ_PHONE_STATE. The storage row is shown only when setShowStorage(true) was
 * called before creation. The device row is shown only when CCPayCollectionControl allows IMEI and
 * IMSI collection. Each row's icon and background reflect whether its permissions are granted, and
 * refreshPermissionStatus redraws them. The apply and close buttons forward clicks to constructor
 * listeners through helper classes.
 */
package com.garnorio.ccpay.dialog;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.config.CCPayCollectionControl;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.PermissionHelper;

/**
 * 权限申请提示弹框
 *
 */
public class CheckPermissionDialog extends BaseDialog {

    private String message;
    /**
     * Package-private so CheckPermissionApplyListener and CheckPermissionCancelListener can read
     * these fields at click time; either may be null.
     */
    View.OnClickListener applyListener;
    View.OnClickListener cancelListener;
    private boolean checked = false;
    private boolean showStorage = false;

    /**
     * Read only in initViews, so it must be called before the dialog is first shown to affect
     * whether the storage row appears.
     */
    public void setShowStorage(boolean showStorage) {
        this.showStorage = showStorage;
    }

    public CheckPermissionDialog(Context context, String message, View.OnClickListener applyListener, View.OnClickListener cancelListener) {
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
    private TextView deviceLabel;
    private ViewGroup deviceLayout;
    private ViewGroup storageLayout;
    private TextView storageLabel;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_check_permission;
    }

    @Override
    protected void initViews(View v) {
        deviceLabel = (TextView) v.findViewById(R.id.lion_dlg_check_permission_device);
        deviceStatus = (ImageView) v.findViewById(R.id.lion_dlg_check_permission_device_status);
        storageLabel = (TextView) v.findViewById(R.id.lion_dlg_check_permission_storage);
        storageStatus = (ImageView) v.findViewById(R.id.lion_dlg_check_permission_storage_status);
        applyButton = (TextView) v.findViewById(R.id.lion_dlg_sure);
        closeButton = (TextView) v.findViewById(R.id.lion_dlg_close);
        gapView = v.findViewById(R.id.lion_dlg_gap);
        contentView = (TextView) v.findViewById(R.id.lion_dlg_content);
        deviceLayout = (ViewGroup) v.findViewById(R.id.lion_dlg_check_permission_device_layout);
        storageLayout = (ViewGroup) v.findViewById(R.id.lion_dlg_check_permission_storage_layout);

        // A hidden row is still refreshed below, so its icon and background stay current even
        // while it is not visible.
        if (showStorage) {
            storageLayout.setVisibility(View.VISIBLE);
        } else {
            storageLayout.setVisibility(View.GONE);
        }

        // Visibility of the device row is decided once, at creation, from the collection switch.
        if (CCPayCollectionControl.collectionImeiAndImsiEnable()) {
            deviceLayout.setVisibility(View.VISIBLE);
        } else {
            deviceLayout.setVisibility(View.GONE);
        }

        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        }

        // Runs after all views are found, because the refresh writes directly into the status
        // fields.
        refreshPermissionStatus();

        closeButton.setVisibility(View.VISIBLE);
        gapView.setVisibility(View.VISIBLE);
        applyButton.setText(R.string.lion_dlg_check_permission_apply);

        applyButton.setOnClickListener(new CheckPermissionApplyListener(this));
        closeButton.setOnClickListener(new CheckPermissionCancelListener(this));
    }

    /**
     * Precondition: the dialog must have been created, because the status views are assigned in
     * initViews. Storage passes only when both external storage permissions are granted; the
     * device row depends only on READ_PHONE_STATE.
     */
    public void refreshPermissionStatus() {
        if (PermissionHelper.hasPermissions(getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            storageStatus.setImageResource(R.drawable.lion_ic_tick_red);
            storageLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_pass_bg);
        } else {
            storageStatus.setImageResource(R.drawable.lion_ic_question_mark_blue);
            storageLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_not_pass_bg);
        }

        if (PermissionHelper.hasPermissions(getContext(), new String[]{Manifest.permission.READ_PHONE_STATE})) {
            deviceStatus.setImageResource(R.drawable.lion_ic_tick_red);
            deviceLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_pass_bg);
        } else {
            deviceStatus.setImageResource(R.drawable.lion_ic_question_mark_blue);
            deviceLayout.setBackgroundResource(R.drawable.lion_shape_check_permission_status_not_pass_bg);
        }
    }

    /**
     * Only a showing dialog reaches BaseDialog.dismiss, so repeated or early calls skip the
     * keyboard hiding and handler clearing there.
     */
    @Override
    public void dismiss() {
        if (this.isShowing()) {
            super.dismiss();
        }
    }
}
