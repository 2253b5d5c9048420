/*
 * A layout view that inflates an ad template and, once initialise is called, requests one native
 * ad from the Google Mobile Ads SDK. The ad unit id comes from string resources. When an ad
 * arrives, it is styled with a light grey background and placed into the template, which is then
 * shown. A failed load leaves the view as it was.
 */
package com.beldevio.kllrt;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdv extends RelativeLayout {
    public NativeAdv(Context context) {
        super(context);
        // Inflating in the constructor means R.id.my_template exists before initialise looks it up
        // in the load callback.
        inflate(getContext(), R.layout.nativeadv,this);
    }

    public void initialise(){
        String adUnitId = getResources().getString(R.string.native_ad_unit_id);

        AdLoader adLoader = new AdLoader.Builder(getContext(), adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // 0xffF9F9F9 is an ARGB colour: fully opaque, with red, green and blue each 0xF9.
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(0xffF9F9F9)).build();
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
                // The template becomes visible only here, so until an ad arrives it keeps whatever
                // visibility the nativeadv layout gives it.
                template.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // Nothing is requested until this call, so constructing the view alone never loads an ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
