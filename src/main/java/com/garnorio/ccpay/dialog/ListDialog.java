/*
 * Shows a list of strings, reports the tapped one to an ItemSelectListener, then closes. initViews
 * sets a ListAdapter over the items and attaches ListItemClickListener, which reads the
 * package-visible listener field.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.garnorio.pay.sdk.lion.R;

import java.util.List;

public class ListDialog extends BaseDialog {
    private List items;
    /**
     * May be null, in which case a tap only closes the dialog.
     */
    ItemSelectListener listener;

    public ListDialog(Context context, List items, ItemSelectListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_list;
    }

    @Override
    protected void initViews(View view) {
        ListView list = (ListView) view.findViewById(R.id.lion_dlg_list_lv);
        list.setAdapter(new ListAdapter(getContext(), items));
        list.setOnItemClickListener(new ListItemClickListener(this));
    }
}
