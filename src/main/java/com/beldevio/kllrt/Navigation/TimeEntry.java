/*
 * Pairs a departure and an arrival time, both -1:-1 unless given, and reports the minutes between
 * them, wrapping across midnight. It passes between components as four ints through Parcelable.
 */
package com.beldevio.kllrt.Navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldevio.kllrt.SimpleTime;

public class TimeEntry implements Parcelable {
    private SimpleTime depart = new SimpleTime(-1, -1);
    private SimpleTime arrive = new SimpleTime(-1, -1);

    public TimeEntry() {
    }

    public TimeEntry(SimpleTime depart, SimpleTime arrive) {
        this.depart = depart;
        this.arrive = arrive;
    }

    /**
     * Reads depart hour and minute, then arrive hour and minute, matching writeToParcel; any tag
     * set on the times is not carried across.
     */
    protected TimeEntry(Parcel in) {
        depart = new SimpleTime(in.readInt(), in.readInt());
        arrive = new SimpleTime(in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(depart.getHour());
        dest.writeInt(depart.getMinute());

        dest.writeInt(arrive.getHour());
        dest.writeInt(arrive.getMinute());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeEntry> CREATOR = new Creator<TimeEntry>() {
        @Override
        public TimeEntry createFromParcel(Parcel in) {
            return new TimeEntry(in);
        }

        @Override
        public TimeEntry[] newArray(int size) {
            return new TimeEntry[size];
        }
    };

    public SimpleTime getDepart() {
        return depart;
    }

    public SimpleTime getArrive() {
        return arrive;
    }

    /**
     * Return different between depart and arrive in minutes.
     */
    public int getDuraton() {
        // Wraps past midnight by adding whole days; for example, a raw difference of -1420
        // minutes, as for a 23:50 depart and 00:10 arrive, becomes 20 after one pass.
        int val = getArrive().different(getDepart());
        while (val < 0) // negative means depart later than arrive
            val += 24 * 60; // add 1 day
        return val;
    }

    @Override
    public String toString() {
        int minutes = getDuraton();
        // Integer division splits the minutes, so a duration of 135 prints as "2h 15m".
        return getDepart() + " -------> " + getArrive() + " >> " + minutes / 60 + "h " + minutes % 60 + "m";
    }
}
