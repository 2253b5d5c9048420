/*
 * Shows the stations nearest the device's current position and lets the user pick one or open map
 * directions to it. A scan first checks the fine-location permission and asks for it under request
 * code 10 if it is missing. Otherwise it puts the screen in a scanning state and asks the tracker
 * for a fix, which comes back through onResult. That callback keeps only stations with parking
 * when the switchPnR switch is on, sorts them by distance and fills the list adapter with at most
 * ten of them. The scan button and the switch stay disabled from the start of a scan until a
 * result or an error screen enables them again.
 */
package com.beldevio.kllrt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.beldevio.kllrt.Location.GPSTracker;
import com.beldevio.kllrt.Location.StationAndDistance;
import com.beldevio.kllrt.Navigation.Station;
import com.beldevio.kllrt.Navigation.StationObject;
import com.beldevio.kllrt.SelectStation.StationGPSAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GPSActivity extends AppCompatActivity implements GPSTracker.IActionCallBack
{
    /**
     * Built with this activity as its callback, so fixes arrive in onResult; stopped on back
     * press.
     */
    GPSTracker gps;
    private StationGPSAdapter searchAdapter;
    private AdvHelper advHelper;
    private SettingsHelper settingsHelper;

    /**
     * Set by performSelect; Select does nothing while it is null.
     */
    private StationObject selectedStation;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_select_gps);
        // Must exist before startScan runs below, because startScan calls its getLocation.
        gps = new GPSTracker(this,this);

        initUI();

        settingsHelper = new SettingsHelper(this);
        // AdvHelper looks up the banner with findViewById, so it has to be built after
        // setContentView.
        advHelper = new AdvHelper(this,settingsHelper);

        // Scans as soon as the screen opens; without permission this only asks for it, and the
        // scan resumes from onRequestPermissionsResult.
        startScan();
    }

    /**
     * Straight-line distance in metres between two coordinates, taken from Location.distanceTo;
     * its float result is widened to double.
     */
    private double getDistance(double lat1,double lng1, double lat2, double lng2)
    {
        Location loc1= new Location("");
        loc1.setLatitude(lat1);
        loc1.setLongitude(lng1);

        Location loc2=new Location("");
        loc2.setLatitude(lat2);
        loc2.setLongitude(lng2);

        return loc1.distanceTo(loc2);
    }

    private void initUI()
    {
        // Starts empty; every successful scan clears and refills it.
        searchAdapter = new StationGPSAdapter(this, new ArrayList<StationAndDistance>());
        ListView listViewGPS = findViewById(R.id.listViewGPS);
        listViewGPS.setAdapter(searchAdapter);
        listViewGPS.setOnItemClickListener(new ListView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            }
        });
        // The ad is a list footer, so it scrolls below the station rows.
        NativeAdv _advFooter = new NativeAdv(this);
        listViewGPS.addFooterView(_advFooter);
        _advFooter.initialise();
        Button btnGPSScan = findViewById(R.id.buttonScan);
        btnGPSScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });
        Switch pnR = findViewById(R.id.switchPnR);
        // Toggling the switch starts a fresh scan so the list is rebuilt with or without the
        // parking filter.
        pnR.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                startScan();
            }
        });
    }

    /**
     * Returns the chosen station's code as a string under MainActivity.STATION_ID with RESULT_OK
     * and closes the screen; with no station chosen it does nothing.
     */
    private void Select()
    {
        if(selectedStation!=null)
        {
            Intent i = new Intent();
            i.putExtra(MainActivity.STATION_ID, "" + selectedStation.getCode() );
            setResult(RESULT_OK, i);
            finish();
        }
    }

    private void startScan()
    {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Request code 10 must match the check in onRequestPermissionsResult and the retry
            // button in showPermissionError.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
        }
        else
        {
            // The scanning state comes before the request so the controls stay disabled until
            // onResult or an error screen enables them again.
            showScanning();
            gps.getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 10)
        {
            // An empty results array is treated the same as a denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // This call to startScan now passes the permission check and runs the
                        // actual scan.
                        startScan();
                    }
                });
            }
            else
            {
                showPermissionError();
            }
        }
    }

    @Override
    public void onResult(final double _latitude, final double _longitude, final String _city, final boolean hasResult) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<StationAndDistance> stations = new ArrayList<>();
                findViewById(R.id.switchPnR).setEnabled(true);
                findViewById(R.id.buttonScan).setEnabled(true);

                TextView tvCity = findViewById(R.id.textCity);
                // When hasResult is false, all list work is skipped and the GPS error screen with
                // a settings button is shown instead.
                if (hasResult) {
                    // An empty city hides the label instead of showing an empty city line.
                    if(!_city.isEmpty()) {
                        tvCity.setText(String.format(getResources().getString(R.string.city),_city));
                        tvCity.setVisibility(View.VISIBLE);
                    }
                    else tvCity.setVisibility(View.GONE);

                    findViewById(R.id.pnlError).setVisibility(View.GONE);
                    boolean isPNR =  ((Switch)findViewById(R.id.switchPnR)).isChecked();

                    List<StationObject> stationObjects = Station.getStation().getStations(null);

                    if(isPNR)
                    {
                        List<StationObject> stationPnR = new ArrayList<>();
                        // With the switch on, only stations that report parking are kept.
                        for(StationObject s : stationObjects) if(s.hasParking()) stationPnR.add(s);
                        stationObjects = stationPnR;
                    }

                    // Nearest stations first
                    Collections.sort(stationObjects, new Comparator<StationObject>()
                    {
                        @Override
                        public int compare(StationObject o1, StationObject o2) {

                            double currentDistance = 0.00;
                            // Distances are recomputed on every comparison. For example, o1 at 500
                            // m and o2 at 1,200 m give -700, so the result is -1 and o1 sorts
                            // first; the list is sorted in place.
                            double distance = getDistance(o1.getLatitude(), o1.getLongitude(), _latitude, _longitude) - getDistance(o2.getLatitude(), o2.getLongitude(), _latitude, _longitude);

                            if(distance>currentDistance)
                                return 1;
                            else if(distance<currentDistance)
                                return -1;
                            return 0;
                        }
                    });

                    if(stationObjects.size()>0)
                    {
                        // At most ten stations are shown: 25 matches give subList(0, 10), and 4
                        // matches give subList(0, 4).
                        for(StationObject s : stationObjects.subList(0,Math.min(10, stationObjects.size())))
                        {
                            // The distance is computed again here so it can be paired with each
                            // station in the adapter's row object.
                            double _distance = getDistance(s.getLatitude(),s.getLongitude(),_latitude,_longitude);
                            StationAndDistance _obj = new StationAndDistance(s,_distance );
                            stations.add(_obj);
                        }
                    }
                    hideError();
                    // If the filter leaves no stations, the adapter is simply cleared and the list
                    // shows empty instead of an error.
                    searchAdapter.clear();
                    searchAdapter.addAll(stations);
                    searchAdapter.notifyDataSetChanged();
                }
                else
                    showGPSError();
            }
        });
    }

    private void hideError()
    {
        findViewById(R.id.pnlError).setVisibility(View.GONE);
        findViewById(R.id.listViewGPS).setVisibility(View.VISIBLE);
    }
    /**
     * Error screen for a failed fix: it enables the controls again, hides the list and points the
     * button at the system location settings.
     */
    private void showGPSError()
    {
        findViewById(R.id.switchPnR).setEnabled(true);
        findViewById(R.id.buttonScan).setEnabled(true);
        findViewById(R.id.textCity).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.textError)).setText(R.string.no_result);
        findViewById(R.id.pnlError).setVisibility(View.VISIBLE);
        findViewById(R.id.listViewGPS).setVisibility(View.GONE);
        Button button = findViewById(R.id.buttonGPS);
        button.setText("GPS Settings");
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
    }

    private void showScanning()
    {
        findViewById(R.id.textCity).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.textError)).setText("Scanning ...");
        findViewById(R.id.pnlError).setVisibility(View.VISIBLE);
        findViewById(R.id.listViewGPS).setVisibility(View.GONE);
        Button button = findViewById(R.id.buttonGPS);
        button.setVisibility(View.GONE);
        findViewById(R.id.switchPnR).setEnabled(false);
        findViewById(R.id.buttonScan).setEnabled(false);
    }
    /**
     * Error screen for a denied permission; its button asks again with the same code 10, so the
     * answer lands in onRequestPermissionsResult once more.
     */
    private void showPermissionError()
    {
        findViewById(R.id.switchPnR).setEnabled(true);
        findViewById(R.id.buttonScan).setEnabled(true);
        findViewById(R.id.textCity).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.textError)).setText(R.string.no_permission);
        findViewById(R.id.pnlError).setVisibility(View.VISIBLE);
        findViewById(R.id.listViewGPS).setVisibility(View.GONE);
        Button button = findViewById(R.id.buttonGPS);
        button.setText("Request Permission");
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks only if the permission is still missing; when it is already granted, the
                // click does nothing and the user has to press scan.
                if (ActivityCompat.checkSelfPermission(GPSActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(GPSActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Stops the tracker before leaving; the controls are enabled again and the title is reset
        // before super closes the screen.
        if(gps!=null)
            gps.stopAll();
        findViewById(R.id.switchPnR).setEnabled(true);
        findViewById(R.id.buttonScan).setEnabled(true);
        ((TextView) findViewById(R.id.txtGpsTitle)).setText(R.string.station_nearby);

        super.onBackPressed();
    }

    /**
     * Stores the chosen station and hands it straight to Select, which returns it to the caller.
     */
    public void performSelect(StationObject station) {
        selectedStation = station;
        Select();
    }

    public void performDirection(StationObject selected) {
        performDirection(selected,this);
    }

    /**
     * Static so other activities can open directions too. It builds a geo URI with the coordinates
     * as both centre and query, for example 3.1,101.6 gives geo:3.1,101.6?q=3.1,101.6.
     */
    public static void performDirection(StationObject selected, AppCompatActivity activity)
    {
        String place = selected.getLatitude() + "," + selected.getLongitude();
        Uri gmmIntentUri = Uri.parse("geo:" + place + "?q=" + place);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // The map opens only if some app can handle the intent; otherwise the call does nothing.
        if (mapIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(mapIntent);
        }
    }
}
