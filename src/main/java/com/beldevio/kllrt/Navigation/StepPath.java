/*
 * One stop in a computed route: the vertex, the interchange type and price relative to the
 * previous stop, the sub-line names, and a time. The time stays at the -1:-1 placeholder until
 * setDateTime is called. Parcelable lets a route be passed between Android components, and the
 * Parcel constructor rebuilds a step from what writeToParcel wrote.
 */
package com.beldevio.kllrt.Navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldevio.kllrt.Algorithm.Vertex;
import com.beldevio.kllrt.SimpleTime;

public class StepPath implements Parcelable {
    private final Vertex vertex;
    private SimpleTime time;
    private int interchangeType = 0;
    private double price = -1.0D;

    private String[] subLine;

    public StepPath(Vertex currentPath, int interchangeType, double price, String[] sub) {
        // currentPath: the station in the path
        // interchangeType: indicate the interchange type between this and last vertex
        // price: the price from this and last vertex
        vertex = currentPath;
        this.interchangeType = interchangeType;
        this.price = price;
        subLine = sub;
        time = new SimpleTime(-1, -1);
    }

    /**
     * The copy shares the vertex and the subLine array with this object; only the time goes
     * through Clone.
     */
    @Override
    public StepPath clone() {
        StepPath path = new StepPath(vertex, interchangeType, price, subLine);
        path.setDateTime(getDateTime().Clone());
        return path;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: vertex, hour, minute, tag,
     * interchange type, price, sub-lines.
     */
    protected StepPath(Parcel in) {
        vertex = in.readParcelable(Vertex.class.getClassLoader());
        time = new SimpleTime(in.readInt(), in.readInt());
        time.setTag(in.readString());
        interchangeType = in.readInt();
        price = in.readDouble();
        subLine = in.createStringArray();
    }

    public static final Creator<StepPath> CREATOR = new Creator<StepPath>() {
        @Override
        public StepPath createFromParcel(Parcel in) {
            return new StepPath(in);
        }

        @Override
        public StepPath[] newArray(int size) {
            return new StepPath[size];
        }
    };

    public Vertex getVertex() {
        return vertex;
    }

    public SimpleTime getDateTime() {
        return time;
    }

    public void setDateTime(SimpleTime time) {
        // Keeps the result of time.Clone() rather than the argument itself, and a null argument
        // throws here.
        this.time = time.Clone();
    }

    public int getInterchangeType() {
        return interchangeType;
    }

    public double getPrice() {
        return price;
    }

    public String[] getSubLine() {
        return subLine;
    }

    /**
     * Same formatting as StationObject.getLabel, but the code comes from the vertex id and the
     * name from the vertex.
     */
    public String getLabel() {
        String code = getVertex().getId();
        if (code.endsWith("_PK")) {
            code = code.split("_")[0] + " P.Klang";
        } else if (code.endsWith("_BC")) {
            code = code.split("_")[0] + " Seremban";
        }
        return "(" + code + ") " + getVertex().getName();
    }

    @Override
    public String toString() {
        return vertex + " - " + (time != null ? time.getText(false, false) : "NA");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(vertex, flags);
        // A null time is replaced by the -1:-1 placeholder so that hour and minute can still be
        // written; this also changes the field itself.
        if (time == null) {
            time = new SimpleTime(-1, -1);
        }
        dest.writeInt(time.getHour());
        dest.writeInt(time.getMinute());
        dest.writeString(time.getTag());
        dest.writeInt(interchangeType);
        dest.writeDouble(price);
        dest.writeStringArray(subLine);
    }
}
