package com.garnorio.ccpay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：convertView为空时{@link #createView}，然后{@link #bindView}
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context mContext;

    protected List items;

    /** 子类标记正在加载 */
    protected boolean loading;

    public BaseListAdapter(Context context, List items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(mContext, position, convertView);
        }
        bindView(mContext, position, convertView);
        return convertView;
    }

    public abstract View createView(Context context, int position, View convertView);

    public abstract void bindView(Context context, int position, View view);

    public Context getContext() {
        return mContext;
    }

    public boolean isFinishing() {
        return mContext == null || (mContext instanceof Activity && ((Activity) mContext).isFinishing());
    }

    /**
     * 是否开启了加载更多（子类另有含义时覆盖）
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * 列表释放时调用，之后不再持有数据和Context
     */
    public void recycle() {
        items = null;
        mContext = null;
    }
}
