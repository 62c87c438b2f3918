/*
 * Draws an emoji drawable inline in text and vertically centres it. getSize overwrites the line's
 * font metrics around the drawable's middle, and draw translates the canvas so the image sits
 * centred in the line box.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 表情
 **/
public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * The returned width is the drawable's right bound, so the bounds must be set before the span
     * is measured.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Example: drawable height 60 and font height 40 give top 20 and bottom 40, so ascent
            // and top become -40 and descent and bottom become 20.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        Drawable b = getDrawable();
        // save and restore keep the translate from shifting text drawn after this span.
        canvas.save();

        int transY = 0;
        // Centres the image in the line: line height 80 and drawable bottom 60 give an offset of
        // 10 below the line's top.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }
}
