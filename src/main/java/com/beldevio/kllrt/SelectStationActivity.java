/*
 * Lets the user pick a station and returns its code to the caller. The screen has two lists: every
 * station, sorted by name, which the text box filters; and the saved search history. The history
 * list shows only while the filter is empty and the history is not empty. Tapping a row stores it
 * in selectedStation, and Select then returns the station's code as a string extra under
 * MainActivity.STATION_ID with RESULT_OK and closes the screen. The GPS button opens GPSActivity,
 * and onActivityResult passes any station id it returns back as this screen's result.
 */
package com.beldevio.kllrt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.Station;
import com.beldevio.kllrt.Navigation.StationObject;
import com.beldevio.kllrt.SelectStation.StationAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SelectStationActivity extends AppCompatActivity {

    /**
     * Set both by item selection, such as keyboard focus, and by item clicks; only a click goes on
     * to Select, so a selection alone never closes the screen.
     */
    public StationObject selectedStation;
    private StationAdapter searchAdapter;
    /**
     * Station code strings read from SettingsHelper. After a confirmed clear it becomes an empty
     * array rather than null, so the length checks in initHistory and in the filter watcher keep
     * working.
     */
    private String[] history;
    /**
     * Static, so one map is shared by every instance for the life of the process; initSubMap fills
     * it only while it is empty, which stops a later onCreate from refilling it.
     */
    public static HashMap<Constants.SUB, Integer> resourceSubMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_select);
        initAllStation();
        initSubMap();
        // initial history
        SettingsHelper settingsHelper = new SettingsHelper(this);
        // history must be assigned before initHistory, which reads its length at once; the filter
        // watcher set up earlier reads it only when the text changes.
        history = settingsHelper.getHistory();
        initHistory();

        Button buttonGPS = findViewById(R.id.buttonGPS);
        buttonGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent scanIntent = new Intent(SelectStationActivity.this, GPSActivity.class);
                startActivityForResult(scanIntent,123);
            }
        });
    }

    private void initAllStation() {
        // sort station
        List<StationObject> temp = Station.getStation().getStations(null);
        StationObject[] stations = temp.toArray(new StationObject[temp.size()]);
        // Compares names ignoring case, so "ampang" and "Ampang" sort together instead of all
        // upper-case names coming before lower-case ones.
        Arrays.sort(stations, new Comparator<StationObject>() {
            @Override
            public int compare(StationObject stationObject1, StationObject stationObject2) {
                return stationObject1.getName().compareToIgnoreCase(stationObject2.getName());
            }
        });

        // set adapter to view
        EditText editFilter = findViewById(R.id.editFilter);
        searchAdapter = new StationAdapter(getBaseContext(), stations);
        ListView listView = findViewById(R.id.listViewAll);
        listView.setAdapter(searchAdapter);
        // Keeps selectedStation up to date for non-touch selection without returning a result.
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStation = (StationObject)parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A tap both records the station and finishes the screen through Select.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedStation = (StationObject) parent.getItemAtPosition(position);
                Select();
            }
        });
        // Added as a footer, so the ad row sits below the last station and scrolls with the list.
        NativeAdv nativeAdv = new NativeAdv(SelectStationActivity.this);
        listView.addFooterView(nativeAdv);
        nativeAdv.initialise();
        //to enable filtering for the listview
        editFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter's filter narrows the full list as the user types. Any non-empty text
                // switches to the full list so the results can be seen; clearing the text goes
                // back to history when there is any.
                String text = s.toString();
                searchAdapter.getFilter().filter(text);
                if (text.length() > 0) {
                    showAllStation();
                } else {
                    if (history.length == 0) {
                        showAllStation();
                    } else {
                        showHistory();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initHistory() {
        // With no history, the method returns early: the clear button and the history list are
        // never wired up, and the full list is shown instead.
        if (history.length == 0) {
            showAllStation();
            return;
        } else {
            showHistory();
        }

        final SettingsHelper settingsHelper = new SettingsHelper(this);

        Button clearHistoryBtn = findViewById(R.id.btnClearHistory);
        clearHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                settingsHelper.clearHistory();
                                // Emptying the field here makes later clears of the filter text
                                // show the full list instead of the old history list.
                                history = new String[0];
                                showAllStation();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                //No button clicked
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(SelectStationActivity.this);
                builder.setMessage(getString(R.string.clear_history_confirm))
                        .setPositiveButton(getString(R.string.yes), dialogClickListener)
                        .setNegativeButton(getString(R.string.no), dialogClickListener).show();
            }
        });

        ArrayList<StationObject> tempStations = new ArrayList<>();
        Station station = Station.getStation();
        // Each saved code is looked up, and codes that match no station are skipped. For example,
        // three saved codes where one no longer matches give a list of two rows, still in saved
        // order.
        for (int i = 0; i < history.length; i++) {

            String thisHistory = history[i];
            StationObject sobj = station.findStationByCodeString(thisHistory);
            if (sobj != null) {
                tempStations.add(sobj);
            }
        }

        StationObject[] stations = tempStations.toArray(new StationObject[tempStations.size()]);
        StationAdapter historyAdapter = new StationAdapter(getBaseContext(), stations);
        ListView historyListView = findViewById(R.id.listViewHistory);

        historyListView.setAdapter(historyAdapter);
        NativeAdv nativeAdv = new NativeAdv(SelectStationActivity.this);
        historyListView.addFooterView(nativeAdv);
        nativeAdv.initialise();
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedStation = (StationObject)parent.getItemAtPosition(position);
                Select();
            }
        });
    }

    private void showHistory() {
        findViewById(R.id.listViewAll).setVisibility(View.GONE);
        findViewById(R.id.listViewHistory).setVisibility(View.VISIBLE);
        findViewById(R.id.btnClearHistory).setVisibility(View.VISIBLE);
    }

    private void showAllStation() {
        findViewById(R.id.listViewAll).setVisibility(View.VISIBLE);
        findViewById(R.id.listViewHistory).setVisibility(View.GONE);
        findViewById(R.id.btnClearHistory).setVisibility(View.GONE);
    }

    private void initSubMap() {
        // A non-empty map means an earlier call already filled it.
        if (resourceSubMap.size() != 0) {
            return;
        }
        resourceSubMap.put(Constants.SUB.AMPANG, R.drawable.subline_lrt_ampang);
        resourceSubMap.put(Constants.SUB.SRIPETALING, R.drawable.subline_lrt_petaling);
        resourceSubMap.put(Constants.SUB.KELANAJAYA, R.drawable.subline_lrt_kelanajaya);
        resourceSubMap.put(Constants.SUB.MONORAIL, R.drawable.subline_monorial);
        resourceSubMap.put(Constants.SUB.KTM_PORTKLANG, R.drawable.subline_ktm_klang);
        resourceSubMap.put(Constants.SUB.KTM_SEREMBAN, R.drawable.subline_ktm_serembang);
        resourceSubMap.put(Constants.SUB.KTM_SKYPARK, R.drawable.subline_ktm_skypark);
        resourceSubMap.put(Constants.SUB.KLIA_EXPRESS, R.drawable.subline_klia_e);
        resourceSubMap.put(Constants.SUB.KLIA_TRANSIT, R.drawable.subline_klia_t);
        resourceSubMap.put(Constants.SUB.SGBULOH_KAJANG, R.drawable.subline_mrt);
        resourceSubMap.put(Constants.SUB.SGBULOH_PUTRAJAYA, R.drawable.subline_mrtp);
        resourceSubMap.put(Constants.SUB.BRTSUNWAY, R.drawable.subline_brt);
    }

    /**
     * Does nothing if no station has been chosen, and the screen stays open.
     */
    private void Select() {
        if (selectedStation != null) {
            Intent intent = new Intent();
            // Appending "" turns the code into a string, which onActivityResult and the caller
            // read back with getStringExtra.
            intent.putExtra(MainActivity.STATION_ID, selectedStation.getCode() + "");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any RESULT_OK reply whose station id is non-empty is
        // passed on unchanged as this screen's own result. A missing or empty id leaves this
        // screen open.
        if (data != null && resultCode == RESULT_OK) {
            String stationID = data.getStringExtra(MainActivity.STATION_ID);
            if(stationID == null || stationID.isEmpty())
                return;
            Intent intent = new Intent();
            intent.putExtra(MainActivity.STATION_ID, stationID);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
