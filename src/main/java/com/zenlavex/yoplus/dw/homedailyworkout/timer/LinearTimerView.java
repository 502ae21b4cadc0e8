/*
 * Draws an 8 dp arc in the blue colour resource, from the top clockwise through preFillAngle
 * degrees; each set invalidates so the next draw shows it.
 */
package com.zenlavex.yoplus.dw.homedailyworkout.timer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlavex.yoplus.dw.homedailyworkout.R;

/**
 * The countdown ring: an arc from the top, clockwise, of preFillAngle degrees, which
 * TimerAngleAnimation moves as the time runs.
 */
public class LinearTimerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float preFillAngle;

    public LinearTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.blue));
    }

    public float getPreFillAngle() {
        return preFillAngle;
    }

    public void setPreFillAngle(float preFillAngle) {
        this.preFillAngle = preFillAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps the line inside
        // the view: at density 2, 16 px stroke, 8 px inset.
        float inset = paint.getStrokeWidth() / 2;
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Canvas angles start at three o'clock and run clockwise, so 270 is the top; 90 degrees
        // fills the top-right quarter, 360 the whole ring.
        canvas.drawArc(arcBounds, 270, preFillAngle, false, paint);
    }
}
