/*
 * Times journeys from raw schedule resources. getTimeLines takes the first resource that lists
 * both stations in one section and reads one row of times per station, from the first station to
 * the last. getResult chains those rows, column by column, into complete runs. setTime writes the
 * first complete run at or after the requested time onto the steps, and getStartSchedule lists the
 * first-station time of every complete run from 03:00.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.R;
import com.beldevio.kllrt.SimpleTime;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KTMTTimer implements ITimer
{
	/**
	 * Resources are tried in this order, and the first one containing the station pair wins. The
	 * third entry is the same resource in both lists.
	 */
	private static int[] files = new int[]{R.raw.jw_pulau_sebang_batu_cave, R.raw.jw_pel_klang_kls_tg_malim, R.raw.skypark};
	
	private static int[] filesWeekend = new int[]{R.raw.jw_pulau_sebang_batu_cave_we, R.raw.jw_pel_klang_kls_tg_malim_we, R.raw.skypark};
	
	private boolean weekday;
	
	@Override
	public boolean setTime(List<StepPath> paths, SimpleTime timeForFirstStation, Logic.IBufferReaderProvider brp, Constants.DayType dayType, boolean arrivalBasis)
	{
		String firstStation = paths.get(0).getVertex().getId();
		String lastStation = paths.get(paths.size() - 1).getVertex().getId();
		ArrayList<SimpleTime[]> timeLines = new ArrayList<SimpleTime[]>();
		// timeLines is filled in place and holds one row per station, first to last.
		// DayType.Weekday selects files; anything else selects filesWeekend.
		if (!getTimeLines(brp, firstStation, lastStation, timeLines, dayType == Constants.DayType.Weekday)) {
			return false;
		}

		ArrayList<ArrayList<SimpleTime>> result = getResult(timeForFirstStation, timeLines, true);
		// When no run is left at or after the requested time, this falls back to the earliest
		// complete run from 03:00.
		if (result.size() == 0) {
			result = getResult(new SimpleTime(3, 0), timeLines, true);
		}
		if (result.size() > 0)
		{

			ArrayList<SimpleTime> r = result.get(0);
			// Step e gets the chain's time for row e, so the rows between the two stations must
			// line up with the steps in order. A path with fewer steps than rows throws, and steps
			// beyond the row count keep their old time.
			for (int e = 0; e < timeLines.size(); e++)
			{
				SimpleTime st = r.get(e);
				paths.get(e).setDateTime(st);
			}

			return true;
		}
		return false;
	}

	@Override
	public SimpleTime[] getStartSchedule(List<StepPath> paths, Logic.IBufferReaderProvider brp, Constants.DayType dayType)
	{
		String firstStation = paths.get(0).getVertex().getId();
		String line1 = paths.get(0).getSubLine()[0];
		String lastStation = "";
		// lastStation is the vertex of the last step before the first sub-line change. For
		// example, with A, A, B it is the second step's vertex.
		for(StepPath p: paths)
		{
			String line2 = p.getSubLine()[0]; 
			if(!line2.equals(line1))
				break;
			lastStation = p.getVertex().getId();
		}
	
		ArrayList<SimpleTime[]> timeLines = new ArrayList<SimpleTime[]>();
		if (!getTimeLines(brp, firstStation, lastStation, timeLines, dayType == Constants.DayType.Weekday)) {
			return new SimpleTime[0];
		}
		// With firstOnly false, every complete run from 03:00 is collected, and each schedule
		// entry is one run's first-station time.
		ArrayList<ArrayList<SimpleTime>> result = getResult(new SimpleTime(3, 0), timeLines, false);

		if (result.size() > 0)
		{
			ArrayList<SimpleTime> st = new ArrayList<SimpleTime>();
			for (int e = 0; e < result.size(); e++)
			{
				st.add(result.get(e).get(0));
			}
			return st.toArray(new SimpleTime[st.size()]);
		}
		return new SimpleTime[0];
	}

	
	/**
	 * Each resource is read from the top with timeLines cleared. Lines are comma-split with the
	 * station id in the second field. Collecting starts at the first-station row (compared
	 * case-insensitively) and ends with true at the last-station row, which is included. If no
	 * resource matches the pair, rows from the last resource may remain in timeLines, but false is
	 * returned.
	 */
	private boolean getTimeLines(Logic.IBufferReaderProvider brp, String firstStation, String lastStation, ArrayList<SimpleTime[]> timeLines, boolean weekday)
	{
		boolean found = false;
		int[] useFiles = weekday ? files : filesWeekend;
		for (int i = 0; i < useFiles.length && !found; i++)
		{
			BufferedReader br = brp.getReader(useFiles[i]);
			timeLines.clear();
			try
			{
				String str;
				while ((str = br.readLine()) != null)
				{
					// A line containing "XXXXX" starts a new section, so rows gathered before it
					// are dropped.
					if (str.contains("XXXXX"))
					{
						timeLines.clear();
						continue;
					}

					String[] s = str.split(",");

					// Rows with fewer than two fields or with "X" as the station are skipped and
					// never added, even in the middle of a run.
					if (s.length < 2 || s[1].equals("X")) {
						continue;
					}

					String station = s[1];

					if (station.equalsIgnoreCase(firstStation) || timeLines.size() > 0) {
						timeLines.add(SimpleTime.Convert(s));
					}
					// This is checked after the add, so when the first and last station are the
					// same the result is a single row and reading stops at once.
					if ((timeLines.size() > 0) && (station.equalsIgnoreCase(lastStation)))
					{
						found = true;
						break;
					}
				}
			} catch (Exception ex)
			{
				// Any read or parse exception is printed and the next resource is tried; the
				// finally block closes the reader either way.
				ex.printStackTrace();
			}
			finally
			{
				try { br.close(); } catch (IOException ex) { ex.printStackTrace(); }
			}
		}
		return found;
	}
	
	/**
	 * Rows of timeLines are stations and columns are runs. A column is a start candidate when its
	 * first-row time is at or after time. Each later row takes its time from the current column,
	 * and a time whose hour is -1 counts as no time.
	 */
	private ArrayList<ArrayList<SimpleTime>> getResult(SimpleTime time, ArrayList<SimpleTime[]> timeLines, boolean firstOnly)
	{
		ArrayList<ArrayList<SimpleTime>> result = new ArrayList<ArrayList<SimpleTime>>();
		SimpleTime[] initialStartTimeArray = timeLines.get(0);
		for (int i = 0; i < initialStartTimeArray.length; i++)
		{
			SimpleTime st = initialStartTimeArray[i];
			if (st.isLaterOrEqual(time))
			{
				ArrayList<SimpleTime> eles = new ArrayList<SimpleTime>();
				int originalIndex = i;
				eles.add(st.Clone());

				boolean correctChain = true;
				for (int e = 1; e < timeLines.size(); e++)
				{
					SimpleTime nextTime = timeLines.get(e)[originalIndex];
					boolean hasTime = nextTime.getHour() > -1;
					// No time at this station for this run: look for a later run that continues from the previous station
					if (!hasTime && (originalIndex + 1 < initialStartTimeArray.length) && (e - 1 >= 1))
					{
						// Example: take row A with [06:00, 06:20] and row B with [06:10, 06:30].
						// Row C has hour -1 in column 0 and 06:40 in column 1. Starting at column
						// 0, the chain finds C missing and picks up B's column-1 time. It tags the
						// B 06:10 element with that time, switches to column 1, and ends as 06:00,
						// 06:10, 06:40. Row 1 never searches, because e - 1 >= 1 fails there.
						for (int t2 = originalIndex + 1; (t2 < initialStartTimeArray.length) && (!hasTime); t2++)
						{

							SimpleTime tmp = timeLines.get(e - 1)[t2];
							hasTime = tmp.getHour() > -1;
							if (hasTime)
							{
								nextTime = timeLines.get(e)[t2].Clone();
								
								if (eles.size() > 0) {
									eles.get(eles.size() - 1).setTag(tmp.toString());
								}
								
								hasTime = nextTime.getHour() > -1;
								// Every later row now reads from column t2 instead of the starting
								// column.
								originalIndex = t2;
							}
						}
					}
					if (hasTime)
					{
						eles.add(nextTime);
					}

					// One missing row breaks the whole chain, and the chain is then dropped even
					// though its other times were added.
					correctChain &= hasTime;
				}
				if (correctChain)
				{
					result.add(eles);
					// setTime needs only the earliest chain; getStartSchedule keeps scanning every
					// column.
					if (firstOnly) {
						break;
					}
				}
			}
		}
		return result;
	}
}
