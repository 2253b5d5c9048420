/*
 * Friday timer with 3- to 4-minute headways by day, 8 minutes from 19:30 and 14 minutes from
 * 22:00. It uses FixedTimer's 23:30 close and 06:00 open and has per-hop minutes for 37 station
 * indexes.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

public class KJTimer_Friday extends FixedTimer {
    public KJTimer_Friday() {
        addFrequency(new SimpleTime(6,0),new SimpleTime(6,59), 4);
        addFrequency(new SimpleTime(7,0),new SimpleTime(8,59), 3);
        addFrequency(new SimpleTime(9,0),new SimpleTime(16,59), 4);
        addFrequency(new SimpleTime(17,0),new SimpleTime(19,29), 3);
        addFrequency(new SimpleTime(19,30),new SimpleTime(21,29), 8);
        // Between 21:30 and 21:59 no band starts, but getEstimatedTime keeps using the 19:30 band,
        // so that gap still gets 8-minute service.
        addFrequency(new SimpleTime(22,0),new SimpleTime(23,59), 14);
    }

    @Override
    protected int[] getIntervals() {
        return new int[]{0,3,3,3,4,2,1,2,2,2,2,2,3,2,2,2,2,2,2,3,2,2,2,2,3,2,2,3,2,2,4,4,3,3,4,8,3};
    }
}
