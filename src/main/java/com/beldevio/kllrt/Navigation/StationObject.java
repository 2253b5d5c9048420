/*
 * Describes one station on a sub-line: its code, name, coordinates and parking flag, plus a
 * growing list of connections to other stations, each with an interchange type. The company is
 * looked up from the sub-line once, at construction. getLabel formats the code for display, and
 * toString reuses it.
 */
package com.beldevio.kllrt.Navigation;

import java.util.ArrayList;
import java.util.List;

public class StationObject {
    private Constants.SUB c_subline;
    private Constants.ST c_stationcode;
    private final String c_stationname;
    private List<Tuple<StationObject, Constants.InterchangeType>> c_connect;
    private Constants.COMPANY c_company;
    private final float c_latitude;
    private final float c_longitude;
    private boolean c_hasParking;

    StationObject(Constants.SUB subline, Constants.ST code, String name, float latitude, float longitude, boolean hasParking) {
        c_subline = subline;
        c_stationcode = code;
        c_stationname = name;
        c_connect = new ArrayList<>();
        // The company is read from Station.subCompanyHashMap only here, so that map must be filled
        // before any station is created.
        c_company = Station.subCompanyHashMap.get(this.c_subline);
        c_latitude = latitude;
        c_longitude = longitude;
        c_hasParking = hasParking;
    }

    public boolean hasParking() {
        return c_hasParking;
    }

    public double getLatitude() {
        return c_latitude;
    }

    public double getLongitude() {
        return c_longitude;
    }

    /**
     * Each call appends, and nothing checks for an existing entry, so adding the same station
     * twice yields two entries.
     */
    protected void setConnect(StationObject station, Constants.InterchangeType connect) {
        c_connect.add(new Tuple<>(station, connect));
    }

    public Constants.ST getCode() {
        return c_stationcode;
    }

    public String getName() {
        return c_stationname;
    }

    public Constants.SUB getSubline() {
        return c_subline;
    }

    /**
     * @return list of connected stations.
     */
    public List<Tuple<StationObject, Constants.InterchangeType>> getConnected() {
        return c_connect;
    }

    public Constants.COMPANY getCompany() {
        return c_company;
    }

    /**
     * Only the text before the first underscore is kept, and the suffix is replaced by a place
     * name; for example, a code printing as "A1_PK" with name "Foo" gives "(A1 P.Klang) Foo".
     * Other codes are shown unchanged inside the parentheses.
     */
    public String getLabel() {
        String code = getCode().toString();
        if (code.endsWith("_PK")) {
            code = code.split("_")[0] + " P.Klang";
        } else if (code.endsWith("_BC")) {
            code = code.split("_")[0] + " Seremban";
        }
        return "(" + code + ") " + getName();
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
