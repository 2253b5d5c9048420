/*
 * Holds a clock time as hour and minute, with an optional tag and a next-day flag that addMinute
 * sets when it wraps past midnight. Timetable code builds these through Convert, shifts them with
 * addMinute and compares them. The -1 values that reset sets serve as a 'no time' marker, checked
 * by getHour() >= 0.
 */
package com.beldevio.kllrt;

import java.util.ArrayList;

public class SimpleTime {
    private int minute;
    private int hour;
    private boolean isNextDay;
    private String tag = null;

    public SimpleTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Copies hour, minute and tag; the copy starts with isNextDay false.
     */
    public SimpleTime Clone() {
        SimpleTime clone = new SimpleTime(this.hour, this.minute);
        clone.setTag(this.getTag());
        return clone;
    }

    /**
     * Compares hour, then minute; isNextDay is not considered.
     */
    public boolean isLaterOrEqual(int hr, int min) {
        if (this.hour < hr) return false;
        if (this.hour == hr && this.minute < min) return false;
        return true;
    }

    public boolean isLaterOrEqual(SimpleTime time) {
        return isLaterOrEqual(time.getHour(), time.getMinute());
    }

    public boolean isSame(SimpleTime time) {
        return getHour() == time.getHour() && getMinute() == time.getMinute();
    }

    public boolean getIsNextDay() {
        return this.isNextDay;
    }

    /**
     * Normalises the result after adding. For example, 10:30 plus -45 gives minute -15 and hourAdj
     * = (59 + 15) / 60 = 1, so 9:45. 23:50 plus 15 gives 24:05, which becomes 0:05 with isNextDay
     * set. A negative hour wraps to hour % 24 + 24 and clears isNextDay.
     */
    public void addMinute(int min) {
        this.minute += min;

        if (this.minute >= 60) {
            this.hour += (this.minute / 60);
            this.minute = this.minute % 60;
        } else if (this.minute < 0) {
            int hourAdj = (59 - this.minute) / 60;
            this.hour -= hourAdj;

            // negative to positive
            this.minute = (this.minute % 60 + 60) % 60;
        }

        if (this.hour >= 24) {
            this.isNextDay = true;
            this.hour = this.hour - 24;
        } else if (this.hour < 0) {
            this.hour = this.hour % 24 + 24;
            this.isNextDay = false;
        }
    }

    public boolean isLaterThan(SimpleTime time) {

        if (this.isNextDay && !time.isNextDay)
            return true;
        else if (!this.isNextDay && time.isNextDay)
            return false;
        else if (this.hour > time.hour)
            return true;
        else if (this.hour == time.hour && this.minute > time.minute)
            return true;

        return false;
    }

    public int getHour() {
        return this.hour;
    }

    public int getMinute() {
        return this.minute;
    }

    /**
     * Produces 12-hour text with zero-padded fields and no space before the suffix; for example,
     * 13:05 gives '01:05PM' and 0:30 gives '12:30AM'.
     */
    public String getText(Boolean departure, Boolean isFirst) {
        int hrToShow = this.hour % 12;
        hrToShow = hrToShow == 0 ? 12 : hrToShow;
        return (hrToShow < 10 ? "0" : "") +
               hrToShow + ":" +
               (this.minute < 10 ? "0" : "") +
               this.minute + (this.hour % 24 >= 12 ? "PM" : "AM");
    }

    /**
     * Parses fields from index 2 onward as H:MM. Any field without exactly one ':' becomes -1:-1,
     * so positions stay aligned with the input. A non-numeric part throws NumberFormatException.
     */
    public static SimpleTime[] Convert(String[] data) {
        ArrayList<SimpleTime> times = new ArrayList<>();
        for (int i = 2; i < data.length; i++) {

            String[] timeParts = data[i].split(":");
            if (timeParts.length == 2) {
                int hour = Integer.parseInt(timeParts[0]);
                int minute = Integer.parseInt(timeParts[1]);
                times.add(new SimpleTime(hour, minute));
            } else {
                times.add(new SimpleTime(-1, -1));
            }
        }

        return times.toArray((new SimpleTime[times.size()]));
    }

    /**
     * Returns the difference in minutes, ignoring isNextDay; for example, 9:10 against 8:50 gives
     * 20.
     */
    public int different(SimpleTime time) {
        return (this.getHour() - time.getHour()) * 60 + (this.getMinute() - time.getMinute());
    }

    public void reset() {
        this.hour = this.minute = -1;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Unpadded hour with a space before the suffix; for example, 13:05 gives '1:05 PM'.
     */
    @Override
    public String toString() {
        boolean isPM = getHour() >= 12;
        return (getHour() > 12 ? getHour() - 12 : getHour()) + ":" +
               (getMinute() > 9 ? getMinute() : "0" + getMinute()) +
               (isPM ? " PM" : " AM");
    }
}
