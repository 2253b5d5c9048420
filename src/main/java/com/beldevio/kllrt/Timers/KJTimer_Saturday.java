/*
 * Supplies a Saturday timetable to the FixedTimer base. The constructor registers seven
 * back-to-back time windows, from 06:00 to 23:59, each with a value passed to addFrequency.
 * getIntervals returns a fixed 37-entry array that starts at 0. getStationCloseTime answers from a
 * per-station table and otherwise defers to the base. The closing-time table is static, so every
 * instance shares it, and it is filled on the first getStationCloseTime call rather than in the
 * constructor.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class KJTimer_Saturday extends FixedTimer
{
	/**
	 * Keyed by station id such as "KJ1"; empty until initClosingTime first runs.
	 */
	private static Hashtable<String,SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();
	public KJTimer_Saturday()
	{
		addFrequency(new SimpleTime(6,0), new SimpleTime(6,59), 9);
		addFrequency(new SimpleTime(7,0), new SimpleTime(9,59), 7);
		addFrequency(new SimpleTime(10,0), new SimpleTime(12,59), 6);
		addFrequency(new SimpleTime(13,0), new SimpleTime(18,59), 5);
		addFrequency(new SimpleTime(19,0), new SimpleTime(20,59), 6);
		addFrequency(new SimpleTime(21,0), new SimpleTime(22,59), 8);
		addFrequency(new SimpleTime(23,0), new SimpleTime(23,59), 14);
	}
	
	/**
	 * Fills the table only while it is empty, so later calls return at once and the puts run once
	 * unless the map is emptied elsewhere.
	 */
	private static void initClosingTime()
	{
		if (stationsClosingTime.size() != 0) {
			return;
		}
		// Times rise from 23:15 at KJ1 to 23:30 at KJ9–KJ13, then fall back to 22:45 at KJ35–KJ37.
		stationsClosingTime.put("KJ1",new SimpleTime(23,15));
		stationsClosingTime.put("KJ2",new SimpleTime(23,15));
		stationsClosingTime.put("KJ3",new SimpleTime(23,20));
		stationsClosingTime.put("KJ4",new SimpleTime(23,20));
		stationsClosingTime.put("KJ5",new SimpleTime(23,20));
		stationsClosingTime.put("KJ6",new SimpleTime(23,25));
		stationsClosingTime.put("KJ7",new SimpleTime(23,25));
		stationsClosingTime.put("KJ8",new SimpleTime(23,25));
		stationsClosingTime.put("KJ9",new SimpleTime(23,30));
		stationsClosingTime.put("KJ10",new SimpleTime(23,30));
		stationsClosingTime.put("KJ11",new SimpleTime(23,30));
		stationsClosingTime.put("KJ12",new SimpleTime(23,30));
		stationsClosingTime.put("KJ13",new SimpleTime(23,30));
		stationsClosingTime.put("KJ14",new SimpleTime(23,25));
		stationsClosingTime.put("KJ15",new SimpleTime(23,25));
		stationsClosingTime.put("KJ16",new SimpleTime(23,25));
		stationsClosingTime.put("KJ17",new SimpleTime(23,20));
		stationsClosingTime.put("KJ18",new SimpleTime(23,20));
		stationsClosingTime.put("KJ19",new SimpleTime(23,20));
		stationsClosingTime.put("KJ20",new SimpleTime(23,15));
		stationsClosingTime.put("KJ21",new SimpleTime(23,15));
		
		stationsClosingTime.put("KJ22",new SimpleTime(23,10));
		stationsClosingTime.put("KJ23",new SimpleTime(23,10));
		stationsClosingTime.put("KJ24",new SimpleTime(23,10));
		stationsClosingTime.put("KJ25",new SimpleTime(23,5));
		stationsClosingTime.put("KJ26",new SimpleTime(23,5));
		stationsClosingTime.put("KJ27",new SimpleTime(23,5));
		stationsClosingTime.put("KJ28",new SimpleTime(23,0));
		stationsClosingTime.put("KJ29",new SimpleTime(23,0));
		stationsClosingTime.put("KJ30",new SimpleTime(22,55));
		stationsClosingTime.put("KJ31",new SimpleTime(22,55));
		stationsClosingTime.put("KJ32",new SimpleTime(22,50));
		stationsClosingTime.put("KJ33",new SimpleTime(22,50));
		stationsClosingTime.put("KJ34",new SimpleTime(22,50));
		stationsClosingTime.put("KJ35",new SimpleTime(22,45));
		stationsClosingTime.put("KJ36",new SimpleTime(22,45));
		stationsClosingTime.put("KJ37",new SimpleTime(22,45));
		
	}
	
	@Override
	public SimpleTime getStationCloseTime(String stationID)
	{
		// The table has to be filled before the lookup. An id with no entry, for example "KJ38",
		// gets the base class result instead.
		initClosingTime();
		if (stationsClosingTime.containsKey(stationID)) {
			return stationsClosingTime.get(stationID);
		}
		return super.getStationCloseTime(stationID);
	}
	
	@Override
	protected int[] getIntervals()
	{
		// Holds 37 entries, the same count as the KJ1–KJ37 keys. A new array is built on each
		// call, so a caller's changes to it don't carry over.
		return new int[]{0,3,3,3,4,2,1,2,2,2,2,2,3,2,2,2,2,2,2,3,2,2,2,2,3,2,2,3,2,2,4,4,3,3,4,8,3};
	}
}
