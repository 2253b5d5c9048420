/*
 * Fills a ListView with station rows and narrows them by search text. getCount, getItem and
 * getView read their rows from filteredData, which starts as every station passed in. CustomFilter
 * replaces filteredData with the stations whose name or code contains the keyword, then tells the
 * adapter to redraw. setSelectedPosition greys one row and clears the one highlighted before.
 */
package com.beldevio.kllrt.SelectStation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.Station;
import com.beldevio.kllrt.Navigation.StationObject;
import com.beldevio.kllrt.R;
import com.beldevio.kllrt.SelectStationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ListView adapter class for Station with filter functionality
 */
public class StationAdapter extends ArrayAdapter<StationObject> {
    private CustomFilter _filter;
    StationObject[] _items;
    private List<StationObject> filteredData = null;
    /**
     * Starts at 0, so the first setSelectedPosition call clears row 0's background as the previous
     * selection.
     */
    private int selectedPosition;
    private int lastSelectedPosition = -1;

    /**
     * @param objects list of initial Station objects for display
     */
    public StationAdapter(Context context, StationObject[] objects) {
        // The list given to the superclass does not decide which rows appear, since getCount and
        // getItem are overridden to use filteredData.
        super(context, R.layout.station_select_item, Station.getStation().getStations(null));

        _items = objects;
        // Arrays.asList wraps the array without copying, so filteredData starts as a fixed-size
        // view of every station passed in.
        filteredData = Arrays.asList(objects);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public StationObject getItem(int position) {
        return filteredData.get(position);
    }

    /**
     * The old position is saved before the new one is stored, so the old row loses its highlight
     * and the new row gets it.
     */
    public void setSelectedPosition(int position, ListView list) {
        lastSelectedPosition = selectedPosition;
        selectedPosition = position;

        View lastView = getViewByPosition(lastSelectedPosition, list);
        lastView.setBackgroundResource(android.R.color.transparent);

        View newView = getViewByPosition(selectedPosition, list);
        newView.setBackgroundResource(android.R.color.darker_gray);
    }

    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        // For example, a first visible position of 10 with 5 children covers positions 10 to 14,
        // so position 12 maps to child index 2.
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            // A position outside the visible range gets a freshly built row that is not attached
            // to the list.
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        // A row is inflated and its ViewHolder created only when no recycled view is given;
        // recycled rows reuse the cached name TextView.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.station_select_item, parent, false);

            holder = new ViewHolder();
            holder.txtStationName = rowView.findViewById(R.id.texStationName);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        StationObject item = getItem(position);
        if (item != null) {
            holder.txtStationName.setText(item.getLabel());

            Constants.SUB sub1 = item.getSubline();
            ImageView imageView = rowView.findViewById(R.id.imageSub1);
            // The icon is set only when the sub-line has an entry in resourceSubMap.
            if (SelectStationActivity.resourceSubMap.containsKey(sub1)) {
                imageView.setImageResource(SelectStationActivity.resourceSubMap.get(sub1));
            }
            View parkView = rowView.findViewById(R.id.imagePark);
            parkView.setVisibility(item.hasParking() ? View.VISIBLE : View.GONE);
        }
        return rowView;
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and always searches _items, the full original array, so
        // each keyword is matched against all stations rather than against the previous result.
        if (_filter == null) {
            _filter = new CustomFilter(this, _items);
        }

        return _filter;
    }

    @Override
    public long getItemId(final int position) {
        // IDs are not stored; the position serves as the ID
        return position;
    }

    static class ViewHolder {
        private TextView txtStationName;
    }

    class CustomFilter extends Filter {
        StationAdapter adapter;
        List<StationObject> filteredList;
        StationObject[] _originalList;

        public CustomFilter(StationAdapter adapter, StationObject[] objects) {
            super();
            this.adapter = adapter;
            this._originalList = objects;
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence keyword) {
            FilterResults results = new FilterResults();
            // A null keyword clears the filter, like an empty one.
            List<StationObject> list = find(keyword == null ? "" : keyword.toString());
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The Filter class calls this on the UI thread after performFiltering has run on a
            // worker thread; the cast holds because find builds an ArrayList.
            filteredData = (ArrayList<StationObject>) results.values;
            adapter.notifyDataSetChanged();
        }

        private List<StationObject> find(String keyword) {
            List<StationObject> list = new ArrayList<>();
            for (StationObject item : _originalList) {
                // Matching is case-insensitive on either name or code; an empty keyword matches
                // every station because every string contains "".
                if (item.getName().toLowerCase().contains(keyword.toLowerCase())
                        || item.getCode().toString().toLowerCase().contains(keyword.toLowerCase())) {
                    list.add(item);
                }
            }
            return list;
        }
    }
}
