package com.beldevio.kllrt.Navigation;

/**
 * A pair of values, read through the fields x and y.
 */
public class Tuple<X, Y> {
    public final X x;
    public final Y y;

    public Tuple(X x, Y y) {
        this.x = x;
        this.y = y;
    }
}
