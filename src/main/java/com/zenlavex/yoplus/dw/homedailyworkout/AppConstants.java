/*
 * Declares an empty final class; it holds no constants or methods.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

public final class AppConstants {
}
