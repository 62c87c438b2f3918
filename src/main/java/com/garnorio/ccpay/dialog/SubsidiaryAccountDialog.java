/*
 * Lets a signed-in user pick a subaccount, add a new one, switch account or close. Choosing a row
 * posts an account-check request, and the item reaches the ChoiceListener only on success. Adding
 * asks for a name, posts the add request, and appends the returned item. Small listener classes in
 * this package call the package-private methods here, so those methods are the dialog's event
 * paths. Until initViews creates the adapter, added items are stored but nothing is redrawn.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.SubsidiaryAdapter;
import com.garnorio.ccpay.bean.AccountItem;
import com.garnorio.ccpay.listener2.ChoiceListener;
import com.garnorio.ccpay.network.protocols.AccountCheckProtocol;
import com.garnorio.ccpay.network.protocols.AddSubAccountProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.view.CircleShaderImageView;
import com.garnorio.ccsdk.SdkUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择子账号
 */
public class SubsidiaryAccountDialog extends BaseDialog {

    private SdkUser user;
    /**
     * Package-private so the helper listeners can reach it; may be null, and every use here and in
     * the listeners checks for that.
     */
    ChoiceListener listener;

    private ListView listView;
    private SubsidiaryAdapter adapter;
    //分账号基础信息List
    private List subsidiaries;
    //弹框关闭时是否回调 onCancel 的标识
    boolean cancelable;

    /**
     * The list is copied into a new ArrayList, so appends made here never change the caller's
     * list; a null or empty list leaves the copy empty.
     */
    public SubsidiaryAccountDialog(Context context, SdkUser user, boolean cancelable, List list, ChoiceListener listener) {
        super(context);
        this.user = user;
        this.listener = listener;
        subsidiaries = new ArrayList();
        this.cancelable = cancelable;
        if (list != null && !list.isEmpty()) {
            subsidiaries.addAll(list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_choice_subsidiary;
    }

    @Override
    protected void initViews(View view) {
        // Outside taps cannot close the dialog, so they cannot bypass the close and switch-account
        // handlers.
        setCanceledOnTouchOutside(false);

        listView = (ListView) view.findViewById(R.id.lion_dlg_choice_subsidiary_list);

        // The adapter is built only here, after listView is found; SubsidiaryChoiceListener routes
        // row choices back into switchToSubsidiary.
        setupAdapter();

        // 用户头像
        CircleShaderImageView icon = (CircleShaderImageView) view
                .findViewById(R.id.lion_dlg_choice_subsidiary_user_avatar);
        // user is dereferenced here and for the name below, so the constructor's user must not be
        // null.
        ImageLoaderUtils.displayImage(user.avatar, icon,
                ImageLoaderUtils.getDisplayOptions(
                        R.drawable.lion_user_avatar));
        icon.setBgWidth(DisplayUtils.dip2px(mContext, 1));
        icon.setBgColor(mContext.getResources().getColor(R.color.lion_common_white));
        icon.setBorderWidth(DisplayUtils.dip2px(mContext, 1));
        icon.setBorderColor(mContext.getResources().getColor(R.color.lion_common_white));

        // 用户名
        TextView name = (TextView) view
                .findViewById(R.id.lion_dlg_choice_subsidiary_user_name);
        name.setText(user.primaryUserName);

        // 切换账号
        view.findViewById(R.id.lion_dlg_choice_subsidiary_switch_account)
                .setOnClickListener(new SwitchAccountClickListener(this));

        // 关闭按钮
        view.findViewById(R.id.lion_dlg_choice_subsidiary_close)
                .setOnClickListener(new CancelClickListener2(this));

        // 显示子账号说明按钮
        view.findViewById(R.id.lion_dlg_choice_subsidiary_question)
                .setOnClickListener(new QuestionClickListener(this));

        // 添加子账号按钮
        view.findViewById(R.id.lion_dlg_choice_subsidiary_add)
                .setOnClickListener(new AddClickListener(this));
    }

    /**
     * When not cancelable, DialogManager switches account instead of reporting a cancel; otherwise
     * the listener's onCancel runs. The dialog is dismissed in both cases.
     */
    final void handleCancel() {
        if (!cancelable) {
            DialogManager.getInstance()
                    .switchAccount(mContext);
        } else {
            if (listener != null) {
                listener.onCancel();
            }
        }
        dismiss();
    }

    final void showQuestion() {
        // 显示子账号说明对话框
        SubsidiaryExplainDialog dlg = new SubsidiaryExplainDialog(
                mContext);
        dlg.show();
    }

    /**
     * The suggested index is the current count plus one: with 3 items it is 4, and with 10 items
     * it is 11, which exceeds the cap of 10, so a toast is shown and no name dialog opens.
     */
    final void addSubsidiary() {
        int nextIndex;
        if (subsidiaries == null) {
            nextIndex = 1;
        } else {
            nextIndex = subsidiaries.size() + 1;
        }
        if (nextIndex > 10) {
            ToastUtils.showShortToast(mContext,
                    mContext.getString(
                            R.string.lion_toast_subsidiary_max_limit_notice,
                            10));
            return;
        }
        // The format resource takes the index to build the suggested name for AddSubsidiaryDialog;
        // the name the user submits comes back through SubsidiaryNameListener.
        String name = mContext.getString(
                R.string.lion_text_subsidiary_name_format,
                nextIndex);
        AddSubsidiaryDialog dlg = new AddSubsidiaryDialog(
                mContext, name, new SubsidiaryNameListener(this));
        dlg.show();
    }

    /**
     * AddSubsidiaryCallback receives the outcome of this request and calls addSubsidiaryToList on
     * success.
     */
    final void requestAddSubsidiary(String name) {
        AddSubAccountProtocol task = new AddSubAccountProtocol(
                mContext, name, new AddSubsidiaryCallback(this));
        task.postRequest();
    }

    /**
     * A null item is ignored; otherwise it is appended at the end, and the adapter, once created,
     * is told to redraw.
     */
    final void addSubsidiaryToList(AccountItem item) {
        if (item == null) {
            return;
        }

        subsidiaries.add(item);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupAdapter() {
        adapter = new SubsidiaryAdapter(mContext,
                subsidiaries, new SubsidiaryChoiceListener(this));
        listView.setAdapter(adapter);
    }

    /**
     * A choice is not reported at once: an account check for item.id is posted, and
     * SubsidiaryChoiceCallback calls onChoice only on success. A null item is ignored.
     */
    final void switchToSubsidiary(AccountItem item) {
        if (item == null) {
            return;
        }
        AccountCheckProtocol task = new AccountCheckProtocol(
                mContext, item.id, new SubsidiaryChoiceCallback(this, item));
        task.postRequest();
    }
}
