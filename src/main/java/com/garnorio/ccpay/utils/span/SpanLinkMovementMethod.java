/*
 * Turns touches on a TextView's Spannable text into presses and clicks on UserSpan. Each touch
 * point is mapped to a character offset, and the UserSpan there is highlighted while the finger is
 * down or moving. It is clicked on release and un-highlighted on release, on cancel, or when a
 * touch lands outside it. One lazily created shared instance keeps the pressed span, so every
 * TextView using it shares that state. Touches that hit no UserSpan, while none is pressed, fall
 * through to LinkMovementMethod.
 */
package com.garnorio.ccpay.utils.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 自定义的响应设置的span点击事件的LinkMovementMethod
 */
public class SpanLinkMovementMethod extends LinkMovementMethod {
    /*单例实现对象*/
    private static SpanLinkMovementMethod instance;
    /*记录被点击的span*/
    private UserSpan currentSpan;

    public static SpanLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new SpanLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Touch coordinates are shifted into layout space before lookup: a touch at x 50 with 10
        // px of left padding and no scroll becomes 40.
        int action = event.getAction();
        //event在MotionEvent中代表触屏消息事件
        //以下判断限制了四种屏幕操作事件能够被如下控件所响应
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ||
                action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            //得到触摸点的x坐标
            int x = (int) event.getX();
            //得到触摸点的y坐标
            int y = (int) event.getY();
            //减去文字出现在控件中，左方的像素数
            x -= widget.getTotalPaddingLeft();
            //减去文字出现在控件中，上方的像素数
            y -= widget.getTotalPaddingTop();
            //加上滚动的x位置
            x += widget.getScrollX();
            //加上滚动的y位置
            y += widget.getScrollY();
            // 创建布局
            Layout layout = widget.getLayout();
            // 判断点击的位置是在那一行
            int line = layout.getLineForVertical(y);
            //获取点击位置对应的字符偏移量
            int start = layout.getOffsetForHorizontal(line, x);

            //通过偏移量和Spannable，得到被点击的具体UserSpan
            UserSpan[] userSpans = buffer.getSpans(start, start, UserSpan.class);
            // getSpans with start equal to end returns the spans covering that offset; when
            // several overlap, the first one returned is used.
            if (userSpans.length != 0) {
                //得到具体的UserSpan
                UserSpan span = userSpans[0];
                // Moving onto a different span un-presses the old one, so only one span stays
                // highlighted.
                if (!span.equals(currentSpan)) {
                    // 让之前的点击失效
                    if (currentSpan != null) {
                        currentSpan.setPressed(false);
                    }
                }
                // 记录点击的span
                currentSpan = span;
                // The span is pressed only for DOWN and MOVE; the same boolean is stored as the
                // widget's tag, replacing any earlier tag.
                currentSpan.setPressed(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
                // 标记点击事件的状态，用来判断是否点亮span的背景
                widget.setTag(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
                //抬起时触发点击事件
                if (action == MotionEvent.ACTION_UP) {
                    //设置点击消息
                    currentSpan.onClick(widget);
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    currentSpan = null;
                }
                widget.invalidate();
                return true;
            } else {
                // 在屏幕上点击其他地方的时候回到这里，我们也需要清除样式，取消高亮操作
                if (currentSpan != null) {
                    currentSpan.setPressed(false);
                    currentSpan = null;
                    widget.invalidate();
                    return true;
                }
            }
        }
        //否则调用父类默认的实现
        return super.onTouchEvent(widget, buffer, event);
    }
}
