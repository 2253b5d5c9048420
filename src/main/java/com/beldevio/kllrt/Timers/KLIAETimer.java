/*
 * Times a journey from raw schedule resources rather than fixed frequencies. setTime and
 * getStartSchedule each choose the weekday or weekend resource list from the DayType argument and
 * hand the station ids to FileTimerHelper. A read failure is printed and turned into false or an
 * empty schedule.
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

public class KLIAETimer implements ITimer
{

	private boolean weekday;
	private boolean klia;
	/**
	 * Each list holds one raw resource id. DayType.Weekday selects files, and any other DayType
	 * selects filesWeekend.
	 */
	int[] files = new int[]{
			R.raw.kliae_klia_to_klsentral_weekday
	};
	
	int[] filesWeekend = new int[]{
			R.raw.kliae_klia_to_klsentral_weekend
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
			// Only the first and last steps' vertices form the single station pair passed as
			// relevant. An empty paths list throws IndexOutOfBoundsException here, which the
			// IOException catch does not handle.
			String firstStation = paths.get(0).getVertex().getId(); 
			String lastStation = paths.get(paths.size()-1).getVertex().getId();
			
			ArrayList<String[]> relevant = new ArrayList<String[]>();
			relevant.add(new String[]{firstStation, lastStation});
			FileTimerHelper.AssignTime(paths, timeForFirstStation, brp, (dayType==Constants.DayType.Weekday?files:filesWeekend), relevant, arrivalBasis);
			
			// Reports true whenever AssignTime finishes without an IOException, whatever
			// AssignTime returns.
			return true;
		} catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public SimpleTime[] getStartSchedule(List<StepPath> paths, Logic.IBufferReaderProvider brp, Constants.DayType dayType)
	{
		String firstStation = paths.get(0).getVertex().getId();
		String line1 = paths.get(0).getSubLine()[0];
		String lastStation = "";
		// lastStation ends as the vertex of the last step in the leading run that shares the first
		// step's first sub-line. For example, with sub-lines A, A, A, B it is the third step's
		// vertex.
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
			// A read failure yields an empty array, not null.
			return new SimpleTime[0];
		}
	}
	
	
}
