package com.zenlavex.yoplus.dw.homedailyworkout.timer;

class TimerBuildException extends Exception {
    final CountdownTimer timer;

    /**
     * Keeps the timer the failed build was for, in the timer field.
     */
    TimerBuildException(CountdownTimer counter, String message) {
        super(message);

        timer = counter;
    }
}
