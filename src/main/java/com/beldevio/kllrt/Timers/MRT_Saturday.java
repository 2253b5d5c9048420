/*
 * Supplies the Saturday timetable for stations keyed "SBK..". The constructor registers four
 * consecutive time bands through the inherited addFrequency. getStationCloseTime answers each
 * station's closing time from a static table that is filled on the first lookup and shared by
 * every instance. getIntervals returns a fixed integer sequence through the protected override.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class MRT_Saturday  extends FixedTimer {
	/**
	 * Shared by all instances and empty until the first getStationCloseTime call. Keys are matched
	 * by String equality, so codes must match exactly, including case.
	 */
	private static Hashtable<String, SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();
	public MRT_Saturday() {
		// The bands run back to back from 06:00 to 23:59 with no gap or overlap. Each ends at :59
		// so the next starts on the hour, and 08:00–09:59 has the smallest value, 7.
		addFrequency(new SimpleTime(6, 0), new SimpleTime(7,  59), 10);
		addFrequency(new SimpleTime(8, 0), new SimpleTime(9,  59), 7);
		addFrequency(new SimpleTime(10, 0), new SimpleTime(21, 59), 9);
		addFrequency(new SimpleTime(22, 0), new SimpleTime(23, 59), 15);
	}

	private static void initClosingtime() {
		// The empty check makes later calls no-ops once the table is filled. Any non-empty table
		// skips this block, so every entry has to be added in this one pass.
		if (stationsClosingTime.size()==0) {
			stationsClosingTime.put("SBK01", new SimpleTime(22, 55));
			stationsClosingTime.put("SBK02", new SimpleTime(22, 55));
			stationsClosingTime.put("SBK04", new SimpleTime(22, 55));
			stationsClosingTime.put("SBK05", new SimpleTime(22, 55));

			stationsClosingTime.put("SBK06", new SimpleTime(23, 5));
			stationsClosingTime.put("SBK07", new SimpleTime(23, 5));
			stationsClosingTime.put("SBK08", new SimpleTime(23, 5));
			
			stationsClosingTime.put("SBK09", new SimpleTime(23, 15));
			stationsClosingTime.put("SBK10", new SimpleTime(23, 15));
			stationsClosingTime.put("SBK12", new SimpleTime(23, 15));			
			stationsClosingTime.put("SBK13", new SimpleTime(23, 15));
			
			stationsClosingTime.put("SBK14", new SimpleTime(23, 30));
			stationsClosingTime.put("SBK15", new SimpleTime(23, 30));
			stationsClosingTime.put("SBK16", new SimpleTime(23, 30));
			stationsClosingTime.put("SBK17", new SimpleTime(23, 30));
			stationsClosingTime.put("SBK18A", new SimpleTime(23, 30));
			stationsClosingTime.put("SBK20", new SimpleTime(23, 30));
			stationsClosingTime.put("SBK21", new SimpleTime(23, 30));
			stationsClosingTime.put("SBK22", new SimpleTime(23, 30));
			
			stationsClosingTime.put("SBK23", new SimpleTime(23, 15));
			stationsClosingTime.put("SBK24", new SimpleTime(23, 15));
			stationsClosingTime.put("SBK25", new SimpleTime(23, 15));
			stationsClosingTime.put("SBK26", new SimpleTime(23, 15));
			
			stationsClosingTime.put("SBK27", new SimpleTime(23, 5));
			stationsClosingTime.put("SBK28", new SimpleTime(23, 5));
			stationsClosingTime.put("SBK29", new SimpleTime(23, 5));
			stationsClosingTime.put("SBK30", new SimpleTime(23, 5));
			
			stationsClosingTime.put("SBK31", new SimpleTime(22, 55));
			stationsClosingTime.put("SBK33", new SimpleTime(22, 55));
			stationsClosingTime.put("SBK34", new SimpleTime(22, 55));
			stationsClosingTime.put("SBK35", new SimpleTime(22, 55));
		}
	}
	
	@Override
	public SimpleTime getStationCloseTime(String stationName) {
		// The table is filled here, on demand, instead of at class load, so the first lookup pays
		// the cost.
		initClosingtime();
		// Unlike the Sunday and weekday timers, a miss does not defer to the superclass. Any
		// absent name, such as "SBK03" or a "PY" code, gets the (-1,-1) time, which callers need
		// to check for. A null name makes Hashtable.containsKey throw NullPointerException.
		if (stationsClosingTime.containsKey(stationName))
			return stationsClosingTime.get(stationName);
		return new SimpleTime(-1,-1);
	}


	@Override
	protected int[] getIntervals() {
		// A new array is built on each call, so a caller that changes it cannot alter later
		// results. The same 31 values appear in the other two MRT timers.
		return new int[] {0,3,4,2,3,2,3,2,3,2,4,2,4,2,1,3,2,1,2,3,2,3,2,3,2,2,1,3,4,1,2};
	}
}
