/*
 * Supplies a weekday timetable to the FixedTimer base: nine back-to-back windows from 06:00 to
 * 23:59 are registered with addFrequency, and getIntervals supplies the shared 11-entry array
 * starting at 0. The closing time is fixed for every station and ignores the base class.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

public class MNTimer_Weekday extends FixedTimer
{
	public MNTimer_Weekday()
	{
		addFrequency(new SimpleTime(6,0), new SimpleTime(6,59), 12);
		addFrequency(new SimpleTime(7,0), new SimpleTime(8,59), 5);
		addFrequency(new SimpleTime(9,0), new SimpleTime(11,59), 7);
		addFrequency(new SimpleTime(12,0), new SimpleTime(13, 59), 6);
		addFrequency(new SimpleTime(14,0), new SimpleTime(16,29), 7);
		// The window splits at 16:30 rather than on the hour, so 16:29 falls in the previous
		// window and 16:30 in this one.
		addFrequency(new SimpleTime(16,30), new SimpleTime(18, 59), 5);
		addFrequency(new SimpleTime(19,0), new SimpleTime(20,59), 7);
		addFrequency(new SimpleTime(21,0), new SimpleTime(21, 59), 8);
		addFrequency(new SimpleTime(22,0), new SimpleTime(23, 59), 12);
	}
	
	@Override
	public SimpleTime getStationCloseTime(String stationID)
	{
		// Gives 23:30 for any station id, including null, and builds a fresh object on each call.
		return new SimpleTime(23, 30);
	}
	
	@Override
	protected int[] getIntervals()
	{
		return new int[]{0,2,3,4,1,2,2,3,2,3,2};
	}
}
