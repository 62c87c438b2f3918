/*
 * Shows an image verification code loaded from a URL made of a base address, a phone number or
 * user id, and this device's number, and collects the typed code. Tapping the image reloads it
 * with a new URL. The submit listener reads the package-private fields for the code input, the
 * identifier, the mode and the callback.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.DeviceUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;

public class VerifyCodeDialog extends BaseDialog {

    public VerifyCodeDialog(Context context, String phone, String url) {
        // Defaults to phone mode, so the identifier is sent as the phone parameter.
        this(context, phone, url, false);
    }

    public VerifyCodeDialog(Context context, String phone, String baseUrl, boolean useUserId) {
        super(context);
        this.mPhone = phone;
        this.baseUrl = baseUrl;
        this.useUserId = useUserId;
    }

    /**
     * Example: base B, identifier X and time T in phone mode give B/?v=T&phone=X&deviceNo=
     * followed by the device number. The millisecond timestamp makes each URL differ, so each load
     * asks for a new image.
     */
    private String buildImageUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append("/?v=");
        sb.append(System.currentTimeMillis());
        if (useUserId) {
            sb.append("&userId=");
        } else {
            sb.append("&phone=");
        }
        sb.append(mPhone);
        sb.append("&deviceNo=");
        sb.append(DeviceUtils.getInstance(mContext).getDeviceNo());
        return sb.toString();
    }

    @Override
    public void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        codeInput = (EditText) view.findViewById(R.id.dlg_input_verify_code);
        imageView = (ImageView) view.findViewById(R.id.dlg_get_verify_img);
        ImageLoaderUtils.displayImage(buildImageUrl(), imageView, ImageLoaderUtils.getDefaultOptions());
        imageView.setOnClickListener(new RefreshImageListener(this));
        sureButton = (TextView) view.findViewById(R.id.dlg_sure);
        sureButton.setText(R.string.lion_dlg_commit);
        sureButton.setOnClickListener(new VerifySubmitListener(this));
        view.findViewById(R.id.dlg_close).setOnClickListener(new VerifyCloseListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_verify;
    }

    public void refreshImage() {
        // Skips the reload when initViews has not yet set the image view.
        if (imageView != null) {
            ImageLoaderUtils.displayImage(buildImageUrl(), imageView, ImageLoaderUtils.getDefaultOptions());
        }
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    /**
     * True sends the identifier as userId and makes a non-empty submit dismiss the dialog.
     */
    boolean useUserId;

    EditText codeInput;

    String mPhone;

    VerifyCallback callback;

    private String baseUrl;

    private TextView sureButton;

    private ImageView imageView;
}
