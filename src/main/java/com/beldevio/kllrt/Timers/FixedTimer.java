/*
 * Timetable-free timer that estimates times from headway bands and per-hop travel minutes.
 * Subclasses add bands in their constructors through addFrequency and may override getIntervals,
 * getCustomStation and the 23:30 close and 06:00 open defaults. setTime snaps the start to a
 * service time at the first station, then adds each hop's interval to a running time.
 * getStartSchedule probes every minute of the service day through getEstimatedTime.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.SimpleTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FixedTimer implements ITimer {

    /**
     * Indexed by station number minus one. The empty default makes every hop 3 minutes through
     * safeGetInterval.
     */
    protected int[] getIntervals(){
        return new int[0];
    }

    /**
     * Only each band's start matters here. getEstimatedTime takes the last band in list order
     * whose start is at or before the time, so bands are added in ascending start order.
     */
    private ArrayList<Frequency> frequencies = new ArrayList<Frequency>();

    protected void addFrequency(SimpleTime from, SimpleTime to, int minutes){
        Frequency frequency = new Frequency(from, to, minutes);
        this.frequencies.add(frequency);
    }


    /**
     * Example with KJTimer_Friday at 07:05: the 07:00 band runs every 3 minutes, so stepping goes
     * 07:00, 07:03, 07:06 and departure mode returns 07:06. Arrival mode steps back one headway to
     * 07:03. A departure past close or at hour 0 becomes the open time. An arrival before opening
     * becomes the closing time.
     */
    public SimpleTime getEstimatedTime(SimpleTime personTime, String stationId, boolean arrival){

        SimpleTime stationClosingTime = this.getStationCloseTime(stationId);
        int forIndex = 0;
        Frequency foundFrequency = null;
        // A time at or after close, or in hour 0, picks no band and falls to the open or close
        // time in the else branch.
        while(forIndex < frequencies.size() && stationClosingTime.isLaterThan(personTime) && personTime.getHour() != 0) {
            Frequency frequency = frequencies.get(forIndex);
            if(personTime.isLaterOrEqual(frequency.getFrom().getHour(), frequency.getFrom().getMinute())){
                foundFrequency = frequency;
            }
            forIndex++;
        }

        if(foundFrequency != null){
            SimpleTime movingTime = foundFrequency.getFrom().Clone();
            // Advances from the band start until it reaches personTime, or until getIsNextDay is
            // true.
            while(personTime.isLaterThan(movingTime) && !movingTime.getIsNextDay()){
                movingTime.addMinute(foundFrequency.getMinutes());
            }
            if(arrival){
                // This gives the service one headway before the first one at or after personTime.
                movingTime.addMinute(foundFrequency.getMinutes() * -1);
                if(getStationOpenTime(stationId).isLaterThan(movingTime)){
                    return stationClosingTime.Clone();
                }
            }else{
                if(movingTime.getHour() == 0 || movingTime.isLaterThan(stationClosingTime)) {
                    return getStationOpenTime(stationId).Clone();
                }
            }
            return movingTime;
        }else{
            if(arrival){
                return stationClosingTime.Clone();
            }
            return getStationOpenTime(stationId).Clone();
        }
    }
    /**
     * Steps must be non-empty. Direction comes from comparing the first and last station numbers;
     * going toward lower numbers shifts each lookup up by one, so an edge takes the same interval
     * in either direction.
     */
    @Override
    public boolean setTime(List<StepPath> steps, SimpleTime start, Logic.IBufferReaderProvider readerProvider, Constants.DayType dayType, boolean arrivalBasis) {
        StepPath firstStep = steps.get(0);
        StepPath lastStep = steps.get(steps.size() - 1);


        int interval;
        int originCustomIndex = this.getCustomStation(firstStep.getVertex().getId());
        if(originCustomIndex == -1){
            originCustomIndex =  getStationNumber(firstStep.getVertex().getId());
        }

        int destinationCustomIndex= this.getCustomStation(lastStep.getVertex().getId());
        if(destinationCustomIndex == -1){
            destinationCustomIndex =  getStationNumber(lastStep.getVertex().getId());
        }
        // The first step gets the snapped start; each later step adds its hop interval to that
        // same running time.
        SimpleTime referenceToCompute = this.getEstimatedTime(start, firstStep.getVertex().getId(), arrivalBasis);
        steps.get(0).setDateTime(referenceToCompute);

        for(int i = 1; i< steps.size(); i++){
            String nextStationId = steps.get(i).getVertex().getId();
            int nextStationCustomIndex = this.getCustomStation(nextStationId);
            if(nextStationCustomIndex == -1){
                nextStationCustomIndex = getStationNumber(nextStationId);
            }
            // Example with the AP intervals: going from station 3 to 4 reads intervals[3]=5
            // through safeGetInterval(4). Going from 4 to 3 looks up 3+1=4, the same entry.
            if(originCustomIndex > destinationCustomIndex){
                nextStationCustomIndex = nextStationCustomIndex + 1;
                interval = safeGetInterval(nextStationCustomIndex);
            }else{
                interval = safeGetInterval(nextStationCustomIndex);
            }
            referenceToCompute.addMinute(interval);
            steps.get(i).setDateTime(referenceToCompute);
        }

        return true;
    }

    /**
     * An ID ending in A maps to 18. An SBK ID is parsed after three characters, and any other
     * after two, so AG5 gives 5. A non-numeric remainder throws NumberFormatException.
     */
    private int getStationNumber(String stationId) {
        if(stationId.endsWith("A")) {
            return 18;
        }
        if(stationId.startsWith("SBK")){
            return Integer.parseInt(stationId.substring(3));
        }
        return Integer.parseInt(stationId.substring(2));
    }

    @Override
    public SimpleTime[] getStartSchedule(List<StepPath> steps, Logic.IBufferReaderProvider readerProvider, Constants.DayType dayType) {

        ArrayList<SimpleTime> foundList = new ArrayList<SimpleTime>();
        int startHour = 5;
        int endHour = 24;
        int minutes = 0;
        SimpleTime existing = null;
        // Probes minutes 0 to 58 of hours 5 to 23 at the first step's station only. It adds a
        // result only when it differs from the previous probe, so each estimated departure appears
        // once per run.
        for(int i = startHour;i < endHour; i++){
            while(minutes < 59){
                SimpleTime current = new SimpleTime(i, minutes);
                current = getEstimatedTime(current, steps.get(0).getVertex().getId(),false);
                // Only consecutive repeats are dropped. For example, 06:00 comes first from the
                // early probes and again after the last service, when probes roll over to the open
                // time.
                if(existing == null || !existing.isSame(current)) {
                    foundList.add(current);
                }
                existing = current;
                minutes ++;
            }
            minutes = 0;
        }

        return foundList.toArray(new SimpleTime[foundList.size()]);
    }

    /**
     * Example: index 1 reads intervals[0]. Out-of-range indexes give 3 and entries below 3 are
     * raised to 3, so every hop takes at least 3 minutes.
     */
    private int safeGetInterval(int customIndex) {
        int[] intervals = getIntervals();
        customIndex = customIndex - 1;
        if(customIndex < 0 || customIndex >= intervals.length){
            return 3;
        }
        return Math.max(intervals[customIndex], 3);

    }

    /**
     * These defaults apply to every station unless a subclass overrides them.
     */
    public SimpleTime getStationCloseTime(String stationId){
        return new SimpleTime(23,30);
    }
    public SimpleTime getStationOpenTime(String stationId){
        return new SimpleTime(6,0);
    }

    /**
     * -1 means no custom index, so setTime falls back to getStationNumber.
     */
    protected int getCustomStation(String stationId) {
        return -1;
    }

    /**
     * A headway band: a service every minutes, counted from the start time; the end time is stored
     * alongside.
     */
    protected class Frequency{
        private SimpleTime from;
        private SimpleTime to;
        protected int getMinutes() {
            return minutes;
        }

        public SimpleTime getFrom() {
            return from;
        }

        public SimpleTime getTo() {
            return to;
        }

        private int minutes;

        protected Frequency(SimpleTime from, SimpleTime to, int minutes){
            this.from = from;
            this.to = to;
            this.minutes = minutes;
        }
    }

    HashMap<String, SimpleTime> stationTimes = new HashMap<String, SimpleTime>();
}
