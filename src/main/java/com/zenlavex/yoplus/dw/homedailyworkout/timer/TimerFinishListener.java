package com.zenlavex.yoplus.dw.homedailyworkout.timer;

/**
 * Implemented by whatever must react once TimerAngleAnimation reaches its end angle.
 */
public interface TimerFinishListener {
    // Called when the angle animation reaches its end
    public void onFinish();
}
