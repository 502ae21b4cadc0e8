package com.zenlavex.yoplus.dw.homedailyworkout.timer;

@SuppressWarnings("unused")
class TimerLinkException extends Exception {
    final CountdownTimer builder;

    /**
     * Keeps the timer the failed link was for, in the builder field.
     */
    TimerLinkException(CountdownTimer counter, String message) {
        super(message);
        builder = counter;
    }
}
