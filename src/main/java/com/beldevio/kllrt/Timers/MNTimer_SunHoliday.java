/*
 * Supplies the Sunday and holiday timetable to the FixedTimer base: five windows from 06:00 to
 * 23:59 go to addFrequency and getIntervals returns the same 11-entry array as the other MN
 * timers; closing times come from the base class because they are not overridden here.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

public class MNTimer_SunHoliday extends FixedTimer
{
	public MNTimer_SunHoliday()
	{
		addFrequency(new SimpleTime(6,0), new SimpleTime(7,59), 12);
		addFrequency(new SimpleTime(8,0), new SimpleTime(9,59), 8);
		addFrequency(new SimpleTime(10,0), new SimpleTime(19,59), 7);
		addFrequency(new SimpleTime(20,0), new SimpleTime(21,59), 8);
		addFrequency(new SimpleTime(22,0), new SimpleTime(23, 59), 12);
	}
	
	@Override
	protected int[] getIntervals()
	{
		return new int[]{0,2,3,4,1,2,2,3,2,3,2};
	}
}
