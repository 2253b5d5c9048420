/*
 * An ITimer that stamps 00:00 on every step and always reports success. It returns an empty start
 * schedule and ignores the start time, the readers, the day type and the direction.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.SimpleTime;

import java.util.List;

public class DummyTimer implements ITimer {
    @Override
    public boolean setTime(List<StepPath> steps, SimpleTime start, Logic.IBufferReaderProvider readerProvider, Constants.DayType dayType, boolean arrivalBasis) {

        for (StepPath path:steps){
            // Each step gets its own new SimpleTime.
            path.setDateTime(new SimpleTime(0,0));
        }
        return true;
    }

    @Override
    public SimpleTime[] getStartSchedule(List<StepPath> steps, Logic.IBufferReaderProvider readerProvider, Constants.DayType dayType) {
        return new SimpleTime[0];
    }
}
