/*
 * Static helpers for ads. setAds makes the given layout visible and adds an AdMob banner using the
 * id from Constants. loadFBAds and showFBAds work on the single interstitial held by
 * FacebookAdMaager. loadFBAds must run first so the ad can finish loading; showFBAds shows it only
 * when loaded and not invalidated, and otherwise does nothing.
 */
package com.seldevex.mypayslip.classes;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class QuickHelp {
    public static void setAds(Context context, RelativeLayout layout) {
        layout.setVisibility(View.VISIBLE);
        MobileAds.initialize(context);

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Constants.getHomeBannerAdsId());
        // Each call adds a new AdView, so calling twice on the same layout gives two banners.
        layout.addView(adView);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

    }

    public static void  loadFBAds(Context context){
        FacebookAdMaager facebookAdMaager = FacebookAdMaager.getInstance();
        InterstitialAd interstitialAd=facebookAdMaager.getAd();

        // A loaded ad is kept until shown. A missing ad, or one still loading, leads to a fresh
        // request that replaces it.
        if (interstitialAd==null || !interstitialAd.isAdLoaded()){

            facebookAdMaager.loadAd(context);

        }


    }

    public static void  showFBAds(){
        FacebookAdMaager facebookAdMaager = FacebookAdMaager.getInstance();
        InterstitialAd interstitialAd=facebookAdMaager.getAd();
        if (interstitialAd!=null){
            if (interstitialAd.isAdLoaded()) {
                // An invalidated ad is neither shown nor replaced here.
                if (interstitialAd.isAdInvalidated()){
                    return;
                }
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

        }

    }
}
