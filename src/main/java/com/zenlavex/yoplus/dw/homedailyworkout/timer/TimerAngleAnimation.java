/*
 * Animation that moves a LinearTimerView's pre-fill angle from its value at construction to
 * endAngle. It requests a layout on every frame and calls the finish listener on the final frame.
 */
package com.zenlavex.yoplus.dw.homedailyworkout.timer;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class TimerAngleAnimation extends Animation {
    private LinearTimerView timerView;
    private TimerFinishListener listener;

    private float startAngle;
    private float endAngle;

    public TimerAngleAnimation(LinearTimerView v, int endAngle, TimerFinishListener resetAnimListener) {
        this.startAngle = v.getPreFillAngle();
        this.endAngle = endAngle;
        this.timerView = v;
        this.listener = resetAnimListener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation: going from 90 to 360, interpolatedTime 0.5 gives 90 + 270 * 0.5 =
        // 225.
        float angle = startAngle + ((endAngle - startAngle) * interpolatedTime);

        timerView.setPreFillAngle(angle);
        timerView.requestLayout();

        // The listener fires only on a frame where interpolatedTime is exactly 1f.
        if (interpolatedTime == 1f) listener.onFinish();
    }
}
