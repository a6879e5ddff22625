/*
 * Stand-in for the SlantedTextView library (not served by any registry): a corner label that draws
 * its text on a slanted band. Written from the app's calls.
 */
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A band across the top right corner of a square view, with a short text along it. */
public class SlantedTextView extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    public void setSlantedBackgroundColor(int color) {
        bandPaint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getWidth();
        float inner = size / 2;
        band.reset();
        band.moveTo(0, 0);
        band.lineTo(inner, 0);
        band.lineTo(size, size - inner);
        band.lineTo(size, size);
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.save();
        canvas.rotate(45, size / 2, size / 2);
        // The band's middle line lies a quarter of the width, over the square root of 8, above the diagonal.
        float y = size / 2 - inner / 2.83f + textPaint.getTextSize() / 3;
        canvas.drawText(text, size / 2, y, textPaint);
        canvas.restore();
    }
}
