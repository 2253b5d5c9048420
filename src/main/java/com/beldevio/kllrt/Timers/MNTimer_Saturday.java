/*
 * Supplies a Saturday timetable to the FixedTimer base: six windows from 06:00 to 23:59 are
 * registered with addFrequency, getIntervals returns an 11-entry array starting at 0, and one
 * fixed closing time serves every station.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

public class MNTimer_Saturday extends FixedTimer
{
	public MNTimer_Saturday()
	{
		addFrequency(new SimpleTime(6,0), new SimpleTime(6,59), 12);
		addFrequency(new SimpleTime(7,0), new SimpleTime(9,59), 8);
		addFrequency(new SimpleTime(10,0), new SimpleTime(10,59), 7);
		addFrequency(new SimpleTime(11,0), new SimpleTime(19, 59), 6);
		addFrequency(new SimpleTime(20,0), new SimpleTime(22,59), 8);
		addFrequency(new SimpleTime(23,0), new SimpleTime(23, 59), 12);
	}
	
	@Override
	public SimpleTime getStationCloseTime(String stationID)
	{
		// Returns the same 23:30 for any id, including null, as a new object on each call, so the
		// base class lookup is never used.
		return new SimpleTime(23, 30);
	}
	
	@Override
	protected int[] getIntervals()
	{
		return new int[]{0,2,3,4,1,2,2,3,2,3,2};
	}
}
