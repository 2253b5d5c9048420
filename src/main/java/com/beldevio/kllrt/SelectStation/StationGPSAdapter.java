/*
 * Lists nearby stations with their distances for GPSActivity. Each row shows the station label,
 * sub-line icon, formatted distance and parking marker. Tapping the name or icon calls
 * performSelect, while tapping the direction icon calls performDirection, both with that row's
 * station.
 */
package com.beldevio.kllrt.SelectStation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldevio.kllrt.GPSActivity;
import com.beldevio.kllrt.Location.StationAndDistance;
import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.StationObject;
import com.beldevio.kllrt.R;
import com.beldevio.kllrt.SelectStationActivity;

import java.util.ArrayList;
import java.util.Locale;

public class StationGPSAdapter extends ArrayAdapter<StationAndDistance> {
    /**
     * Kept as a GPSActivity rather than a plain Context so the click listeners can call its
     * performSelect and performDirection.
     */
    private final GPSActivity activity;

    public StationGPSAdapter(GPSActivity context, ArrayList<StationAndDistance> items) {
        super(context, R.layout.station_select_item_gps, items);
        activity = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.station_select_item_gps, parent, false);

            holder = new ViewHolder();
            holder.txtStationName = rowView.findViewById(R.id.texStationName);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        final StationObject item = getItem(position).getStationObject();
        double distance = getItem(position).getDistance();
        if (item != null) {
            holder.txtStationName.setText(item.getLabel());
        }

        Constants.SUB sub1 = item.getSubline();
        ImageView imageView = rowView.findViewById(R.id.imageSub1);
        // The icon is set only when the sub-line has an entry in resourceSubMap.
        if (SelectStationActivity.resourceSubMap.containsKey(sub1)) {
            imageView.setImageResource(SelectStationActivity.resourceSubMap.get(sub1));
        }

        TextView textView = rowView.findViewById(R.id.textDistance);
        textView.setText(distanceString(distance));

        // Listeners are attached on every bind, not only at inflation, so a recycled row calls
        // back with the station it currently shows.
        View.OnClickListener listenerSelect = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.performSelect(item);
            }

        };

        View.OnClickListener listenerDirection = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.performDirection(item);
            }
        };

        rowView.findViewById(R.id.texStationName).setOnClickListener(listenerSelect);
        rowView.findViewById(R.id.imageSub1).setOnClickListener(listenerSelect);
        rowView.findViewById(R.id.imageDirection).setOnClickListener(listenerDirection);


        View parkView = rowView.findViewById(R.id.imagePark);
        parkView.setVisibility(item.hasParking() ? View.VISIBLE : View.GONE);

        return rowView;
    }

    private String distanceString(double distance) {
        // The distance is treated as metres: above 1000 it is shown in kilometres, so 1534.2 gives
        // "1.53 KM", while exactly 1000 gives "1000.00 m". Locale.US keeps the decimal separator a
        // dot whatever the device locale.
        if (distance > 1000.0d) {
            return String.format(Locale.US, "%.2f KM", distance / 1000.0d);
        } else {
            return String.format(Locale.US, "%.2f m", distance);
        }
    }

    static class ViewHolder {
        private TextView txtStationName;
    }
}
