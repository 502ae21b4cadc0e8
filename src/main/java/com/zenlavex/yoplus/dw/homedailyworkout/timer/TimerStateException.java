package com.zenlavex.yoplus.dw.homedailyworkout.timer;

@SuppressWarnings("unused")
class TimerStateException extends Exception {
    final CountdownTimer builder;

    /**
     * Keeps the timer whose state caused the error, in the builder field.
     */
    TimerStateException(CountdownTimer counter, String message) {
        super(message);
        builder = counter;
    }
}
