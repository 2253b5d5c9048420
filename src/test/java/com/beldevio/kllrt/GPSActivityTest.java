/*
 * Robolectric tests for GPSActivity that fake a location fix and geocoder answers. They check the
 * sorted nearby-station list, the parking filter and the map intent. They also check that a picked
 * station travels back through SelectStationActivity into MainActivity's stored from-station. The
 * error panels for a refused permission and for a missing fix are covered too.
 */
package com.beldevio.kllrt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.beldevio.kllrt.Location.StationAndDistance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GPSActivityTest {

    /**
     * Grants fine location, enables the GPS provider and sets its last known fix with 5 m
     * accuracy; call it before building GPSActivity so the fix is already in place.
     */
    private static void locateAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** A geocoder whose every reverse lookup names Kuala Lumpur as the locality. */
    @Implements(Geocoder.class)
    public static class KualaLumpurGeocoder {
        /**
         * Stands in for Geocoder.getFromLocation in tests configured with it, ignoring the
         * coordinates and always naming the locality, which the activity shows as "Near Kuala
         * Lumpur".
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setLocality("Kuala Lumpur");
            return Collections.singletonList(address);
        }
    }

    /** A geocoder with no service behind it, whose reverse lookups give null. */
    @Implements(Geocoder.class)
    public static class AbsentGeocoder {
        /**
         * A null lookup result leads the activity to hide textCity while still listing stations,
         * as the second test checks.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return null;
        }
    }

    /**
     * Adapter items are cast to StationAndDistance, so this only works for rows holding a station.
     */
    private static StationAndDistance row(ListView list, int position) {
        return (StationAndDistance) list.getAdapter().getItem(position);
    }

    @Test
    @Config(shadows = KualaLumpurGeocoder.class)
    public void nearbyStationsAreListedByDistanceAndReturnedThroughThePicker() {
        // The latitude matches the one the KL Sentral direction intent carries in
        // MainActivityTest, so KL Sentral is expected as the nearest row.
        locateAt(3.1343386, 101.68634);
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.btnFrom).performClick();
        // Peeked, not taken, so the original request intent can be handed back with the result at
        // the end.
        ShadowActivity.IntentForResult fromRequest = shadowOf(main).peekNextStartedActivityForResult();
        SelectStationActivity picker = SelectStationActivityTest.open(main);
        picker.findViewById(R.id.buttonGPS).performClick();
        ShadowActivity.IntentForResult gpsRequest = shadowOf(picker).getNextStartedActivityForResult();
        // Building GPSActivity from the picker's own request intent makes it start as the picker
        // launched it, and the same intent is reused in receiveResult below.
        GPSActivity gps = Robolectric.buildActivity(GPSActivity.class, gpsRequest.intent).setup().get();
        // Runs work posted to the main looper so the list and city text are filled before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = gps.findViewById(R.id.listViewGPS);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, gps.findViewById(R.id.textCity).getVisibility());
        assertEquals("Near Kuala Lumpur", ((TextView) gps.findViewById(R.id.textCity)).getText().toString());
        // Ten station rows plus one further adapter item, so the row checks below index only
        // positions 0 to 9.
        assertEquals(10 + 1, list.getAdapter().getCount());
        assertEquals("KL Sentral", row(list, 0).getStationObject().getName());
        for (int i = 1; i < 10; i++) {
            // Each row's distance is at most the next one's, so rows run from nearest to farthest.
            assertTrue(row(list, i - 1).getDistance() <= row(list, i).getDistance());
        }
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) first.findViewById(R.id.textDistance)).getText().toString().endsWith(" m"));

        ((Switch) gps.findViewById(R.id.switchPnR)).setChecked(true);
        // After the parking switch is on and the looper has run, all ten rows hold stations with
        // parking.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 10; i++) {
            assertTrue(row(list, i).getStationObject().hasParking());
        }

        // Gives the geo scheme a handler so the direction tap has an activity to start.
        MainActivityTest.register(gps, "maps", "geo");
        View parkRow = list.getAdapter().getView(0, null, list);
        parkRow.findViewById(R.id.imageDirection).performClick();
        Intent direction = shadowOf(gps).getNextStartedActivity();
        String latitude = String.valueOf(row(list, 0).getStationObject().getLatitude());
        assertTrue(direction.getDataString().startsWith("geo:" + latitude + ","));
        // The station latitude appears both as the map position and inside the q query.
        assertTrue(direction.getDataString().contains("?q=" + latitude + ","));

        // The code is read before the name tap, since that tap finishes GPSActivity with the
        // chosen station.
        String code = row(list, 0).getStationObject().getCode().toString();
        parkRow.findViewById(R.id.texStationName).performClick();
        assertTrue(gps.isFinishing());
        // Results are handed back by hand: each receiveResult gives the finishing activity's
        // result intent to the one that started it, with the matching request intent.
        shadowOf(picker).receiveResult(gpsRequest.intent, Activity.RESULT_OK, shadowOf(gps).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(fromRequest.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(code, new SettingsHelper(main).readFrom());
    }

    @Test
    @Config(shadows = AbsentGeocoder.class)
    public void noGeocoderResultListsStationsWithoutCity() {
        locateAt(3.1343386, 101.68634);
        // Built without an intent, which is enough for checking the list and city line.
        GPSActivity gps = Robolectric.buildActivity(GPSActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, gps.findViewById(R.id.textCity).getVisibility());
        assertEquals(10 + 1, ((ListView) gps.findViewById(R.id.listViewGPS)).getAdapter().getCount());
    }

    @Test
    public void refusedPermissionShowsRequestButton() {
        GPSActivity gps = Robolectric.buildActivity(GPSActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(gps).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers a denial straight to the callback, as if the system dialog had been refused.
        gps.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, gps.findViewById(R.id.pnlError).getVisibility());
        assertEquals(gps.getString(R.string.no_permission), ((TextView) gps.findViewById(R.id.textError)).getText().toString());
        Button button = gps.findViewById(R.id.buttonGPS);
        assertEquals("Request Permission", button.getText().toString());
        // Tapping the button sends the fine-location request again.
        button.performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(gps).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void noFixShowsGpsSettings() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GPSActivity gps = Robolectric.buildActivity(GPSActivity.class).setup().get();
        TextView error = gps.findViewById(R.id.textError);
        // Permission is granted but no fix is set, so the loop waits up to 120 rounds of 100 ms,
        // about 12 seconds, for the no_result text, idling the looper each round.
        for (int i = 0; i < 120 && !gps.getString(R.string.no_result).contentEquals(error.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Button button = gps.findViewById(R.id.buttonGPS);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("GPS Settings", button.getText().toString());
        assertEquals(View.GONE, gps.findViewById(R.id.listViewGPS).getVisibility());
        button.performClick();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(gps).getNextStartedActivity().getAction());
    }
}
