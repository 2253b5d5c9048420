/*
 * Holds one fare segment of a route: start code, end code, connection type and cost. The codes and
 * type are stored as text using Java string concatenation, so a null value becomes "null". It is
 * Parcelable, and the parcel order must match: interchangeType, cost, from, to. Navigator creates
 * one per segment, and NavigationComparator adds up the costs to compare routes.
 */
package com.beldevio.kllrt.Navigation;

import android.os.Parcel;
import android.os.Parcelable;

public class PricePath implements Parcelable {
    String interchangeType;
    double cost;
    String from,to;
    protected PricePath(Parcel in) {
        interchangeType = in.readString();
        cost = in.readDouble();
        from = in.readString();
        to = in.readString();
    }

    public static final Creator<PricePath> CREATOR = new Creator<PricePath>() {
        @Override
        public PricePath createFromParcel(Parcel in) {
            return new PricePath(in);
        }

        @Override
        public PricePath[] newArray(int size) {
            return new PricePath[size];
        }
    };


    public PricePath(Constants.ST from,Constants.ST to,Constants.InterchangeType it,double cost)
    {
        this.from= ""+from;
        this.to = ""+to;
        this.interchangeType =""+it;
        this.cost=cost;
    }
    /**
     * Gives text such as "A to B RM1.5 None to ", including the trailing " to ".
     */
    public String toString()
    {
        return getFrom()+ " to "+geTo()+" RM"+getCost()+" "+ getInterchangeType()+
                " to ";
    }
    public String getInterchangeType() {
        return interchangeType;
    }

    public double getCost() {
        return cost;
    }



    public String getFrom()
    {
        return from;
    }
    public String geTo()
    {
        return to;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(interchangeType);
        dest.writeDouble(cost);
        dest.writeString(from);
        dest.writeString(to);
    }
}
