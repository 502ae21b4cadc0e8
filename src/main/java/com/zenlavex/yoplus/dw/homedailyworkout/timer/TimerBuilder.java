package com.zenlavex.yoplus.dw.homedailyworkout.timer;

/**
 * Builds a CountdownTimer.
 */
public class TimerBuilder {
    int style = 0;
    LinearTimerView timerView = null;
    TimerTickListener listener = null;

    float preFillAngle = 0;
    int fullAngle = 360;

    int tickRate = 2;

    /**
     * Defaults until a setter runs: duration -1, tickInterval 1000, fullAngle 360, tickRate 2.
     */
    long duration = -1;
    long delay = 0;
    long tickInterval = 1000;

    public TimerBuilder() {
    }

    /**
     * Passes this builder itself to CountdownTimer. Nothing is checked here, so a duration of -1
     * reaches the timer unchanged.
     */
    public CountdownTimer build() {

        return new CountdownTimer(this);
    }

    /**
     * Sets the tick rate and the interval between ticks.
     * @param tickRate
     * @param tickInterval
     * @return this builder
     */
    public TimerBuilder setTickRate(int tickRate, long tickInterval) {
        // Both values are always set together, and the setter returns this builder so calls can be
        // chained.
        this.tickRate = tickRate;
        this.tickInterval = tickInterval;
        return this;
    }

    /**
     * This sets the length of time the timer goes for
     * @param duration
     * @return this builder
     */
    public TimerBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * This connects the view to the timer Builder
     * @param timerView
     * @return this builder
     */
    public TimerBuilder setTimerView(LinearTimerView timerView) {
        this.timerView = timerView;
        return this;
    }

    /**
     * This sets the listener that receives the timer's callbacks.
     * @param listener
     * @return this builder
     */
    public TimerBuilder setListener(TimerTickListener listener) {


        this.listener = listener;
        return this;
    }
}
