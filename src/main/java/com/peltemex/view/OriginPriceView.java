/*
 * Draws the text and then a slanted line across the whole view, from near the bottom-left corner
 * up to near the top-right, in a fixed colour using the text's own paint.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class OriginPriceView extends TextView {
    public OriginPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint p = getPaint();
        Paint.FontMetrics metrics = p.getFontMetrics();
        // The line is inset by a quarter of this height; e.g. top -40, bottom 10 and descent 8
        // give 42, so the line runs from y = height - 10.5 to y = 10.5.
        float fontHeight = metrics.bottom - metrics.top - metrics.descent;

        p.setColor(0xFFEA6029);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        canvas.drawLine(0, getHeight() - fontHeight / 4, getWidth(), fontHeight / 4, p);
    }
}
