package com.garnorio.ccpay.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 拼出“我已阅读并同意《…》、《…》和《…》”，每个书名号是一个{@link LinkSpan}
 */
public class LinkTextBuilder {

    /** 第一个链接用传入的标题，其后依次用这些名称 */
    private static final String[] NAMES = {"用户服务协议", "隐私政策"};

    public static CharSequence build(String title, LinkClickListener... links) {
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
        for (int i = 0; i < links.length; i++) {
            if (i > 0) {
                builder.append(i == links.length - 1 ? "和" : "、");
            }
            String name = i == 0 ? title : NAMES[Math.min(i - 1, NAMES.length - 1)];
            int start = builder.length();
            builder.append("《").append(name == null ? "" : name).append("》");
            builder.setSpan(new LinkSpan(links[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
