/*
 * Holds one fare query: ticket type, origin and destination codes, and the current hour and
 * minute. The fields are package-visible so Logic can rewrite the station codes in place.
 */
package com.beldevio.kllrt.Loaders;

public class LogicContext {

    public LogicContext(int type, String from, String to, int nowHour, int nowMinute) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.nowHour = nowHour;
        this.nowMinute = nowMinute;
    }

    int type;
    int nowHour;
    int nowMinute;
    String from;
    String to;

    public int getType() { return type; }
    /**
     * Returns only the text before the first underscore, so "AB_2" gives "AB".
     */
    public String getFrom() { return from.contains("_") ? from.split("_")[0] : from; }
    public String getTo() { return to.contains("_") ? to.split("_")[0] : to; }
    public int getNowHour() { return nowHour; }
    public int getNowMinute() { return nowMinute; }
}
