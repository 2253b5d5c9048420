/*
 * Holds one SUB value and whether it is selected. A view registered as the Updater lets
 * getSelected(true) copy the on-screen state into the flag before the flag is returned.
 */
package com.beldevio.kllrt.SelectSub;

import com.beldevio.kllrt.Navigation.Constants;

public class DataBinder {
    public interface Updater {
        public void update();
    }
    private boolean selected;
    private Constants.SUB sub;
    private Updater updater;

    public DataBinder(Constants.SUB sub, boolean selected){
        this.sub= sub;
        this.selected = selected;
    }

    public void setUpdater(Updater updater){
        this.updater = updater;
    }

    public Constants.SUB getSub(){
        return sub;
    }

    /**
     * With prompt true, update() is called without a null check, so setUpdater must have run
     * first. With prompt false, the stored flag is returned as it is.
     */
    public boolean getSelected(boolean prompt){
        if(prompt){
            updater.update();
        }
        return selected;
    }
    public void setSelected(boolean selected){
        this.selected = selected;
    }

}
