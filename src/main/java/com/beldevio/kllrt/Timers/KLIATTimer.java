/*
 * Times a journey from raw schedule resources. Each method picks the weekday or weekend resource
 * list from the DayType argument and passes the station ids to FileTimerHelper. setTime forwards
 * AssignTime's own result, and getStartSchedule returns the schedule read for the first station
 * and the end of the first line.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.R;
import com.beldevio.kllrt.SimpleTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KLIATTimer implements ITimer
{

	private boolean weekday;
	private boolean klia;
	/**
	 * Each list holds one raw resource id. Weekday uses files, and every other DayType uses
	 * filesWeekend.
	 */
	int[] files = new int[]{
			R.raw.kliat_klia_to_klsentral_weekday
	};
	
	int[] filesWeekend = new int[]{
			R.raw.kliat_klia_to_klsentral_weekend
	};
	
	public void setWeekday(boolean weekday)
	{
		this.weekday = weekday;
	}
	
	public void setKlia(boolean klia)
	{
		this.klia = klia;
	}
	
	@Override
	public boolean setTime(List<StepPath> paths, SimpleTime timeForFirstStation, Logic.IBufferReaderProvider brp, Constants.DayType dayType, boolean arrivalBasis)
	{
		try
		{
			// The first and last steps give the one station pair in relevant. An empty paths list
			// throws IndexOutOfBoundsException, which is not caught here.
			String firstStation = paths.get(0).getVertex().getId(); 
			String lastStation = paths.get(paths.size()-1).getVertex().getId();
			
			ArrayList<String[]> relevant = new ArrayList<String[]>();
			relevant.add(new String[]{firstStation, lastStation});
			
			return FileTimerHelper.AssignTime(paths, timeForFirstStation, brp, (dayType==Constants.DayType.Weekday?files:filesWeekend), relevant, arrivalBasis);
		} catch (IOException e)
		{
			e.printStackTrace();
			// A read failure reports false.
			return false;
		}
	}
	
	@Override
	public SimpleTime[] getStartSchedule(List<StepPath> paths, Logic.IBufferReaderProvider brp, Constants.DayType dayType)
	{
		String firstStation = paths.get(0).getVertex().getId();
		String line1 = paths.get(0).getSubLine()[0];
		String lastStation = "";
		// Stops at the first step whose first sub-line differs from the first step's, so
		// lastStation is the end of the opening line. For example, with sub-lines A, A, B it is
		// the second step's vertex.
		for(StepPath p: paths)
		{
			String line2 = p.getSubLine()[0]; 
			if(!line2.equals(line1))
				break;
			lastStation = p.getVertex().getId();
		}
		try
		{
			return FileTimerHelper.GetSchedule(firstStation, lastStation, brp, (dayType==Constants.DayType.Weekday?files:filesWeekend));
		} catch (IOException e)
		{
			e.printStackTrace();
			// An empty array, never null, signals a read failure.
			return new SimpleTime[0];
		}
	}
	
}
