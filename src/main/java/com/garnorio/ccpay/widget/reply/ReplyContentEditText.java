package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garnorio.ccpay.utils.span.UserSpan;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.ccpay.widget.reply.emoji.EmojiSpan;

/**
 * 回复输入框：表情以 [*$名称*$] 文本插入并显示为图片，@用户以 UserSpan 插入
 */
public class ReplyContentEditText extends EditText {

    public ReplyContentEditText(Context context) {
        super(context);
    }

    public ReplyContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在光标处插入表情
     *
     * @param emoji 形如 [*$emoji_wx*$] 的表情文本
     */
    public void setEmoJiText(String emoji) {
        SpannableString ss = new SpannableString(emoji);
        String name = emoji.replace("[*$", "").replace("*$]", "");
        int resId = EmojiManager.getInstance().getResId(name);
        if (resId != 0) {
            Drawable drawable = getResources().getDrawable(resId);
            int size = (int) getTextSize();
            drawable.setBounds(0, 0, size, size);
            ss.setSpan(new EmojiSpan(drawable, EmojiSpan.ALIGN_BOTTOM), 0, emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        insert(ss);
    }

    /**
     * 在光标处插入 @用户
     */
    public void insertUserSpan(String id, String title, String extra) {
        String text = "@" + title + " ";
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new UserSpan(text, id, title, Color.BLUE, getTextSize()), 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        insert(ss);
    }

    private void insert(CharSequence text) {
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }
}
