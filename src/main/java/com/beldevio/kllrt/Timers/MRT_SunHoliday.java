/*
 * Supplies the Sunday and holiday timetable, with three time bands covering 06:00 to 23:59.
 * getStationCloseTime looks a station up in a lazily filled static table of "SBK.." and "PY.."
 * codes and defers to the inherited lookup on a miss. getIntervals returns the same fixed sequence
 * as the other MRT timers. The table is shared by all instances and filled once, on the first
 * close-time lookup.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class MRT_SunHoliday extends FixedTimer {
	/**
	 * Empty until initClosingtime runs. Private static fields are per class, so this table holds
	 * its own entries apart from the same-named fields in the Saturday and weekday timers.
	 */
	private static Hashtable<String, SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();
	public MRT_SunHoliday() {
		addFrequency(new SimpleTime(6, 0), new SimpleTime(7,  59), 10);
		// A single 08:00–21:59 band takes the place of the two Saturday bands that split at 10:00,
		// so the value 9 holds from 08:00 through 21:59.
		addFrequency(new SimpleTime(8, 0), new SimpleTime(21, 59), 9);
		addFrequency(new SimpleTime(22, 0), new SimpleTime(23, 59), 15);
	}

	private static void initClosingtime() {
		// Guarded by size, so the table fills only once; every entry in it is 22:55 or later.
		if (stationsClosingTime.size()==0) {
			// This table has no "SBK01" or "SBK02" entries, so those codes fall through to the
			// superclass lookup.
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
			
			
			// All twelve "PY" entries share 22:55. "PY02" is not listed and falls through to the
			// superclass.
			stationsClosingTime.put("PY01", new SimpleTime(22, 55));
			stationsClosingTime.put("PY03", new SimpleTime(22, 55));
			stationsClosingTime.put("PY04", new SimpleTime(22, 55));
			stationsClosingTime.put("PY05", new SimpleTime(22, 55));
			stationsClosingTime.put("PY06", new SimpleTime(22, 55));
			stationsClosingTime.put("PY07", new SimpleTime(22, 55));
			stationsClosingTime.put("PY08", new SimpleTime(22, 55));
			stationsClosingTime.put("PY09", new SimpleTime(22, 55));
			stationsClosingTime.put("PY10", new SimpleTime(22, 55));
			stationsClosingTime.put("PY11", new SimpleTime(22, 55));
			stationsClosingTime.put("PY12", new SimpleTime(22, 55));
			stationsClosingTime.put("PY13", new SimpleTime(22, 55));
			
		}
	}
	
	@Override
	public SimpleTime getStationCloseTime(String stationName) {
		initClosingtime();
		if (stationsClosingTime.containsKey(stationName))
			return stationsClosingTime.get(stationName);
		// Codes absent from the table, including a lower-case or misspelled key, get whatever the
		// superclass returns, not a local default.
		return super.getStationCloseTime(stationName);
	}

	@Override
	protected int[] getIntervals() {
		// Identical to the Saturday and weekday arrays, and a new copy is returned on each call.
		return new int[] {0,3,4,2,3,2,3,2,3,2,4,2,4,2,1,3,2,1,2,3,2,3,2,3,2,2,1,3,4,1,2};
	}

}
