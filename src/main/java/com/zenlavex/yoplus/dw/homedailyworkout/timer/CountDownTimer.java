package com.zenlavex.yoplus.dw.homedailyworkout.timer;

import android.os.Handler;
import android.os.SystemClock;

public abstract class CountDownTimer {
    long pauseTime = 0L;
    long resumeTime = 0L;
    long pausedDuration = 0L;
    /**
     * The delay between ticks in milliseconds
     **/
    final long countDownInterval;
    /**
     * Elapsed-realtime timestamp at which the countdown started
     **/
    long startTime;

    /**
     * Length of the countdown in milliseconds
     **/
    long millisInFuture;
    private Handler handler = new TimerHandler(this);


    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and
     *                          {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     **/
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Start the countdown.
     **/
    public void start() {
        startTime = SystemClock.elapsedRealtime();
        // The first message is sent without delay, so the first tick sees elapsed time near 0.
        handler.sendMessage(handler.obtainMessage(TimerHandler.MSG));
    }

    /**
     * Callback fired on regular interval.
     * @param millisElapsed The time elapsed since the start.
     **/
    abstract public void onTick(long millisElapsed);

    /**
     * Callback fired when the time is up.
     **/
    abstract public void onFinish();

    public void cancel() {
        handler.removeMessages(TimerHandler.MSG);
        // cancel also fires onFinish, so cancelling counts as finishing rather than stopping
        // silently.
        onFinish();
    }

    public void pause() {
        // Removing pending messages stops the tick loop; only resume or start sends a new one.
        handler.removeMessages(TimerHandler.MSG);
        pauseTime = SystemClock.elapsedRealtime();
    }

    public void resume() {
        resumeTime = SystemClock.elapsedRealtime();
        pausedDuration = (resumeTime - pauseTime);
        // Shifting startTime by the paused span freezes elapsed time: paused at 10000 ms and
        // resumed at 13000 ms, startTime moves 3000 ms later.
        startTime += pausedDuration;

        handler.sendMessage(handler.obtainMessage(TimerHandler.MSG));
    }

}
