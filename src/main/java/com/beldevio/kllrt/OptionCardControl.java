/*
 * A card view that sums up one route with a covered or uncovered badge, a vertical list of key
 * stops, and the total price and duration. bindData walks the route's StepPath nodes and adds rows
 * for the first stop, the last stop and each transfer. A transfer row is followed by one for the
 * station it reaches. Tapping the card sends the Navigation given to the two-argument constructor,
 * not the one passed to bindData, to the host context cast as IShowDetailsHandler.
 */
package com.beldevio.kllrt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.Navigation;
import com.beldevio.kllrt.Navigation.Station;
import com.beldevio.kllrt.Navigation.StationObject;
import com.beldevio.kllrt.Navigation.StepPath;

import java.util.Locale;

public class OptionCardControl extends RelativeLayout {

    /**
     * Implemented by the hosting context, which receives the route to show in full when a card is
     * tapped.
     */
    interface IShowDetailsHandler{
        void showDetails(Navigation navigation);
    }

    private IShowDetailsHandler handler;
    private Navigation navigation = null;
    private TextView textViewCost;
    private TextView textViewType;

    /**
     * Cards built from XML through this constructor get no handler or navigation; only the
     * Context/Navigation constructor sets them.
     */
    public OptionCardControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptionCardControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OptionCardControl(Context context,Navigation navigation) {
        super(context);
        init();
        // The cast throws ClassCastException if the context does not implement
        // IShowDetailsHandler.
        this.handler = (IShowDetailsHandler) context;
        this.navigation = navigation;
    }

