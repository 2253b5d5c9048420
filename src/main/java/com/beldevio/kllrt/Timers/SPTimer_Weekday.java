/*
 * Supplies the weekday timetable for the "SP.." line. It reuses StarTimer_Weekday, whose
 * constructor picks a peak headway from the station name, and adds a closing-time table and a
 * fixed interval sequence on top. getStationCloseTime fills its static table on first use and
 * defers misses to the parent. getCustomStation maps "SP11" to 10 before deferring.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class SPTimer_Weekday  extends StarTimer_Weekday {
	/**
	 * Shared by all instances and filled lazily. It is separate from the weekend SP table, even
	 * though most values match.
	 */
	private static Hashtable<String, SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();
	public SPTimer_Weekday(String stationName) {
		// The parent reads the name prefix. "AG1SP11" starts with "AG" and gets 5, "SP3" parses to
		// 3 and gets 3, and "SP20" parses to 20 and gets 6.
		super(stationName);	
	}

	private static void initClosingTime() {
		if (stationsClosingTime.size()==0) {
			// The key is "AG1SP11", so a lookup with plain "SP11" misses this table and goes to
			// the superclass.
			stationsClosingTime.put("AG1SP11", new SimpleTime(23, 59));

			stationsClosingTime.put("SP10", new SimpleTime(23, 59));
			stationsClosingTime.put("SP9", new SimpleTime(23, 59));
			stationsClosingTime.put("SP8", new SimpleTime(23, 59));
			stationsClosingTime.put("SP7", new SimpleTime(23, 59));
			stationsClosingTime.put("SP6", new SimpleTime(23, 55));
			stationsClosingTime.put("SP5", new SimpleTime(23, 55));
			stationsClosingTime.put("SP4", new SimpleTime(23, 50));
			stationsClosingTime.put("SP3", new SimpleTime(23, 48));
			stationsClosingTime.put("SP2", new SimpleTime(23, 45));
			// Times fall from 23:59 at SP7–SP10 down to 23:40 at SP1.
			stationsClosingTime.put("SP1", new SimpleTime(23, 40));
			
			stationsClosingTime.put("SP12", new SimpleTime(23, 55));
			stationsClosingTime.put("SP13", new SimpleTime(23, 55));
			stationsClosingTime.put("SP14", new SimpleTime(23, 55));
			stationsClosingTime.put("SP15", new SimpleTime(23, 55));
			stationsClosingTime.put("SP16", new SimpleTime(23, 50));
			stationsClosingTime.put("SP17", new SimpleTime(23, 50));
			stationsClosingTime.put("SP18", new SimpleTime(23, 50));
			stationsClosingTime.put("SP19", new SimpleTime(23, 40));
			stationsClosingTime.put("SP20", new SimpleTime(23, 40));
			stationsClosingTime.put("SP21", new SimpleTime(23, 40));
			stationsClosingTime.put("SP22", new SimpleTime(23, 40));
			stationsClosingTime.put("SP23", new SimpleTime(23, 40));
			stationsClosingTime.put("SP24", new SimpleTime(23, 38));
			stationsClosingTime.put("SP25", new SimpleTime(23, 35));
			stationsClosingTime.put("SP26", new SimpleTime(23, 30));
			stationsClosingTime.put("SP27", new SimpleTime(23, 30));
			stationsClosingTime.put("SP28", new SimpleTime(23, 25));
			stationsClosingTime.put("SP29", new SimpleTime(23, 20));
			stationsClosingTime.put("SP30", new SimpleTime(23, 20));
			// From SP12 onward the times fall step by step, reaching 23:20 at SP29–SP31.
			stationsClosingTime.put("SP31", new SimpleTime(23, 20));
		}
		
	}	
	
	@Override
	public SimpleTime getStationCloseTime(String stationName) {
		initClosingTime();
		if (stationsClosingTime.containsKey(stationName))
			return stationsClosingTime.get(stationName);
		return super.getStationCloseTime(stationName);
	}

	@Override
	protected int[] getIntervals() {
		// 29 values starting at 0, and a new array is returned on each call.
		return new int[] {0,4,2,5,2,2,2,2,2,2,2,3,3,2,3,3,3,2,3,2,3,2,4,3,2,2,3,3,3};
	}
	
	@Override
	protected int getCustomStation(String stationName) {
		// equals throws NullPointerException on a null name. "SP11" is special-cased to 10, and
		// every other name goes to the parent.
		if (stationName.equals("SP11")) return 10;
		return super.getCustomStation(stationName);
	}
}
