/*
 * Gets one device position and its town name, and reports it once through IActionCallBack.
 * getLocation first tries the most accurate cached fix from the enabled providers. If there is
 * none and fine-location permission is granted, it registers for GPS updates and starts a timer
 * that polls every 250 ms. The first GPS update or cached fix found by the timer stops both and
 * reports success. About 30 polls without a fix (about 7.75 s) report failure with zero
 * coordinates and an empty city. Timer ticks run on java.util.Timer's background thread, so the
 * callback can arrive off the main thread.
 */
package com.beldevio.kllrt.Location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.beldevio.kllrt.GPSActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GPSTracker implements LocationListener {
    private LocationManager mLocationManager;
    private final GPSActivity mContext;
    private final static int REQUEST_CHECK_SETTINGS = 214;
    private Timer myTimer;
    private final IActionCallBack callback;

    public GPSTracker(GPSActivity context, IActionCallBack callback) {

        this.mContext = context;
        this.callback = callback;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Checks each enabled provider's cached fix and keeps the one with the smallest accuracy
     * radius. For example, 20 m loses to 5 m. If fine-location permission is denied, every
     * provider is skipped and null is returned. A null result also means no provider had a cached
     * fix.
     */
    private Location getLastKnownLocation()
    {
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }
    public void getLocation()
    {

        Location location = getLastKnownLocation();
        if (location != null) {

            // A cached fix is reported at once, with no GPS registration and no timer, so stopAll
            // has nothing to undo on this path.
            callback.onResult(location.getLatitude(),location.getLongitude(),getCity(location), true);

        } else {
            if (mLocationManager != null && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Asks for GPS fixes at least 500 ms and 1 m apart, with this object as listener.
                // The timer runs beside it because cached fixes from other providers can show up
                // before GPS answers.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 1, this);
                runTimer();
            }
            else
            {
                // Failure always carries 0, 0 and an empty city, so callers must check the boolean
                // flag and not the coordinates.
                callback.onResult(0,0,"",false);
            }
        }



    }
    /**
     * Removes the GPS listener and cancels the poll timer. It can be called early to abandon a
     * request, and it does nothing harmful if neither was started.
     */
    public void stopAll()
    {
        stopGps();
        stopTimer();

    }
    private void stopTimer()
    {
        if(myTimer!=null)
        {
            myTimer.cancel();
        }
    }
    private void stopGps()
    {
        if(mLocationManager != null)
        {
            mLocationManager.removeUpdates(GPSTracker.this);
        }
    }
    /**
     * Counts timer ticks for the current request. runTimer resets it and MyTimerTask increments
     * it, so its value is shared between the two.
     */
    int timeCounter = 0;
    private void runTimer()
    {
        // Cancels any earlier timer first, so calling getLocation again does not leave a second
        // poller running.
        stopTimer();

        MyTimerTask myTimerTask = new MyTimerTask();
        myTimer = new Timer();
        timeCounter = 0;
        // The first tick runs after 250 ms and then every 250 ms after that.
        myTimer.schedule(myTimerTask, 250, 250);
    }
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Location latestLocation =getLastKnownLocation();
            if(latestLocation!=null)
            {
                stopGps();
                stopTimer();
                callback.onResult(latestLocation.getLatitude(), latestLocation.getLongitude(),getCity(latestLocation),true);

            }
            else
            {
                // The check runs before the increment, so tick k sees k-1. Failure is therefore
                // reported on tick 31, about 31 × 250 = 7750 ms after start.
                if(timeCounter>=30) {
                    stopGps();
                    stopTimer();
                    callback.onResult(0, 0, "", false);
                }

            }

            timeCounter +=1;
        }
    }

    /**
     * Returns the locality of the first geocoder match, or "" when there is none, it has no
     * locality, or on IOException.
     */
    private String getCity(Location location)
    {
        try {
            Geocoder gcd = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
            else
            {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * When result is true, latitude, longitude and city come from a real fix. When it is false,
     * they are 0, 0 and "".
     */
    public interface IActionCallBack
    {
        void onResult(double latitude, double longitude, String city, boolean result);
    };
    @Override
    public void onLocationChanged(Location location) {
        // Stops updates and the timer before reporting, so later GPS updates or ticks do not
        // report a second result.
        stopAll();
        callback.onResult(location.getLatitude(), location.getLongitude(),getCity(location), true);


    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
