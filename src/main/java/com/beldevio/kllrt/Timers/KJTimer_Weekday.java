/*
 * Supplies a weekday timetable to the FixedTimer base. The constructor registers six time windows
 * with addFrequency, and getIntervals returns the shared 37-entry array that starts at 0.
 * getStationCloseTime checks a static per-station table first and falls back to the base for ids
 * it lacks. The table is shared by every instance and is filled lazily on the first closing-time
 * lookup.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

import java.util.Hashtable;

public class KJTimer_Weekday extends FixedTimer
{
	/**
	 * Keyed by station id such as "KJ1"; stays empty until initClosingTime runs.
	 */
	private static Hashtable<String,SimpleTime> stationsClosingTime = new Hashtable<String, SimpleTime>();
	public KJTimer_Weekday()
	{
		// The windows run 06:00–21:29 and then 22:00–23:59; each keeps the value given here.
		addFrequency(new SimpleTime(6,0), new SimpleTime(6,59), 4);
		addFrequency(new SimpleTime(7,0), new SimpleTime(8,59), 3);
		addFrequency(new SimpleTime(9,0), new SimpleTime(16,59), 5);
		addFrequency(new SimpleTime(17,0), new SimpleTime(19,29), 3);
		addFrequency(new SimpleTime(19,30), new SimpleTime(21,29), 8);
		addFrequency(new SimpleTime(22,0), new SimpleTime(23,59), 14);
	}

	/**
	 * Populates the table only when it is empty, so the puts run once and repeat calls return
	 * straight away.
	 */
	private static void initClosingTime()
	{
		if (stationsClosingTime.size() != 0) {
			return;
		}
		// Closing times climb from 23:30 at KJ1 to 23:59 at KJ14–KJ17, then drop to 23:15 at
		// KJ36–KJ37.
		stationsClosingTime.put("KJ1",new SimpleTime(23,30));
		stationsClosingTime.put("KJ2",new SimpleTime(23,30));
		stationsClosingTime.put("KJ3",new SimpleTime(23,35));
		stationsClosingTime.put("KJ4",new SimpleTime(23,35));
		stationsClosingTime.put("KJ5",new SimpleTime(23,35));
		stationsClosingTime.put("KJ6",new SimpleTime(23,40));
		stationsClosingTime.put("KJ7",new SimpleTime(23,40));
		stationsClosingTime.put("KJ8",new SimpleTime(23,40));
		stationsClosingTime.put("KJ9",new SimpleTime(23,50));
		stationsClosingTime.put("KJ10",new SimpleTime(23,50));
		stationsClosingTime.put("KJ11",new SimpleTime(23,55));
		stationsClosingTime.put("KJ12",new SimpleTime(23,55));
		stationsClosingTime.put("KJ13",new SimpleTime(23,55));
		stationsClosingTime.put("KJ14",new SimpleTime(23,59));
		stationsClosingTime.put("KJ15",new SimpleTime(23,59));
		stationsClosingTime.put("KJ16",new SimpleTime(23,59));
		stationsClosingTime.put("KJ17",new SimpleTime(23,59));
		stationsClosingTime.put("KJ18",new SimpleTime(23,55));
		stationsClosingTime.put("KJ19",new SimpleTime(23,55));
		stationsClosingTime.put("KJ20",new SimpleTime(23,50));
		
		stationsClosingTime.put("KJ21",new SimpleTime(23,50));
		stationsClosingTime.put("KJ22",new SimpleTime(23,50));
		stationsClosingTime.put("KJ23",new SimpleTime(23,45));
		stationsClosingTime.put("KJ24",new SimpleTime(23,45));
		stationsClosingTime.put("KJ25",new SimpleTime(23,45));
		stationsClosingTime.put("KJ26",new SimpleTime(23,40));
		stationsClosingTime.put("KJ27",new SimpleTime(23,35));
		stationsClosingTime.put("KJ28",new SimpleTime(23,35));
		stationsClosingTime.put("KJ29",new SimpleTime(23,35));
		stationsClosingTime.put("KJ30",new SimpleTime(23,30));
		stationsClosingTime.put("KJ31",new SimpleTime(23,30));
		stationsClosingTime.put("KJ32",new SimpleTime(23,25));
		stationsClosingTime.put("KJ33",new SimpleTime(23,25));
		stationsClosingTime.put("KJ34",new SimpleTime(23,20));
		stationsClosingTime.put("KJ35",new SimpleTime(23,20));
		stationsClosingTime.put("KJ36",new SimpleTime(23,15));
		stationsClosingTime.put("KJ37",new SimpleTime(23,15));
	}
	
	@Override
	public SimpleTime getStationCloseTime(String stationID)
	{
		// The table must be filled before lookup. An id it lacks, for example "KJ38", is answered
		// by the base class.
		initClosingTime();
		if (stationsClosingTime.containsKey(stationID)) {
			return stationsClosingTime.get(stationID);
		}
		return super.getStationCloseTime(stationID);
	}
	
	@Override
	protected int[] getIntervals()
	{
		// This is the same 37-entry array as the other KJ timers, rebuilt on every call.
		return new int[]{0,3,3,3,4,2,1,2,2,2,2,2,3,2,2,2,2,2,2,3,2,2,2,2,3,2,2,3,2,2,4,4,3,3,4,8,3};
	}
}
