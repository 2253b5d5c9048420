/*
 * Supplies the Sunday and holiday timetable to the FixedTimer base: six windows from 06:00 to
 * 23:59 go to addFrequency and getIntervals returns the same 37-entry array as the other KJ
 * timers; closing times are not overridden, so they come from the base class.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

public class KJTimer_SunHoliday extends FixedTimer
{
	public KJTimer_SunHoliday()
	{
		addFrequency(new SimpleTime(6,0), new SimpleTime(10,59), 10);
		// 11:00–16:59 and 17:00–19:59 carry the same value, 7, as two separate windows.
		addFrequency(new SimpleTime(11,0), new SimpleTime(16,59), 7);
		addFrequency(new SimpleTime(17,0), new SimpleTime(19,59), 7);
		addFrequency(new SimpleTime(20,0), new SimpleTime(20,59), 10);
		addFrequency(new SimpleTime(21,0), new SimpleTime(22,59), 11);
		addFrequency(new SimpleTime(23,0), new SimpleTime(23,59), 14);
	}
	
	@Override
	protected int[] getIntervals()
	{
		return new int[]{0,3,3,3,4,2,1,2,2,2,2,2,3,2,2,2,2,2,2,3,2,2,2,2,3,2,2,3,2,2,4,4,3,3,4,8,3};
	}
}
