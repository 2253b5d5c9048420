/*
 * Keeps two static lookup tables for transit lines, each filled on first use. One maps a line's
 * enum name string to its icon drawable; the other maps the line enum to its display name. Each
 * getter fills its table when it is empty and then returns that same shared map, so every caller
 * gets one mutable instance.
 */
package com.beldevio.kllrt;

import com.beldevio.kllrt.Navigation.Constants;

import java.util.HashMap;

public class Mappers {
    /**
     * Keyed by SUB.toString() rather than by the enum itself, so lookups must pass the same string
     * form. A name not in the table gives null from get.
     */
    private static HashMap<String,Integer> iconMap = new HashMap<String,Integer>();
    private static HashMap<Constants.SUB,String> subMap = new HashMap<Constants.SUB,String>();

    private static void InitIcons(){
        // Filling runs only while the map is empty, so every later call skips straight to
        // returning the existing table.
        if(iconMap.size() == 0){
            iconMap.put(Constants.SUB.KLIA_TRANSIT.toString(),R.drawable.subline_klia_t);
            iconMap.put(Constants.SUB.KLIA_EXPRESS.toString(),R.drawable.subline_klia_e);
            iconMap.put(Constants.SUB.KTM_PORTKLANG.toString(),R.drawable.subline_ktm_klang);
            iconMap.put(Constants.SUB.KTM_SEREMBAN.toString(),R.drawable.subline_ktm_serembang);
            iconMap.put(Constants.SUB.KTM_SKYPARK.toString(),R.drawable.subline_ktm_skypark);
            iconMap.put(Constants.SUB.SRIPETALING.toString(),R.drawable.subline_lrt_petaling);
            iconMap.put(Constants.SUB.AMPANG.toString(),R.drawable.subline_lrt_ampang);
            iconMap.put(Constants.SUB.KELANAJAYA.toString(),R.drawable.subline_lrt_kelanajaya);
            iconMap.put(Constants.SUB.BRTSUNWAY.toString(),R.drawable.subline_brt);
            iconMap.put(Constants.SUB.MONORAIL.toString(),R.drawable.subline_monorial);
            iconMap.put(Constants.SUB.SGBULOH_KAJANG.toString(),R.drawable.subline_mrt);
            iconMap.put(Constants.SUB.SGBULOH_PUTRAJAYA.toString(),R.drawable.subline_mrtp);
        }
    }

    private static void InitSub(){
        // Uses the same empty-check pattern as InitIcons, but keys on the enum value, so callers
        // look up with the SUB directly.
        if(subMap.size() == 0){
            subMap.put(Constants.SUB.AMPANG,"LRT Ampang Line");
            subMap.put(Constants.SUB.BRTSUNWAY,"BRT Sunway Line");
            subMap.put(Constants.SUB.KELANAJAYA,"LRT Kelana Jaya Line");
            subMap.put(Constants.SUB.KLIA_EXPRESS,"ERL KLIA Express Line");
            subMap.put(Constants.SUB.KLIA_TRANSIT,"ERL KLIA Transit Line");
            subMap.put(Constants.SUB.KTM_PORTKLANG,"KTM Port Klang Line");
            subMap.put(Constants.SUB.KTM_SEREMBAN,"KTM Seremban Line");
            subMap.put(Constants.SUB.KTM_SKYPARK,"KTM Skypark");
            subMap.put(Constants.SUB.MONORAIL,"KL Monorial Line");
            subMap.put(Constants.SUB.SGBULOH_KAJANG,"MRT Sungai Buloh-Kajang Line");
            subMap.put(Constants.SUB.SGBULOH_PUTRAJAYA,"MRT Sungai Buloh Putrajaya Line");
            subMap.put(Constants.SUB.SRIPETALING,"LRT Sri Petaling Line");
        }
    }

    /**
     * OptionCardControl.Item unboxes the result of get(sub.toString()) into a resource id, so each
     * line shown there needs an entry here.
     */
    public static HashMap<String, Integer> GetIconMap(){
        InitIcons();
        return iconMap;
    }

    public static HashMap<Constants.SUB, String> GetSubMap(){
        InitSub();
        return subMap;
    }
}
