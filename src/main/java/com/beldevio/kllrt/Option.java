/*
 * Holds one travel option between two lines. It carries a numeric type fixed at construction, two
 * line codes, a fare, two boarding times, two arrays of times and a remark. Line names come from
 * Logic.translate, which gets both codes with the wanted one first. getAdditionalInfo turns the
 * two time arrays into readable text, labelling the first Weekday and the second Weekend or
 * Holiday.
 */
package com.beldevio.kllrt;

import com.beldevio.kllrt.Loaders.Logic;

public class Option {
    private final int type;
    private String fromLine;
    private String toLine;

    public int getType(){
        return type;
    }

    public String getFromLine() {
        return fromLine;
    }

    public String getFromLineName(){
        // Both codes are passed so translate can take the other line into account; getToLineName
        // passes the same pair in reverse order.
        return Logic.translate(fromLine,toLine);
    }

    public void setFromLine(String fromLine) {
        this.fromLine = fromLine;
    }

    public String getToLine() {
        return toLine;
    }

    public void setToLine(String toLine) {
        this.toLine = toLine;
    }

    public String getToLineName() {
        return Logic.translate(toLine,fromLine);
    }

    double fare;

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    private SimpleTime boardingTime1;
    private SimpleTime boardingTime2;

    public SimpleTime getBoardingTime1() {
        return boardingTime1;
    }

    public void setBoardingTime1(SimpleTime boardingTime1) {
        this.boardingTime1 = boardingTime1;
    }

    public SimpleTime getBoardingTime2() {
        return boardingTime2;
    }

    public void setBoardingTime2(SimpleTime boardingTime2) {
        this.boardingTime2 = boardingTime2;
    }

    private SimpleTime[] schedule1;
    private SimpleTime[] schedule2;

    public void setSchedule1(SimpleTime[] schedule1) {
        this.schedule1 = schedule1;
    }

    public SimpleTime[] getSchedule1(){
        return this.schedule1;
    }

    public void setSchedule2(SimpleTime[] schedule2) {
        this.schedule2 = schedule2;
    }

    public SimpleTime[] getSchedule2(){
        return this.schedule2;
    }

    private String remark;
    public void setRemark(String remark){
        this.remark = remark;
    }
    public String getRemark(){
        return remark;
    }

    public Option(int type) {
        this.type = type;
    }

    public String getAdditionalInfo(){
        StringBuilder builder = new StringBuilder();
        // Counts times across both arrays, treating null as empty. For example, lengths 3 and null
        // give 3, and two empty arrays give 0, which leads to "No information".
        int scheduleCount = (schedule1 == null ? 0 : schedule1.length) + (schedule2 == null ? 0 : schedule2.length);
        if((schedule1 != null || schedule2 != null) && scheduleCount != 0){
            // Each section is added only when its own array is non-empty, so 3 weekday times and a
            // null weekend array produce only the Weekday block.
            if(schedule1 != null && schedule1.length > 0) {
                builder.append("Weekday:");
                builder.append(System.getProperty("line.separator"));
                builder.append(customJoin(schedule1));
            }
            if(schedule2 != null && schedule2.length > 0) {
                // These two line breaks are added even when there is no weekday block, so a
                // weekend-only result starts with two blank lines.
                builder.append(System.getProperty("line.separator"));
                builder.append(System.getProperty("line.separator"));
                builder.append("Weekend or Holiday:");
                builder.append(System.getProperty("line.separator"));
                builder.append(customJoin(schedule2));
            }
        }else {
            builder.append("No information");
        }
        return builder.toString();
    }

    /**
     * Joins the times with " / ", so three times render as "a / b / c" and an empty array gives
     * "". nextDay is never changed, so every entry calls getText(false, false).
     */
    private String customJoin(SimpleTime[] times){
        String txt = "";
        Boolean nextDay = false;
        for(int i = 0 ; i < times.length; i++){
            txt += times[i].getText(nextDay,nextDay);
            if(i < times.length - 1){
                txt += " / ";
            }
        }
        return txt;
    }
}
