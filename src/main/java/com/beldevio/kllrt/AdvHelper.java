/*
 * Loads one banner ad request, built with a fixed keyword list, into the layout's adView and then
 * shows or hides that banner from the settings flag. Both steps run from the constructor, so the
 * activity's content view must already be set when this helper is built.
 */
package com.beldevio.kllrt;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdvHelper
{
    private final Activity context;
    private final SettingsHelper settingHelper;


    AdvHelper(Activity pContext, SettingsHelper settingsHelper)
    {
        context = pContext;
        settingHelper = settingsHelper;
        initAdv();
        initAdvUI();
    }

    private void initAdv()
    {
        AdView adView = context.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("games")
                .addKeyword("grab")
                .addKeyword("movie")
                .addKeyword("al-quran")
                .addKeyword("food")
                .addKeyword("lazada")
                .addKeyword("shopee")
                .addKeyword("stock")
                .build();
        adView.loadAd(adRequest);
    }

    private void initAdvUI()
    {
        AdView adView = context.findViewById(R.id.adView);
        if(null!=adView)
        {
            // GONE rather than INVISIBLE, so a hidden banner takes no layout space.
            adView.setVisibility(settingHelper.showAdv() ? View.VISIBLE : View.GONE);
        }
    }
}
