package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.utils.DateUtils3;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.span.OnUserSpanClickListener;
import com.garnorio.ccpay.utils.span.SpanLinkMovementMethod;
import com.garnorio.ccpay.utils.span.UserSpan;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 楼层详情中的回复列表；点击一条回复即回复该用户（宿主页面实现 OnFloorReplyListener 时）
 */
public class FloorAdapter extends BaseListAdapter {

    final OnFloorReplyListener replyListener;
    private final OnUserSpanClickListener spanListener;

    public FloorAdapter(Context context, List list, OnUserSpanClickListener spanListener) {
        super(context, list);
        this.spanListener = spanListener;
        this.replyListener = context instanceof OnFloorReplyListener ? (OnFloorReplyListener) context : null;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, R.layout.lion_activity_community_subject_floor_item_2);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        CommentReply item = (CommentReply) items.get(position);
        TextView content = (TextView) view.findViewById(R.id.lion_activity_community_subject_floor_item_2_content);
        content.setText(buildReplyText(item, content.getTextSize()));
        content.append("  " + DateUtils3.formatTime(item.createTime));
        content.setMovementMethod(SpanLinkMovementMethod.getInstance());
        view.setOnClickListener(new SubjectPraiseClickListener(this, item));
    }

    /**
     * "回复者：内容"，回复者可点击
     */
    private CharSequence buildReplyText(CommentReply reply, float textSize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String name = reply.userName == null ? "" : reply.userName;
        ssb.append(name);
        ssb.setSpan(new UserSpan(spanListener, name, reply.userId, reply.userName, Color.rgb(58, 134, 232), textSize, Color.LTGRAY),
                0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append("：").append(reply.content == null ? "" : reply.content);
        return ssb;
    }
}