    private void init(){
        inflate(getContext(), R.layout.option_card,this);
        this.textViewCost = findViewById(R.id.textViewCost);
        this.textViewType = findViewById(R.id.textViewType);
        // The listener reads the fields at click time, so values assigned after init, as in the
        // two-argument constructor, are the ones used.
        this.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.showDetails(navigation);
                    }
        });
    }

    public void bindData(final Navigation navigation, SimpleTime time){

        if(navigation.getIsCovered()){
            findViewById(R.id.imageCovered).setVisibility(VISIBLE);
            findViewById(R.id.imageWalk).setVisibility(GONE);
            textViewType.setText("Covered");
        }else {
            findViewById(R.id.imageCovered).setVisibility(GONE);
            findViewById(R.id.imageWalk).setVisibility(VISIBLE);
            textViewType.setText("Uncovered");
        }

        LinearLayout containerLayout = findViewById(R.id.option_item);
        // Cleared first so that binding the same card again replaces its rows instead of adding a
        // second list.
        containerLayout.removeAllViews();
        double totalCost = 0;
        for (int i = 0; i < navigation.getNodes().size(); i++) {
            StepPath stationPath = navigation.getNodes().get(i);
            // Negative prices are clamped to 0 and add nothing. For example, node prices 0, 1.20,
            // -1 and 2.50 total 3.70.
            totalCost += Math.max(stationPath.getPrice(), 0);
            StepPath nextStationPath = null;
            if(i < navigation.getNodes().size() - 1) {
                nextStationPath = navigation.getNodes().get(i + 1);
            }

            // A row is made for the first node, the last node, and any node whose next node has a
            // non-None interchange type; plain stops in between are skipped.
            if(i == 0 || i == navigation.getNodes().size()-1 || (nextStationPath != null && nextStationPath.getInterchangeType() != Constants.InterchangeType.None.getId())){
                Constants.InterchangeType interchangeType = Constants.InterchangeType.None;
                // The row's transfer icon comes from the next node's interchange type. The last
                // node, and any id matching none of the three known types, give None and show no
                // icon.
                int typeId = nextStationPath == null ? Constants.InterchangeType.None.getId() : nextStationPath.getInterchangeType();
                if(typeId == Constants.InterchangeType.Interchange.getId()){
                    interchangeType = Constants.InterchangeType.Interchange;
                }else if(typeId == Constants.InterchangeType.ConnectedCover.getId()){
                    interchangeType = Constants.InterchangeType.ConnectedCover;
                }else if(typeId == Constants.InterchangeType.ConnectedNoCover.getId()){
                    interchangeType = Constants.InterchangeType.ConnectedNoCover;
                }

                // The fare beside a row is the next node's price, the cost of leaving this
                // station, and the last row starts at 0.
                double cost = nextStationPath == null ? 0 : nextStationPath.getPrice();
                // On routes with more than two nodes, if the last node's first subline matches the
                // previous node's, its own positive price is shown instead of 0.
                if(i == navigation.getNodes().size()-1 && stationPath.getPrice() >0  && navigation.getNodes().size() > 2){
                    if(stationPath.getSubLine()[0].equals(navigation.getNodes().get(i - 1).getSubLine()[0])){
                        cost = stationPath.getPrice();
                    }
                }
                // Only the first and last rows carry a time; transfer rows and their follow-up
                // rows show none.
                SimpleTime stationTime = i == 0 || i == navigation.getNodes().size()-1 ? stationPath.getDateTime() : null;
                createItem(containerLayout, stationPath.getVertex().getId(), cost, interchangeType, stationTime);

                // After a transfer row, adds a plain row for the station the transfer reaches,
                // unless that station is the final node, which gets its own row on the last pass.
                if(i+1 < navigation.getNodes().size()-1 && nextStationPath != null && nextStationPath.getInterchangeType() != Constants.InterchangeType.None.getId()){
                    createItem(containerLayout, nextStationPath.getVertex().getId(), 0, Constants.InterchangeType.None, null);
                }
            }
        }

        // Locale.ENGLISH fixes the decimal point and comma grouping, so 1234.5 becomes "1,234.50".
        String costStr = String.format(Locale.ENGLISH,"%1$,.2f", totalCost);
        int minutes = navigation.getDurationInMunites(time);
        String duration = minutes + " minutes";
        // Only durations over 60 switch to hours and minutes: 135 gives "2h 15minutes", while
        // exactly 60 stays "60 minutes".
        if(minutes > 60){
            duration = minutes / 60 + "h " + minutes % 60 + "minutes";
        }
        textViewCost.setText("Price: RM " + costStr + "\nduration: " + duration);
    }

    private void createItem(LinearLayout container, String stationId, double fare, Constants.InterchangeType type,SimpleTime time){
        // Looks the station up by its id string to get its line and label for the row.
        StationObject station = Station.getStation().findStationByCodeString(stationId);
        // This format uses the default locale, unlike the card total, and a zero or negative fare
        // gives an empty string, which hides the price.
        String fareStr = fare > 0 ? String.format("RM%1$,.2f", fare) : "";
        // A null time or a negative hour gives an empty string, which Item.bindData treats as
        // "hide the time".
        String timeStr = time == null || time.getHour() <= -1 ? "" : time.toString();

        Item stationItem = new Item(getContext());
        stationItem.bindData(station.getSubline(), station.getLabel(), fareStr, type.toString(), timeStr);
        container.addView(stationItem);
    }

    /**
     * One stop row with a line icon, a station label, an optional price and time, and at most one
     * transfer icon.
     */
    class Item extends RelativeLayout{

        public Item(Context context) {
            super(context);
            init();
        }

        public Item(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        public Item(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init(){
            inflate(getContext(), R.layout.option_card_item,this);
        }

        public void bindData(Constants.SUB sub, String label, String price,  String transferType, String time){
            TextView textView = findViewById(R.id.text);
            ImageView imageView = findViewById(R.id.image);

            textView.setText(label);
            // The icon resource is looked up by the line's enum name in the shared Mappers table.
            imageView.setImageResource(Mappers.GetIconMap().get(sub.toString()));

            TextView textCost = findViewById(R.id.textCost);
            if(!price.equals("")){
                textCost.setText(price);
                textCost.setVisibility(VISIBLE);
            }else {
                textCost.setVisibility(GONE);
            }

            TextView textTime = findViewById(R.id.textTime);
            if(!time.equals("")){
                textTime.setText(time);
                textTime.setVisibility(VISIBLE);
            }else {
                textTime.setVisibility(GONE);
            }

            // The transfer type arrives as the enum's toString and is matched as a string; None or
            // any other value hides all three icons.
            if(transferType.equals(Constants.InterchangeType.Interchange.toString())){
                findViewById(R.id.imageWalk).setVisibility(GONE);
                findViewById(R.id.imageCovered).setVisibility(GONE);
                findViewById(R.id.imageInterchange).setVisibility(VISIBLE);
            }else if(transferType.equals(Constants.InterchangeType.ConnectedNoCover.toString())){
                findViewById(R.id.imageWalk).setVisibility(VISIBLE);
                findViewById(R.id.imageInterchange).setVisibility(GONE);
                findViewById(R.id.imageCovered).setVisibility(GONE);
            }else if(transferType.equals(Constants.InterchangeType.ConnectedCover.toString())){
                findViewById(R.id.imageWalk).setVisibility(GONE);
                findViewById(R.id.imageInterchange).setVisibility(GONE);
                findViewById(R.id.imageCovered).setVisibility(VISIBLE);
            }else {
                findViewById(R.id.imageWalk).setVisibility(GONE);
                findViewById(R.id.imageCovered).setVisibility(GONE);
                findViewById(R.id.imageInterchange).setVisibility(GONE);
            }
        }
    }
}
