package com.garnorio.ccpay.reply;

import android.view.View;
import android.widget.AdapterView;

import com.garnorio.ccpay.bean.EmojiBean;

/**
 * Maps a grid cell click back to the fragment's emoji list and forwards it.
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final EmojiGridFragment outer;

    EmojiItemClickListener(EmojiGridFragment outer) {
        this.outer = outer;
    }

    /**
     * 某个单元格被点击时
     * @param parent 适配器视图 Item 的容器，当前只有 GridView
     * @param view 被点击的视图
     * @param position 点击事件 Item 位置
     * @param id 点击事件 Item Id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's own list, which matches the adapter only while both
        // hold the same page; after releaseViews the list is null.
        EmojiBean emojiBean = outer.emojis.get(position);
        if (outer.listener != null) {
            outer.listener.onEmojiSelected(emojiBean);
        }
    }
}
