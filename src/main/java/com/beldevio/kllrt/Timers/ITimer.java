/*
 * Contract for timing a route. setTime fills each step's time from a start, either departing at it
 * or arriving by it, and reports success. getStartSchedule lists start times for the route's first
 * station.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.SimpleTime;

import java.util.List;

public interface ITimer {
    public boolean setTime(List<StepPath> steps, SimpleTime start, Logic.IBufferReaderProvider readerProvider, Constants.DayType dayType, boolean arrivalBasis);
    SimpleTime[] getStartSchedule(List<StepPath> steps, Logic.IBufferReaderProvider readerProvider, Constants.DayType dayType);
}
