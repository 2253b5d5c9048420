/*
 * Weekend and holiday timer with one band of trains every 10 minutes from 06:00. Travel estimates
 * use per-hop minutes. AG stations listed in a lazily filled static table close at their own
 * times, and every other station gets FixedTimer's 23:30. AG11 is given custom index 0.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class APTimer_WeekendHoliday extends FixedTimer {
    public APTimer_WeekendHoliday(){
        addFrequency(new SimpleTime(6,0),new SimpleTime(23,59), 10);
    }

    @Override
    protected int[] getIntervals() {
        // FixedTimer.safeGetInterval reads this at station number minus one and raises any entry
        // below 3, such as the leading 0 or the 1, to 3 minutes.
        return new int[]{0,4,2,5,2,2,2,2,2,2,2,3,2,3,2,1,2,5};
    }
    private static Hashtable<String, SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();

    private static void initClosingTime(){
        // The static table starts empty and is filled only on the first lookup.
        if(stationsClosingTime.size() ==0) {
            stationsClosingTime.put("AG8", new SimpleTime(23,20));
            stationsClosingTime.put("AG7", new SimpleTime(23,25));

            stationsClosingTime.put("AG6", new SimpleTime(23,25));

            stationsClosingTime.put("AG5", new SimpleTime(23,30));
            stationsClosingTime.put("AG4", new SimpleTime(23,30));

            stationsClosingTime.put("AG3", new SimpleTime(23,35));
            stationsClosingTime.put("AG2", new SimpleTime(23,35));

            stationsClosingTime.put("AG1SP11", new SimpleTime(23,40));
        }
    }

    @Override
    public SimpleTime getStationCloseTime(String stationId) {
        initClosingTime();
        if(stationsClosingTime.containsKey(stationId)) {
            return stationsClosingTime.get(stationId);
        }
        return super.getStationCloseTime(stationId);
    }

    @Override
    protected int getCustomStation(String stationId) {
        // Index 0 sets AG11 below every other station when setTime decides direction. As the next
        // station, both directions then resolve to 3 minutes: -1 is out of range, and the shifted
        // lookup of intervals[0]=0 is raised to 3.
        if(stationId.equals("AG11")){
            return 0;
        }
        return super.getCustomStation(stationId);
    }
}
