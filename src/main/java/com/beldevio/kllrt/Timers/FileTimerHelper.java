/*
 * Reads comma-separated timetable files, with the station ID in the second column and a row of
 * time columns per station. Rows containing XXXXX separate blocks. For each origin–destination
 * pair, AssignTime collects the rows of the first block, in the first file that has one, where the
 * origin precedes the destination. It then picks one timetable column and stamps that column's
 * times onto matching unset steps. GetSchedule does the same scan but returns only the origin
 * row's valid times.
 */
package com.beldevio.kllrt.Timers;

import com.beldevio.kllrt.Loaders.Logic;
import com.beldevio.kllrt.Navigation.StepPath;
import com.beldevio.kllrt.SimpleTime;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileTimerHelper {

    /**
     * Processes the pairs in order. Steps timed by an earlier pair are skipped by later ones
     * because only unset steps are filled. It returns false as soon as a step would get a negative
     * hour, and true otherwise, including when no file contains a pair.
     */
    public static boolean AssignTime(List<StepPath> steps, SimpleTime start, Logic.IBufferReaderProvider readerProvider, int[] readers, ArrayList<String[]> specialPaths, boolean arrivalBasis) throws IOException {
        BufferedReader reader;
        SimpleTime timeStart = start.Clone();
        for(String[] mappedStation: specialPaths) {
            String originId = mappedStation[0];
            String destinationId = mappedStation[1];
            boolean found = false;

            // Holds rows from the origin row through the destination row, keyed by station ID. A
            // repeated ID overwrites its earlier row.
            HashMap<String, SimpleTime[]> tempList = new HashMap<String, SimpleTime[]>();

            int readerIndex = 0;
            // Files are tried in order until one yields the pair. tempList is cleared per file, so
            // a partial block cannot carry over between files.
            while (readerIndex < readers.length && !found) {

                reader = readerProvider.getReader(readers[readerIndex]);
                String line;

                tempList.clear();
                outerloop:
                while ((line = reader.readLine()) != null) {
                    String[] items = line.split(",");
                    // Rows need at least an ID in the second column; shorter rows are skipped.
                    if(items.length < 2){
                        continue;
                    }
                    // A marker row discards any partial match, so origin and destination must
                    // share one block.
                    if (line.contains("XXXXX")) {
                        tempList.clear();
                    }

                    String currentId = items[1];

                    // Once the origin is seen, every following row is collected, not only the
                    // stations on the path.
                    if (currentId.equalsIgnoreCase(originId) || tempList.size()>0) {
                        tempList.put(currentId, SimpleTime.Convert(items));
                    }
                    // The destination row is stored before this check, so its times are available
                    // to the column search.
                    if (tempList.size()>0 && currentId.equalsIgnoreCase(destinationId))
                    {
                        found = true;
                        break outerloop;
                    }
                }
                reader.close();

                if (found) {

                    int foundCandidateIndex = -1;
                    SimpleTime[] originList = tempList.get(originId);
                    SimpleTime[] destinationList = tempList.get(destinationId);
                    // In departure mode, the column picked is the earliest origin time at or after
                    // start whose destination entry exists and has a valid hour (-1 marks a
                    // blank). In arrival mode, it is the latest valid origin time strictly before
                    // start. Example: departing at 07:05 with origin [07:00, 07:10, 07:20] and
                    // destination [07:30, blank, 07:50], column 0 is too early and column 1 is
                    // blank at the destination, so column 2 is chosen.
                    for (int k = 0; k < originList.length; k++) {
                        if(!arrivalBasis) {
                            if(originList[k].isLaterOrEqual(timeStart) && (foundCandidateIndex == -1 || originList[foundCandidateIndex].isLaterThan(originList[k])) && k < destinationList.length && destinationList[k].getHour() >-1){
                                foundCandidateIndex = k;
                            }
                        }else{
                            if(originList[k].getHour() >-1 && (!originList[k].isLaterOrEqual(timeStart) && (foundCandidateIndex == -1 || !originList[foundCandidateIndex].isLaterThan(originList[k])) && k < destinationList.length && destinationList[k].getHour() >-1)){
                                foundCandidateIndex = k;
                            }
                        }
                    }
                    // foundCandidateIndex is reused as the column index and carries over to the following steps
                    for (int j = 0; j < steps.size(); j++) {
                        StepPath step = steps.get(j);
                        // Only stations of this block whose step has no time yet, or a negative
                        // hour or minute, are filled.
                        if (tempList.containsKey(step.getVertex().getId()) && (step.getDateTime() == null || step.getDateTime().getHour() < 0 || step.getDateTime().getMinute()<0)) {
                            // With no matching column, up to four leading columns (or four
                            // trailing ones in arrival mode) are tried until one gives a valid
                            // time; each blank one tried adds three minutes instead.
                            if (foundCandidateIndex == -1){

                                // Example in departure mode with columns [blank, blank, 07:10]:
                                // columns 0 and 1 each add three minutes, then column 2 sets
                                // timeStart to 07:10 and stops. With four or more columns and none
                                // valid, the index ends at 4 and start plus 12 minutes is used.
                                if(!arrivalBasis) {
                                    for (foundCandidateIndex = 0; foundCandidateIndex < 4; foundCandidateIndex++) {
                                        SimpleTime[] times = tempList.get(step.getVertex().getId());
                                        // A row with no columns clamps to 0, and the length check
                                        // below keeps it from being indexed.
                                        foundCandidateIndex = Math.max(Math.min(times.length - 1, foundCandidateIndex), 0);
                                        if (times.length > 0) {
                                            if (times[foundCandidateIndex].getHour() > -1) {
                                                timeStart = times[foundCandidateIndex];
                                            } else {
                                                timeStart.addMinute(3);
                                            }
                                        } else {
                                            timeStart.addMinute(3);
                                        }
                                        // Stops at the last column or at the first valid time.
                                        if(times.length <= foundCandidateIndex + 1 || times[foundCandidateIndex].getHour() > -1) {
                                            break;
                                        }
                                    }

                                }else{
                                    SimpleTime[] times = tempList.get(step.getVertex().getId());
                                    // Walks back from the last column over at most four columns,
                                    // stopping at column 0 or the first valid time.
                                    for (foundCandidateIndex = times.length-1; foundCandidateIndex > (times.length-5); foundCandidateIndex--){
                                        foundCandidateIndex = Math.max(Math.min(times.length - 1, foundCandidateIndex), 0);
                                        if (times.length > 0) {
                                            if (times[foundCandidateIndex].getHour() > -1) {
                                                timeStart = times[foundCandidateIndex];
                                            } else {
                                                timeStart.addMinute(3);
                                            }
                                        } else {
                                            timeStart.addMinute(3);
                                        }
                                        if(foundCandidateIndex == 0 || times[foundCandidateIndex].getHour() > -1) {
                                            break;
                                        }

                                    }


                                }
                            }else {
                                SimpleTime[] times = tempList.get(step.getVertex().getId());
                                // The clamp writes back into foundCandidateIndex, so a short row
                                // also lowers the column used for every later step.
                                foundCandidateIndex = Math.max(Math.min(times.length - 1, foundCandidateIndex), 0);
                                if (times.length > 0) {
                                    if (times[foundCandidateIndex].getHour() > -1) {
                                        timeStart = times[foundCandidateIndex];
                                    } else {
                                        timeStart.addMinute(3);
                                    }
                                } else {
                                    timeStart.addMinute(3);
                                }
                            }
                            // A negative hour fails the whole assignment; otherwise the step gets
                            // the current working time.
                            if(timeStart.getHour() < 0 ) {
                                return false;
                            }    else{
                                step.setDateTime(timeStart);
                            }
                        }
                    }
                }

                readerIndex++;
            }

        }

        return true;
    }

    /**
     * Returns the valid (hour above -1) times of the origin row from the first file whose block
     * holds the origin before the destination. If the origin repeats within a block, the last
     * occurrence before the destination is used.
     */
    public static SimpleTime[] GetSchedule(String originId, String destinationId, Logic.IBufferReaderProvider readerProvider, int[] readers) throws IOException {
        BufferedReader reader;

        boolean found = false;

        SimpleTime[] target = null;

        int readerIndex = 0;
        while (readerIndex < readers.length && !found) {

            reader = readerProvider.getReader(readers[readerIndex]);
            String line;

            // Reset per file so a match comes only from within one file.
            target = null;
            outerloop:
            while ((line = reader.readLine()) != null) {
                String[] items = line.split(",");
                if(items.length < 2){
                    continue;
                }
                // A marker row drops any origin row seen earlier in the previous block.
                if (line.contains("XXXXX")) {
                    target = null;
                }

                String currentId = items[1];

                if (currentId.equalsIgnoreCase(originId)) {
                    target = SimpleTime.Convert(items);
                }
                if (target != null && currentId.equalsIgnoreCase(destinationId))
                {
                    found = true;
                    break outerloop;
                }
            }
            reader.close();

            readerIndex++;
        }
        List<SimpleTime> times = new ArrayList<SimpleTime>();
        for (SimpleTime s : target){
            if(s.getHour() > -1){
                times.add(s);
            }
        }

        return times.toArray(new SimpleTime[times.size()]);
    }
}
