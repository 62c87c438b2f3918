package com.garnorio.ccpay.widget.reply.emoji;

import com.garnorio.ccpay.bean.EmojiBean;

/**
 * 表情被选中的回调
 */
public interface OnEmojiSelectListener {
    void onEmojiSelected(EmojiBean emojiBean);
}
