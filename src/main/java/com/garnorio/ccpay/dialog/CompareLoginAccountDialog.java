/*
 * Shows two login records side by side, each with an avatar, a name shortened by
 * StringUtils.ellipsize to 6, and a login type, above a notice that names the service contact from
 * ServiceConfig. getLayoutId and initViews override BaseDialog hooks that supply the layout and
 * bind its views. The acknowledge button only dismisses, and every dismissal is relayed through
 * CompareDismissListener to the listener given to the constructor.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.LoginRecord;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.StringUtils;

/**
 * 提示用户本次登录的账号与上次登录的账号不一致
 */
public class CompareLoginAccountDialog extends BaseDialog {

    /**
     * Must hold at least two non-null records: initViews reads indices 0 and 1, so a shorter array
     * throws ArrayIndexOutOfBoundsException and a null element throws NullPointerException.
     */
    private LoginRecord[] accounts;

    /**
     * Package-private so CompareDismissListener can read it; when null, a dismissal is only
     * logged.
     */
    DialogInterface.OnDismissListener dismissListener;

    public CompareLoginAccountDialog(Context context, LoginRecord[] accounts, DialogInterface.OnDismissListener dismissListener) {
        super(context);
        this.accounts = accounts;
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_compare_login_account_with_last;
    }

    @Override
    protected void initViews(View view) {
        ImageView icon1 = (ImageView) view.findViewById(R.id.dlg_compare_login_account_icon_1);
        ImageView icon2 = (ImageView) view.findViewById(R.id.dlg_compare_login_account_icon_2);
        TextView name1 = (TextView) view.findViewById(R.id.dlg_compare_login_account_user_name_1);
        TextView name2 = (TextView) view.findViewById(R.id.dlg_compare_login_account_user_name_2);
        TextView type1 = (TextView) view.findViewById(R.id.dlg_compare_login_account_login_type_1);
        TextView type2 = (TextView) view.findViewById(R.id.dlg_compare_login_account_login_type_2);

        ImageLoaderUtils.displayImage(accounts[0].getAvatar(), icon1, ImageLoaderUtils.getDisplayOptions(R.drawable.lion_user_avatar));
        if (!TextUtils.isEmpty(accounts[0].getUserName())) {
            name1.setText(StringUtils.ellipsize(accounts[0].getUserName(), 6));
        } else {
            name1.setText(StringUtils.ellipsize(accounts[0].getUserName(), 6));
        }
        // The login type is shown as the raw String.valueOf text of the value from getLoginType.
        type1.setText(String.valueOf(accounts[0].getLoginType()));

        ImageLoaderUtils.displayImage(accounts[1].getAvatar(), icon2, ImageLoaderUtils.getDisplayOptions(R.drawable.lion_user_avatar));
        if (!TextUtils.isEmpty(accounts[1].getUserName())) {
            name2.setText(StringUtils.ellipsize(accounts[1].getUserName(), 6));
        } else {
            name2.setText(StringUtils.ellipsize(accounts[1].getUserName(), 6));
        }
        type2.setText(String.valueOf(accounts[1].getLoginType()));

        TextView noticeLabel = (TextView) view.findViewById(R.id.dlg_compare_login_account_notice);
        // The notice string resource takes one format argument, filled here with the service
        // contact for this context.
        noticeLabel.setText(getContext().getString(R.string.lion_dlg_compare_login_account_with_last_notice, ServiceConfig.getServiceContact(getContext())));

        //我知道了
        view.findViewById(R.id.dlg_compare_login_account_i_known).setOnClickListener(new KnownClickListener(this));

        // A Dialog keeps a single dismiss listener, so this replaces any set earlier; the caller's
        // listener is reached only through CompareDismissListener, which logs first.
        setOnDismissListener(new CompareDismissListener(this));
    }

}
