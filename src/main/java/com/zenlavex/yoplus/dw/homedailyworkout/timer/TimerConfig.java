/*
 * Empty package-private class with no fields or methods.
 */
package com.zenlavex.yoplus.dw.homedailyworkout.timer;

class TimerConfig {
}
