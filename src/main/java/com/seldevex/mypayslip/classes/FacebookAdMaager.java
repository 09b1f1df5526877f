/*
 * Lazily created singleton holding one Facebook Audience Network interstitial in a static field.
 * Each loadAd call creates a new ad, starts loading it and replaces the earlier one. getAd returns
 * null until loadAd has run.
 */
package com.seldevex.mypayslip.classes;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class FacebookAdMaager {
        private static FacebookAdMaager facebookAdMaager;
        private Context context;
        static InterstitialAd interstitialAd;
        public static FacebookAdMaager getInstance(){
            if (facebookAdMaager==null){

                facebookAdMaager=new FacebookAdMaager();

            }



            return facebookAdMaager;
        }

        public void loadAd(Context context){
            interstitialAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");

            // Loading is asynchronous, so callers check isAdLoaded before showing, as QuickHelp
            // does.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .build());

        }

        public InterstitialAd getAd(){
            return  interstitialAd;
        }


}
