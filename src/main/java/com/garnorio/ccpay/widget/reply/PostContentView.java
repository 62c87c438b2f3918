package com.garnorio.ccpay.widget.reply;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.ccpay.widget.reply.emoji.EmojiSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子内容：把 [*$名称*$] 表情文本显示为图片，可限制行数
 */
public class PostContentView extends TextView {

    private static final Pattern EMOJI = Pattern.compile("\\[\\*\\$(\\w+)\\*\\$\\]");

    public PostContentView(Context context) {
        super(context);
    }

    public PostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param content  内容
     * @param full     是否显示全部内容
     * @param maxLines 不显示全部时的最大行数，0 为不限
     */
    public void setContent(CharSequence content, boolean full, int maxLines) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content == null ? "" : content);
        Matcher matcher = EMOJI.matcher(ssb.toString());
        int size = (int) getTextSize();
        while (matcher.find()) {
            int resId = EmojiManager.getInstance().getResId(matcher.group(1));
            if (resId != 0) {
                Drawable drawable = getResources().getDrawable(resId);
                drawable.setBounds(0, 0, size, size);
                ssb.setSpan(new EmojiSpan(drawable, EmojiSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!full && maxLines > 0) {
            setMaxLines(maxLines);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
        setText(ssb);
    }
}
