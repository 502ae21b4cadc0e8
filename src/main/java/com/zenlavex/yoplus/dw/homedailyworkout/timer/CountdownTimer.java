package com.zenlavex.yoplus.dw.homedailyworkout.timer;

import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

/**
 * The timer that TimerBuilder builds. It counts the builder's duration down on the package's
 * CountDownTimer, hands the listener the milliseconds left on every tick, then a last tick of 0
 * and onFinish when the time is up, and fills the view up to fullAngle over the same time through
 * TimerAngleAnimation.
 */
public class CountdownTimer implements TimerFinishListener {
    final TimerBuilder builder;
    private final CountDownTimer countDownTimer;
    /**
     * Milliseconds still to run when pause was called; resume animates the view over this span.
     */
    private long remainingMillis;

    public CountdownTimer(TimerBuilder builder) {
        this.builder = builder;
        countDownTimer = new CountDownTimer(builder.duration, builder.tickInterval) {
            @Override
            public void onTick(long millisElapsed) {
                CountdownTimer.this.builder.listener.onTick(millisInFuture - millisElapsed);
            }

            @Override
            public void onFinish() {
                CountdownTimer.this.builder.listener.onTick(0);
                CountdownTimer.this.builder.listener.onFinish();
            }
        };
    }

    /**
     * Starts counting from the full duration with an empty view.
     */
    public void start() {
        if (builder.timerView != null) {
            builder.timerView.setPreFillAngle(builder.preFillAngle);
        }
        animateView(builder.duration);
        countDownTimer.start();
    }

    /**
     * Drops whatever is still running and counts the whole duration again from the start.
     */
    public void restart() {
        countDownTimer.pause();
        start();
    }

    public void pause() {
        countDownTimer.pause();
        remainingMillis = countDownTimer.millisInFuture
                - (SystemClock.elapsedRealtime() - countDownTimer.startTime);
        if (builder.timerView != null) {
            builder.timerView.clearAnimation();
        }
    }

    public void resume() {
        animateView(remainingMillis);
        countDownTimer.resume();
    }

    /**
     * Fills the view from its current angle up to fullAngle, evenly over the given time.
     */
    private void animateView(long millis) {
        if (builder.timerView != null && millis > 0) {
            TimerAngleAnimation animation = new TimerAngleAnimation(builder.timerView, builder.fullAngle, this);
            animation.setDuration(millis);
            animation.setInterpolator(new LinearInterpolator());
            builder.timerView.startAnimation(animation);
        }
    }

    /**
     * The view stays full when the animation ends, until the next start empties it.
     */
    @Override
    public void onFinish() {
    }
}
