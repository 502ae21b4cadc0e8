/*
 * Handler that drives CountDownTimer. Each MSG measures the real time elapsed since the timer's
 * startTime, then either reports a tick and reposts itself after countDownInterval, or cancels the
 * timer once the duration is reached.
 */
package com.zenlavex.yoplus.dw.homedailyworkout.timer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TimerHandler extends Handler {

    public static final int MSG = 1;

    final CountDownTimer timer;

    TimerHandler(CountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            final long millisElapsed = SystemClock.elapsedRealtime() - timer.startTime;

            // After a resume has shifted startTime, the pause bookkeeping is cleared on the next
            // message.
            if (timer.pausedDuration != 0) {
                timer.pausedDuration = 0L;
                timer.pauseTime = 0L;
                timer.resumeTime = 0L;
            }
            // For example, with a duration of 30000 and 30010 elapsed, cancel removes pending
            // messages and calls onFinish.
            if (millisElapsed >= timer.millisInFuture) {
                timer.cancel();
            } else {
                timer.onTick(millisElapsed);
                sendMessageDelayed(obtainMessage(TimerHandler.MSG), timer.countDownInterval);
            }
        }
    }
}
