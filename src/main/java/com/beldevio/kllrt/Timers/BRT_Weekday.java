/*
 * Weekday bus timer with 10-minute headways, dropping to 5 minutes from 07:00 and from 17:00.
 * Every station closes at 23:30, and per-hop minutes come from this class's interval table through
 * FixedTimer.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

public class BRT_Weekday extends FixedTimer {
    public BRT_Weekday() {

        addFrequency(new SimpleTime(6,0),new SimpleTime(6,59), 10);
        addFrequency(new SimpleTime(7,0),new SimpleTime(8,59), 5);
        addFrequency(new SimpleTime(9,0),new SimpleTime(16,59), 10);
        addFrequency(new SimpleTime(17,0),new SimpleTime(19,59), 5);
        addFrequency(new SimpleTime(20,0),new SimpleTime(23,59), 10);

    }

    @Override
    public SimpleTime getStationCloseTime(String stationId) {
        return new SimpleTime(23,30);
    }

    @Override
    protected int[] getIntervals() {
        // Entries below 3, such as the leading 0 and the 2, become 3 in safeGetInterval.
        return new int[]{0,2,3,3,3,3,4};
    }
}
