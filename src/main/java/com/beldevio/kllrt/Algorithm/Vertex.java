package com.beldevio.kllrt.Algorithm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A station in a route graph. Two vertices with the same id are the same station, because each
 * pair of neighbours in Station.PrepareModelSub makes its own Vertex objects.
 */
public class Vertex implements Parcelable {
    private final String id;
    private final String name;

    public Vertex(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Vertex(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<Vertex> CREATOR = new Creator<Vertex>() {
        @Override
        public Vertex createFromParcel(Parcel in) {
            return new Vertex(in);
        }

        @Override
        public Vertex[] newArray(int size) {
            return new Vertex[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Vertex && id.equals(((Vertex) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
