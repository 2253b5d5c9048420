/*
 * Weekend bus timer with one 8-minute headway band from 06:00, a 23:30 close at every station and
 * the same per-hop minutes as weekdays.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

public class BRT_Weekend extends FixedTimer {
    public BRT_Weekend() {

        addFrequency(new SimpleTime(6,0),new SimpleTime(23,59), 8);

    }

    @Override
    public SimpleTime getStationCloseTime(String stationId) {
        return new SimpleTime(23,30);
    }

    @Override
    protected int[] getIntervals() {
        return new int[]{0,2,3,3,3,3,4};
    }
}
