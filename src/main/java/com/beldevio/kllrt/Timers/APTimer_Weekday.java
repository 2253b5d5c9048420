/*
 * A weekday timer that builds on StarTimer_Weekday. It supplies its own per-hop travel minutes and
 * a closing-time table for some AG stations, and gives AG11 the custom index 0. The parent handles
 * every station not named here.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class APTimer_Weekday extends StarTimer_Weekday {
    public APTimer_Weekday(String stationMap) {
        super(stationMap);
    }

    @Override
    protected int[] getIntervals() {
        // Per-hop travel minutes, read through the parent's interval lookup.
        return new int[]{0,4,2,5,2, 2, 2, 2, 2, 2, 2,3,2,3, 2, 1,2, 5};
    }
    /**
     * Static, so all instances share one table, which is filled on first use.
     */
    private static Hashtable<String, SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();

    /**
     * The empty-size check makes the puts run only on the first call.
     */
    private static void initClosingTime(){
        if(stationsClosingTime.size() ==0) {
            stationsClosingTime.put("AG8", new SimpleTime(23,30));
            stationsClosingTime.put("AG7", new SimpleTime(23,30));

            stationsClosingTime.put("AG6", new SimpleTime(23,30));

            stationsClosingTime.put("AG5", new SimpleTime(23,35));
            stationsClosingTime.put("AG4", new SimpleTime(23,35));
            stationsClosingTime.put("AG3", new SimpleTime(23,35));
            stationsClosingTime.put("AG2", new SimpleTime(23,35));
            stationsClosingTime.put("AG1SP11", new SimpleTime(23,59));
        }
    }

    @Override
    public SimpleTime getStationCloseTime(String stationId) {
        initClosingTime();
        if(stationsClosingTime.containsKey(stationId)) {
            return stationsClosingTime.get(stationId);
        }
        // Stations absent from the table take the parent's closing time.
        return super.getStationCloseTime(stationId);
    }

    @Override
    protected int getCustomStation(String stationId) {
        // AG11 gets index 0 instead of a number parsed from its ID. Every other ID defers to the
        // parent.
        if(stationId.equals("AG11")){
            return 0;
        }
        return super.getCustomStation(stationId);
    }
}
