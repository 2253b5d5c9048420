/*
 * Supplies the weekday timetable, with six consecutive time bands from 06:00 to 23:59. The value 4
 * applies in the bands at 07:00–08:59 and 17:00–18:59. Per-station closing times come from a
 * lazily built static table of "SBK.." and "PY.." codes, and lookups that miss it defer to the
 * inherited getStationCloseTime. getIntervals returns the same fixed sequence as the Saturday and
 * Sunday timers.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class MRT_Weekday extends FixedTimer {
	/**
	 * Static, initially empty and shared by all instances. It is filled on the first
	 * getStationCloseTime call, not at construction.
	 */
	private static Hashtable<String, SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();
	public MRT_Weekday() {
		addFrequency(new SimpleTime(6, 0), new SimpleTime(6,  59), 10);
		// 07:00–08:59 and 17:00–18:59 carry the smallest value, 4, while the single hour
		// 06:00–06:59 uses 10.
		addFrequency(new SimpleTime(7, 0), new SimpleTime(8,  59), 4);
		addFrequency(new SimpleTime(9, 0), new SimpleTime(16, 59), 7);
		addFrequency(new SimpleTime(17, 0), new SimpleTime(18,59), 4);
		addFrequency(new SimpleTime(19, 0), new SimpleTime(21,59), 8);
		// The last band ends at 23:59, which is also the latest closing time in the table, so no
		// station closes after the final band.
		addFrequency(new SimpleTime(22, 0), new SimpleTime(23,59), 15);
	
	}

	private static void initClosingtime() {
		// Any non-empty table skips this block, so all entries have to be added here in one pass.
		if (stationsClosingTime.size()==0) {
			stationsClosingTime.put("SBK04", new SimpleTime(23, 25));
			stationsClosingTime.put("SBK05", new SimpleTime(23, 25));

			stationsClosingTime.put("SBK06", new SimpleTime(23, 35));
			stationsClosingTime.put("SBK07", new SimpleTime(23, 35));
			stationsClosingTime.put("SBK08", new SimpleTime(23, 35));
			
			stationsClosingTime.put("SBK09", new SimpleTime(23, 45));
			stationsClosingTime.put("SBK10", new SimpleTime(23, 45));
			stationsClosingTime.put("SBK12", new SimpleTime(23, 45));			
			stationsClosingTime.put("SBK13", new SimpleTime(23, 45));
			
			// The 23:59 group is the latest, and times step down by about ten minutes toward each
			// end of the list. For example, SBK09–SBK13 and SBK23–SBK27 close at 23:45, then come
			// 23:35 and 23:25.
			stationsClosingTime.put("SBK14", new SimpleTime(23, 59));
			stationsClosingTime.put("SBK15", new SimpleTime(23, 59));
			stationsClosingTime.put("SBK16", new SimpleTime(23, 59));
			stationsClosingTime.put("SBK17", new SimpleTime(23, 59));
			stationsClosingTime.put("SBK18A", new SimpleTime(23, 59));
			stationsClosingTime.put("SBK20", new SimpleTime(23, 59));
			stationsClosingTime.put("SBK21", new SimpleTime(23, 59));
			stationsClosingTime.put("SBK22", new SimpleTime(23, 59));
			
			stationsClosingTime.put("SBK23", new SimpleTime(23, 45));
			stationsClosingTime.put("SBK24", new SimpleTime(23, 45));
			stationsClosingTime.put("SBK25", new SimpleTime(23, 45));
			stationsClosingTime.put("SBK26", new SimpleTime(23, 45));
			// SBK27 is in the 23:45 group here, whereas the Saturday and Sunday tables put it with
			// the 23:05 stations.
			stationsClosingTime.put("SBK27", new SimpleTime(23, 45));
			
			stationsClosingTime.put("SBK28", new SimpleTime(23, 35));
			stationsClosingTime.put("SBK29", new SimpleTime(23, 35));
			stationsClosingTime.put("SBK30", new SimpleTime(23, 35));
			
			stationsClosingTime.put("SBK31", new SimpleTime(23, 25));
			stationsClosingTime.put("SBK33", new SimpleTime(23, 25));
			stationsClosingTime.put("SBK34", new SimpleTime(23, 25));
			stationsClosingTime.put("SBK35", new SimpleTime(23, 25));
			
			
			// Every "PY" code closes at 23:25, the same as SBK04–SBK05 and SBK31–SBK35.
			stationsClosingTime.put("PY01", new SimpleTime(23, 25));
			stationsClosingTime.put("PY03", new SimpleTime(23, 25));
			stationsClosingTime.put("PY04", new SimpleTime(23, 25));
			stationsClosingTime.put("PY05", new SimpleTime(23, 25));
			stationsClosingTime.put("PY06", new SimpleTime(23, 25));
			stationsClosingTime.put("PY07", new SimpleTime(23, 25));
			stationsClosingTime.put("PY08", new SimpleTime(23, 25));
			stationsClosingTime.put("PY09", new SimpleTime(23, 25));
			stationsClosingTime.put("PY10", new SimpleTime(23, 25));
			stationsClosingTime.put("PY11", new SimpleTime(23, 25));
			stationsClosingTime.put("PY12", new SimpleTime(23, 25));
			stationsClosingTime.put("PY13", new SimpleTime(23, 25));
			
		}
	}
	
	@Override
	public SimpleTime getStationCloseTime(String stationName) {
		initClosingtime();
		if (stationsClosingTime.containsKey(stationName))
			return stationsClosingTime.get(stationName);
		// A miss, such as "SBK01" or "PY02", is answered by the superclass rather than a local
		// default.
		return super.getStationCloseTime(stationName);
	}

	@Override
	protected int[] getIntervals() {
		// Same values as the other MRT timers, rebuilt on every call so callers may keep or modify
		// the array.
		return new int[] {0,3,4,2,3,2,3,2,3,2,4,2,4,2,1,3,2,1,2,3,2,3,2,3,2,2,1,3,4,1,2};
	}

}
