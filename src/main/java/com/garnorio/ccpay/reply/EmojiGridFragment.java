/*
 * Shows one page of emoji in a grid and passes a tapped emoji to a selection listener. setEmojis
 * must be called before initViews, because initViews hands the emojis list to the adapter.
 * EmojiItemClickListener reads the emojis and listener fields directly, indexing the list by click
 * position. releaseViews detaches and recycles the adapter and empties the list.
 */
package com.garnorio.ccpay.reply;

import android.view.View;
import android.widget.GridView;

import com.garnorio.ccpay.adapter.EmojiListAdapter;
import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.fragment.base.HandlerFragment;
import com.garnorio.ccpay.widget.reply.emoji.OnEmojiSelectListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiGridFragment extends HandlerFragment {
    private GridView gridView;

    private EmojiListAdapter adapter;

    /**
     * Package-private so EmojiItemClickListener can index it by click position; null until
     * setEmojis and after releaseViews.
     */
    List<EmojiBean> emojis;

    OnEmojiSelectListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_emoji_gridview;
    }

    @Override
    protected void initViews(View rootView) {
        gridView = (GridView) rootView.findViewById(R.id.lion_fragment_reply_emoji_gridview);

        adapter = new EmojiListAdapter(mContext, emojis);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new EmojiItemClickListener(this));
    }

    public void setEmojis(List<EmojiBean> emojis) {
        // The entries are copied into a new list, so clearing it in releaseViews leaves the
        // caller's page list intact; a null argument throws at addAll.
        this.emojis = new ArrayList<>();
        this.emojis.addAll(emojis);
    }

    public void setListener(OnEmojiSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void releaseViews() {
        if (null != gridView) {
            gridView.setAdapter(null);
            gridView = null;
        }

        if (null != adapter) {
            adapter.recycle();
            adapter = null;
        }

        if (null != emojis) {
            emojis.clear();
            emojis = null;
        }
    }
}
