package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * Emoji grid adapter; the inflated item root must itself be an ImageView.
 */
public class EmojiListAdapter extends BaseListAdapter {

    public EmojiListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, R.layout.lion_fragment_reply_emoji_item);
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        EmojiBean emoji = (EmojiBean) items.get(position);
        // The row root is cast directly, so the layout must have an ImageView as its root.
        ImageView emojiView = (ImageView) convertView;
        // The image comes from EmojiManager by the bean's resKey.
        emojiView.setImageResource(EmojiManager.getInstance().getResId(emoji.resKey));
    }

}
