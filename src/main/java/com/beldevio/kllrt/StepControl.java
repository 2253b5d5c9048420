/*
 * Shows one step of a route as a card built from the direction_card layout. bindData fills in the
 * station label and time, then shows the top or bottom decorations for the first and last steps
 * and an icon and label for an interchange or walkway. For a middle step that is not an
 * interchange and has a waiting tag, it adds a departure note to the label. It also shows the
 * first positive price for this stop and one or two line icons.
 */
package com.beldevio.kllrt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldevio.kllrt.Navigation.Constants;
import com.beldevio.kllrt.Navigation.PricePath;
import com.beldevio.kllrt.Navigation.StepPath;

import java.util.List;

public class StepControl extends RelativeLayout {

    public StepControl(Context context) {
        super(context);
        init();
    }

    public StepControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Inflating into this view on construction means bindData can find each child by id.
     */
    private void init() {
        inflate(getContext(), R.layout.direction_card, this);
    }

    /**
     * bindData only makes views visible or sets text; it never hides a view that was already
     * shown, apart from the connector on the first step.
     */
    public void bindData(StepPath path, Boolean isFirst, Boolean isLast, List<PricePath> pathPrices) {
        TextView txtLabel = this.findViewById(R.id.txtStation);
        txtLabel.setText(path.getLabel());

        TextView txtTime = this.findViewById(R.id.txtTime);
        txtTime.setText(path.getDateTime().toString());

        if(isFirst)
        {
            this.findViewById(R.id.connector).setVisibility(View.GONE);
            this.findViewById(R.id.topper).setVisibility(View.VISIBLE);
        }

        if(isLast) {
            this.findViewById(R.id.bottomer).setVisibility(View.VISIBLE);
        }

        if(path.getInterchangeType() == Constants.InterchangeType.Interchange.getId()
                || path.getInterchangeType() == Constants.InterchangeType.ConnectedNoCover.getId()
                || path.getInterchangeType() == Constants.InterchangeType.ConnectedCover.getId()) {
            this.findViewById(R.id.interchangeImage).setVisibility(View.VISIBLE);

            if(path.getInterchangeType() == Constants.InterchangeType.Interchange.getId()) {
                this.findViewById(R.id.imageInterchange).setVisibility(View.VISIBLE);
                TextView txtInterchangeLabel = this.findViewById(R.id.textInterchangeLabel);
                txtInterchangeLabel.setText("Interchange");
            } else if(path.getInterchangeType() == Constants.InterchangeType.ConnectedNoCover.getId()) {
                this.findViewById(R.id.imageWalk).setVisibility(View.VISIBLE);
                TextView txtInterchangeLabel = this.findViewById(R.id.textInterchangeLabel);
                txtInterchangeLabel.setText("Uncovered Walkway");
            } else {
                this.findViewById(R.id.imageWalkCover).setVisibility(View.VISIBLE);
                TextView txtInterchangeLabel = this.findViewById(R.id.textInterchangeLabel);
                txtInterchangeLabel.setText("Covered Walkway");
            }
        }

        // Only a middle step with no interchange gets the waiting note, which replaces the label
        // text set above.
        if(path.getDateTime().getTag() != null && path.getInterchangeType() == Constants.InterchangeType.None.getId() &&
                isFirst == false && isLast == false) {
            //this is middle, and no interchange
            String tag = path.getDateTime().getTag();
            if(tag != null) {
                String format = "%s\n* Wait for next train depart at\n%s";
                txtLabel.setText(String.format(format, path.getLabel(), tag));
            }
        }

        // Uses the first price whose destination is this step's vertex and whose cost is above
        // zero, formatted with grouping and two decimals, so 1234.5 shows as "RM1,234.50".
        for (PricePath price : pathPrices) {
            if (price.geTo().equals(path.getVertex().getId()) && price.getCost() > 0) {
                this.findViewById(R.id.priceLast).setVisibility(View.VISIBLE);
                String format = "RM%1$,.2f";
                String priceStatus = String.format(format, price.getCost());
                TextView txtPrice = this.findViewById(R.id.txtPriceLast);
                txtPrice.setText(priceStatus);
                break;
            }
        }

        {
            ImageView imageViewSubLine = this.findViewById(R.id.imageSubLine);
            String[] strs = path.getSubLine();
            // Each sub-line code must have an entry in the icon map, because the lookup result is
            // unboxed to an int; a second icon is shown only when there are at least two codes.
            int uri = Mappers.GetIconMap().get(strs[0]);
            imageViewSubLine.setImageResource(uri);

            if(strs.length>1) {
                ImageView imageViewSubLine2 = this.findViewById(R.id.imageSubLine2);
                int uri_2 = Mappers.GetIconMap().get(strs[1]);
                imageViewSubLine2.setImageResource(uri_2);
                imageViewSubLine2.setVisibility(View.VISIBLE);
            }
        }
    }
}
