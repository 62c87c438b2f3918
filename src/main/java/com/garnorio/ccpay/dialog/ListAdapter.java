/*
 * Adapts a list of strings to single-TextView rows for ListDialog. Each row is built in code with
 * 16dp text and 10dp padding, and recycled rows are reused.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

class ListAdapter extends BaseAdapter {
    /**
     * A private copy, so later changes to the caller's list do not reach the adapter; every
     * element must be a String.
     */
    private ArrayList items;
    private Context mContext;
    private int paddingHorizontal;
    private int paddingVertical;

    /**
     * 根据位置，获取数据
     */
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public ListAdapter(Context mContext, List items) {
        this.mContext = mContext;
        this.items = new ArrayList();
        // A null items list throws here.
        this.items.addAll(items);
        // Converted from 10dp to pixels once here, not on every getView.
        paddingHorizontal = DisplayUtils.dip2px(this.mContext, 10f);
        paddingVertical = DisplayUtils.dip2px(this.mContext, 10f);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getItemAt(int pos) {
        // A non-String element throws ClassCastException here, when its row is drawn or selected.
        return (String) items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        TextView textView;
        // Styling is set only when a row is created; a recycled row already carries it and only
        // needs new text.
        if (convertView == null) {
            textView = new TextView(mContext);
            convertView = textView;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            textView.setTextColor(mContext.getResources().getColor(R.color.lion_common_black));
            textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        } else
            textView = (TextView) convertView;
        textView.setText(getItemAt(pos));
        return convertView;
    }
}
