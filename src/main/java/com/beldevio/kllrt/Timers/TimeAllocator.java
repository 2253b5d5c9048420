/*
 * Assigns times to the steps of a route by cutting the step list into runs that share a subline
 * and handing each run to a timer chosen for that line. AllocateTime walks the steps in order and
 * starts a new group when a step's subline array shares no entry with the array of the group's
 * first step. It times each group through CalculateTime, starting from the time the previous group
 * produced, so times chain forward along the route. getTimer picks the timer from the group's
 * first subline name and the day type. calculateStartSchedule uses the same timer choice to get
 * start times for the route's first line.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.SimpleTime;

import java.util.ArrayList;
import java.util.List;

public class TimeAllocator {



    /**
     * Fills in each step's time in place through setDateTime. Returns false if a group's timer
     * fails, which shows up as a negative hour, or if anything throws; otherwise returns true.
     */
    public boolean AllocateTime(List<StepPath> steps,SimpleTime myTime,
                                                       Logic.IBufferReaderProvider iBufferReaderProvider, Constants.DayType daytype, boolean arrivalBasis){
        try {
            //detect subline
            //for each different subline, change method and allocate time
            String[] subline = new String[0];
            // Null means no group has started yet. On the first step the list is created and takes
            // that step's subline, so a non-empty subline matches itself and the step lands in the
            // else branch.
            List<StepPath> sublinesteps = null;
            SimpleTime initialTime = myTime;
            for (StepPath msp : steps){
                String[] sub = msp.getSubLine();

                //store steps first
                if (sublinesteps == null){
                    sublinesteps = new ArrayList<StepPath>();
                    subline = sub;
                }
                //if it is not the same subline
                if (!matchSublines(subline, sub)){
                    //relies on the timer to allocate time on the collected steps
                    //calculate first
                    SimpleTime newtime = CalculateTime(subline[0], sublinesteps, initialTime, iBufferReaderProvider,daytype,arrivalBasis);
                    if (newtime.getHour()<0){return false;}
                    if (newtime != null){
                        // Chains groups: if the first group ends at 08:15, the next group is timed
                        // starting from 08:15.
                        initialTime = newtime;
                    }
                    // Only the first timed group looks back; later ones take the next run after it.
                    if (sublinesteps.size() > 1){arrivalBasis = false;}
                    //then clear
                    sublinesteps = new ArrayList<StepPath>();
                    // The step that broke the match opens the new group, so every step is timed
                    // exactly once.
                    sublinesteps.add(msp);
                    subline = sub;
                }
                else{
                    sublinesteps.add(msp);
                }
            }
            // The loop only times a group when the next one begins, so the last group is timed
            // here. With an empty step list, subline is still the empty array, and subline[0]
            // throws; the catch turns that into false.
            SimpleTime newtime = CalculateTime(subline[0], sublinesteps, initialTime, iBufferReaderProvider,daytype,arrivalBasis);
            if (newtime.getHour()<0){return false;}
            //copy neighbouring times onto the first and last transfer steps
            touchUp(steps);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Needs more than two steps for the first fix. If the first two steps differ in their first
     * subline name, the first step takes a clone of the second step's time. With more than three
     * steps, the last step likewise takes the second-last step's time. Cloning keeps the two steps
     * from holding one shared object.
     */
    private void touchUp(List<StepPath> steps){
        SimpleTime newtime;
        if (steps.size()>2){
            if (steps.get(0).getSubLine()[0].equals(steps.get(1).getSubLine()[0]) == false){
                newtime = steps.get(1).getDateTime().Clone();
                steps.get(0).setDateTime(newtime);
            }
        }
        if (steps.size()>3){
            if (steps.get(steps.size()-1).getSubLine()[0].equals(steps.get(steps.size()-2).getSubLine()[0]) == false){
                newtime = steps.get(steps.size()-2).getDateTime().Clone();
                steps.get(steps.size()-1).setDateTime(newtime);
            }
        }

    }

    /**
     * True when any name appears in both arrays. For example, {"A","B"} against {"B"} matches. An
     * empty array on either side never matches.
     */
    private boolean matchSublines(String[] subline, String[] sub) {
        for (int y = 0; y < subline.length; y++) {
            for (int x = 0; x< sub.length; x++){
                if (subline[y].equals(sub[x])){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A single step is set to myTime, and myTime is returned unchanged. Larger groups are filled
     * by the timer, and the result is the last step's time. That result becomes the start time for
     * the next group.
     */
    private SimpleTime CalculateTime(String line,List<StepPath> steps, SimpleTime myTime, Logic.IBufferReaderProvider iBufferReaderProvider,Constants.DayType daytype, boolean arrivalBasis) throws Exception {
        //calculate time
        //a single step needs no timer, it just takes the given time
        if (steps.size()==1){
            steps.get(0).setDateTime(myTime);
            return myTime;
        }
        ITimer timer = getTimer(line,steps,daytype);
        boolean success = timer.setTime(steps,myTime,iBufferReaderProvider,daytype,arrivalBasis);
        if (!success) {
            //return an invalid time
            return new SimpleTime(-1,-1);
        }
        else{
            return steps.get(steps.size()-1).getDateTime();
        }
    }

    /**
     * Changes the caller's list. With more than two steps whose first subline names are X, Y, Y,
     * the X step is removed and the Y timer is used.
     */
    public SimpleTime[] calculateStartSchedule(List<StepPath> allsteps_queue,Logic.IBufferReaderProvider iBufferReaderProvider,Constants.DayType daytype){
        //get subline from first step, if 2nd step not same subline, delete the first step
        if (allsteps_queue.size()>2) {
            if (allsteps_queue.get(0).getSubLine()[0].equals(allsteps_queue.get(1).getSubLine()[0]) == false) {
                allsteps_queue.remove(0);
            }
        }
        // This method has no catch, so an empty list throws here back to the caller.
        String line = allsteps_queue.get(0).getSubLine()[0];
        ITimer timer = getTimer(line,allsteps_queue,daytype);
        return timer.getStartSchedule(allsteps_queue,iBufferReaderProvider,daytype);
    }

    /**
     * Lines without a match fall back to DummyTimer; on non-weekdays the monorail uses
     * MNTimer_Saturday.
     */
    private ITimer getTimer(String line,List<StepPath> steps,Constants.DayType daytype){
        // Any name matched by none of the branches below keeps this default. Only the first
        // subline name is compared.
        ITimer timer = new DummyTimer();
        if (line.equals(Constants.SUB.KTM_PORTKLANG.toString()) || line.equals(Constants.SUB.KTM_SEREMBAN.toString()) || line.equals(Constants.SUB.KTM_SKYPARK.toString())){
            timer = new KTMTTimer();
        }
        else if (line.equals(Constants.SUB.KLIA_TRANSIT.toString())){timer = new KLIATTimer();}
        else if (line.equals(Constants.SUB.KLIA_EXPRESS.toString())){timer = new KLIAETimer();}
        else if (line.equals(Constants.SUB.KELANAJAYA.toString())){
            if (daytype == Constants.DayType.Weekday){
                timer = new KJTimer_Weekday();
            }
            else {
                timer = new KJTimer_Saturday();
            }
        }
        else if (line.equals(Constants.SUB.MONORAIL.toString())){
            if (daytype == Constants.DayType.Weekday){
                timer = new MNTimer_Weekday();
            }
            else {
                timer = new MNTimer_Saturday();
            }
        }
        else if (line.equals(Constants.SUB.AMPANG.toString())){
            if (daytype == Constants.DayType.Weekday){
                // The Ampang and Sri Petaling weekday timers also receive the first step's vertex
                // id.
                String maplabel = steps.get(0).getVertex().getId();
                timer = new APTimer_Weekday(maplabel);
            }
            else{timer = new APTimer_WeekendHoliday();}
        }
        else if (line.equals(Constants.SUB.SRIPETALING.toString())){
            if (daytype == Constants.DayType.Weekday){
                String maplabel = steps.get(0).getVertex().getId();
                timer = new SPTimer_Weekday(maplabel);
            }
            else {timer = new SPTimer_Weekend();}
        }
        else if (line.equals(Constants.SUB.SGBULOH_KAJANG.toString())){
            // Both MRT sublines share these timer classes.
            if (daytype == Constants.DayType.Weekday){timer = new MRT_Weekday();}
            else {timer = new MRT_Saturday();}
        }
        else if (line.equals(Constants.SUB.SGBULOH_PUTRAJAYA.toString())){
            if (daytype == Constants.DayType.Weekday){timer = new MRT_Weekday();}
            else {timer = new MRT_Saturday();}
        }
        else if (line.equals(Constants.SUB.BRTSUNWAY.toString())){
            if (daytype == Constants.DayType.Weekday){timer = new BRT_Weekday();}
            else {timer = new BRT_Weekend();}
        }

        return timer;
    }
}
