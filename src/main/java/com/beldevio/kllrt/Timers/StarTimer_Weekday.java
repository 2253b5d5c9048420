package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.SimpleTime;

/**
 * Station-dependent peak headway: AG stations 5 min, numbered stations 1 to 14 3 min, and all
 * others 6 min. Off-peak is 10 min.
 */
public class StarTimer_Weekday extends FixedTimer {
	public StarTimer_Weekday(String stationName) {
		int peakHeadway;
		if (stationName.startsWith("AG")) {
			peakHeadway=5;
		}
		else {
			// This takes the number after a two-letter prefix. For example, "SP12" gives 12.
			String sNo = stationName.substring(2);
			int no=-1; 
			try {
				no=Integer.parseInt(sNo);
			} catch (Exception e) { }
			if (no<15 && no>=1) {
				peakHeadway=3;
			} else {
				peakHeadway=6;
			}
		}
		
		// The 06:00 to 08:59 and 17:00 to 18:59 peak bands use the derived peakHeadway. The bands in
		// between stay at a fixed 10 minutes.
		addFrequency(new SimpleTime(6, 0), new SimpleTime(8, 59), peakHeadway);
		addFrequency(new SimpleTime(9, 0), new SimpleTime(16, 59), 10);
		addFrequency(new SimpleTime(17, 0), new SimpleTime(18, 59), peakHeadway);
		addFrequency(new SimpleTime(19, 0), new SimpleTime(23, 59), 10);
		
	}	
}
