/*
 * Holds the flags used to weight one station model. Every flag starts false, and each setter
 * returns this so calls can be chained. Navigator turns on exactly one flag per model, for example
 * new ModelOptions().setPrice(true).
 */
package com.beldevio.kllrt.Navigation;

public class ModelOptions {

    public boolean Price = false;
    public boolean Distance = false;
    public boolean NoOutside = false;
    public boolean CutSegambut = false;
    public boolean LessInterchange=false;
    public ModelOptions setPrice(boolean val)
    {
        Price=val;
        return this;
    }
    public ModelOptions setDistance(boolean val)
    {
        Distance=val;
        return this;
    }
    public ModelOptions setNoOutside(boolean val)
    {
        NoOutside=val;
        return this;
    }
      public ModelOptions setCutSegambut(boolean val)
    {
        CutSegambut=val;
        return this;
    }
    public ModelOptions setLessInterchange(boolean val)
    {
        LessInterchange=val;
        return this;
    }
}
