/*
 * Holds one candidate route. It has the ordered StepPath nodes with their times, the fare segments
 * as PricePath entries, and flags for whether every connection is covered and whether any
 * interchange happens. It is Parcelable, so it can be passed between Android components. The
 * parcel carries nodes, pricePaths and isCovered in that order but not needInterchange, so an
 * unparcelled route always reports false for it. The duration and departure time are worked out
 * from the first and last nodes' times.
 */
package com.beldevio.kllrt.Navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldevio.kllrt.SimpleTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Navigation implements Parcelable {


    /**
     * Reads in the same order writeToParcel writes. Arrays.asList returns fixed-size lists, so an
     * unparcelled route cannot have nodes or price paths added to it.
     */
    protected Navigation(Parcel in) {
        nodes = Arrays.asList(in.createTypedArray(StepPath.CREATOR));
        pricePaths = Arrays.asList(in.createTypedArray(PricePath.CREATOR));
        isCovered = in.readByte() != 0;
    }

    public static final Creator<Navigation> CREATOR = new Creator<Navigation>() {
        @Override
        public Navigation createFromParcel(Parcel in) {
            return new Navigation(in);
        }

        @Override
        public Navigation[] newArray(int size) {
            return new Navigation[size];
        }
    };

    private List<StepPath> nodes;
    private List<PricePath> pricePaths;
    private boolean isCovered = false;

    private boolean needInterchange=false;



    public Navigation()
    {
        nodes = new ArrayList<>();
        pricePaths = new ArrayList<>();
    }
    public List<StepPath> getNodes() {
        return nodes;

    }
    public List<PricePath> getPricePaths() {
        return pricePaths;

    }
    public boolean getIsCovered()
    {
        return this.isCovered;
    }

    public void setCovered(boolean val)
    {
        isCovered=val;
    }
    public boolean getNeedInterchange()
    {
        return this.needInterchange;
    }
    public void setNeedInterchange(boolean val)
    {
        needInterchange=val;
    }
    /**
     * Adds the wait from depart to the first node's time to the ride from the first node to the
     * last, using SimpleTime.different. A negative total, as when times cross midnight, gets a day
     * added: -30 becomes 1410. Routes with fewer than two nodes give 0.
     */
    public int getDurationInMunites(SimpleTime depart)
    {
        if(nodes.size()>1)
        {
            StepPath first = nodes.get(0);
            StepPath last = nodes.get(nodes.size()-1);
            SimpleTime firstTime= first.getDateTime();
            SimpleTime lastTime= last.getDateTime();
            int minute = firstTime.different(depart);
            minute += lastTime.different(firstTime);
            if(minute<0)
            {
                minute += 24*60;
            }
            return minute;
        }
        return 0;
    }
    public SimpleTime getDepartTime()
    {
        if(nodes.size()>1)
        {
            // Returns a copy, so callers can change it without moving the route's first node.
            return nodes.get(0).getDateTime().Clone();
        }
        // Routes with fewer than two nodes report new SimpleTime(0,0), not null.
        return new SimpleTime(0,0);
    }
    public String toString()
    {
       return joinNodes();
    }
    /**
     * Joins each node's text with " > ", for example "A > B > C". An empty route gives "".
     */
    public String joinNodes(){
        String key = "";
        List<StepPath> path = this.getNodes();
        for(StepPath n:path)
        {
            if(!key.equals(""))
            {
                key+=" > ";
            }
            key+=n.toString();
        }
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(nodes.toArray(new StepPath[nodes.size()]), flags);
        dest.writeTypedArray(pricePaths.toArray(new PricePath[pricePaths.size()]),flags);
        dest.writeByte((byte) (isCovered ? 1 : 0));
    }
}
