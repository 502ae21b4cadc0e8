package com.zenlavex.yoplus.dw.homedailyworkout.timer;

@SuppressWarnings("unused")
class TimerLinkException extends Exception {
    final CountdownTimer timer;

    /**
     * Keeps the timer the failed link was for, in the timer field.
     */
    TimerLinkException(CountdownTimer counter, String message) {
        super(message);
        timer = counter;
    }
}
