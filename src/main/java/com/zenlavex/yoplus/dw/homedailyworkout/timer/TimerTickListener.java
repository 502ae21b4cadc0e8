package com.zenlavex.yoplus.dw.homedailyworkout.timer;

/**
 * Two callbacks: one on every tick, one when the timer ends.
 */
public interface TimerTickListener {
    /**
     * Called on every tick of the timer. This should be used to update the view.
     */

    public void onTick(long millisUntilFinished);

    /**
     * Called when the timer finishes.
     */
    public void onFinish();

}
