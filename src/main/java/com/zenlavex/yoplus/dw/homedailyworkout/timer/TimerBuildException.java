package com.zenlavex.yoplus.dw.homedailyworkout.timer;

class TimerBuildException extends Exception {
    final CountdownTimer builder;

    /**
     * Keeps the timer the failed build was for, in the builder field.
     */
    TimerBuildException(CountdownTimer counter, String message) {
        super(message);

        builder = counter;
    }
}
