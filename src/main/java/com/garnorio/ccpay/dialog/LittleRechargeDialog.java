/*
 * Shows a small-recharge notice built from a RechargeNotice: a title, HTML content, service text
 * and an optional ignore checkbox. Its buttons go to listeners that read the package-visible
 * recharge field. Those listeners contact service, copy the service account, toggle ignoring or
 * close the notice.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.RechargeNotice;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.RechargeSettings;

public class LittleRechargeDialog extends BaseDialog {
    RechargeNotice recharge;

    public LittleRechargeDialog(Context context,
            RechargeNotice recharge) {
        super(context);
        this.recharge = recharge;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_little_recharge;
    }

    @Override
    protected void initViews(View view) {
        // The notice is marked as shown as soon as its views are built, before the user acts on
        // it.
        RechargeSettings.getInstance().markShown(true);
        TextView title = (TextView) view.findViewById(R.id.lion_dlg_little_recharge_title);
        title.setText(recharge.title);
        TextView content = (TextView) view.findViewById(R.id.lion_dlg_little_recharge_content);
        // The content is parsed as HTML, so any markup in it is rendered rather than shown as
        // text.
        content.setText(Html.fromHtml(recharge.content));
        View ignore = view.findViewById(R.id.lion_dlg_little_recharge_ignore);
        // When canIgnore is false the checkbox is hidden, though its listener is still attached.
        ignore.setVisibility(recharge.canIgnore ? View.VISIBLE : View.GONE);
        ignore.setOnClickListener(new IgnoreToggleListener(this));
        TextView kfCode = (TextView) view.findViewById(R.id.lion_dlg_little_recharge_kf);
        kfCode.setText(recharge.serviceText);
        view.findViewById(R.id.lion_dlg_little_recharge_contact_service).setOnClickListener(
                new ContactServiceListener(this));
        view.findViewById(R.id.lion_dlg_little_recharge_copy).setOnClickListener(
                new CopyServiceListener(this));
        view.findViewById(R.id.lion_dlg_little_recharge_close).setOnClickListener(
                new LittleRechargeCloseListener(this));
    }
}
