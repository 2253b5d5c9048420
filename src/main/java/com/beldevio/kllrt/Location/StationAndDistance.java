/*
 * Pairs a StationObject with a distance value. Both are set once in the constructor and only read
 * afterward, so an instance never changes.
 */
package com.beldevio.kllrt.Location;

import com.beldevio.kllrt.Navigation.StationObject;

public class StationAndDistance {
    private StationObject stationObject;
    private double distance;

    public StationAndDistance(StationObject stationObject, double distance) {
        this.stationObject = stationObject;
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    public StationObject getStationObject() {
        return stationObject;
    }
}
