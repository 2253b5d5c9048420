/*
 * Orders routes for display by total fare and duration. Fare is the sum of a route's PricePath
 * costs. Duration comes from getDurationInMunites measured from target. In PRICE mode the cheaper
 * route comes first and ties go to the shorter one. In any other mode the shorter route comes
 * first and ties go to the cheaper one. For example, equal fares with durations of 35 and 40
 * minutes return -5, so the first route sorts first.
 */
package com.beldevio.kllrt.Navigation;

import com.beldevio.kllrt.SimpleTime;

import java.util.Comparator;

public class NavigationComparator implements Comparator<Navigation> {

    private int type; // 1=price, otherwise duration
    private final SimpleTime target;
    public NavigationComparator(int type, SimpleTime target)
    {
        this.type=type;
        this.target=target;
    }
    @Override
    public int compare(Navigation o1, Navigation o2) {
        double o1Cost=0,o2Cost=0;

        for(PricePath nn:o1.getPricePaths())
        {
            o1Cost+=nn.getCost();

        }

        for(PricePath nn:o2.getPricePaths())
        {
            o2Cost+=nn.getCost();
        }
        int o1Duration = o1.getDurationInMunites(target);
        int o2Duration = o2.getDurationInMunites(target);
        int diffDuration=o1Duration-o2Duration;

        if(type==Constants.SortOption.PRICE)
        {
            if(o1Cost == o2Cost)
            {
                return diffDuration;
            }
            else
            {
                // Returns only the sign of the fare difference, because a double difference such
                // as 0.3 would truncate to 0 if cast to int.
                return o1Cost-o2Cost > 0 ? 1 : -1;
            }

        }
        else
        {
            if(diffDuration == 0)
            {
                // Equal durations fall back to fare; equal fares as well give 0.
                return Double.compare(o1Cost, o2Cost);
            }
            else
            {
                return diffDuration;
            }

        }

    }
}
