/*
 * Holds one reminder as read from ReminderDatabase: its id, hours and minutes, an int state (1
 * when created enabled), and its Calendar weekday numbers, which are null when it has no weekday
 * rows.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

public class Reminder {
    private int id;
    private int hours;
    private int minutes;
    private int state;
    private int[] days;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDays(int[] days) {
        this.days = days;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int[] getDays() {
        return days;
    }

    public int getState() {
        return state;
    }
}
