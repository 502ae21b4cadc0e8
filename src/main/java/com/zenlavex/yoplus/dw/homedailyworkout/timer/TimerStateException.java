package com.zenlavex.yoplus.dw.homedailyworkout.timer;

@SuppressWarnings("unused")
class TimerStateException extends Exception {
    final CountdownTimer timer;

    /**
     * Keeps the timer whose state caused the error, in the timer field.
     */
    TimerStateException(CountdownTimer counter, String message) {
        super(message);
        timer = counter;
    }
}
