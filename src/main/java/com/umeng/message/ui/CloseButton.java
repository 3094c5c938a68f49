/*
 * Draws a round close button, a black disc with a white ring and a white X, sized from the view's
 * current width and height on each draw; the constructor only clears the background and converts
 * fixed dp sizes to pixels.
 */
package com.umeng.message.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Button;

import com.umeng.message.util.DisplayUtil;

public class CloseButton extends Button
{

    private float centerX;
    private float centerY;
    private float crossOffset;
    private int inset;
    private Paint paint;
    private float radius;
    private float strokeWidth;

    public CloseButton(Context context)
    {
        super(context);
        setBackgroundColor(0);
        paint = new Paint();
        // One dp inset is half the two dp stroke, so the ring's outer edge stays inside the view.
        inset = DisplayUtil.dpToPx(context, 1.0F);
        strokeWidth = DisplayUtil.dpToPx(context, 2.0F);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        radius = Math.min(getHeight(), getWidth()) / 2 - inset;
        // Dividing by about the square root of two puts each X endpoint on the ring at 45 degrees;
        // a 40 px view with a 2 px inset gives radius 18 and offset about 12.7.
        crossOffset = radius / 1.4142F;
        paint.setAntiAlias(true);
        paint.setColor(0xff000000);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawLine(centerX - crossOffset, centerY - crossOffset, centerX + crossOffset, centerY + crossOffset, paint);
        canvas.drawLine(centerX + crossOffset, centerY - crossOffset, centerX - crossOffset, centerY + crossOffset, paint);
    }
}
