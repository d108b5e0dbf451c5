/*
 * Holds one shared interstitial ad and limits how often it is handed out. createAd builds the ad
 * into a static field and starts loading it, so it must run before getAd can return anything, and
 * a later createAd replaces the earlier ad. getAd hands the ad out at most once per 90 second
 * window, tracked by a static flag that a background thread clears through the handler.
 */
package com.sollatia.singh.gm.itifitter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class AdManager {
     private static InterstitialAd interstitialAd;
     private String AD_UNIT_ID;
     private Activity activity;
     private static boolean isInterAdsShowed;

    AdManager(Activity activity, String AD_UNIT_ID){
        this.activity = activity;
        this.AD_UNIT_ID = AD_UNIT_ID;
    }

    void createAd()
    {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            isInterAdsShowed = false;
            return false;
        }
    });

    // allows the next interstitial only after 90 seconds
    private static void delay()
    {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                long futureTime = System.currentTimeMillis() + 90000;
                // The loop recomputes the remaining time because wait can return before its
                // timeout; an exception is ignored and the loop keeps going.
                while (System.currentTimeMillis() < futureTime) {
                    synchronized (this) {
                        try {
                            wait(futureTime - System.currentTimeMillis());
                        } catch (Exception e) {
                        }
                    }
                }
                handler.sendEmptyMessage(0);
            }
        };
        new Thread(r).start();
    }

    static InterstitialAd getAd()
    {
        if (interstitialAd != null && interstitialAd.isLoaded() && !isInterAdsShowed){
            // Set before the ad is returned, so further calls get null until the handler clears
            // the flag.
            isInterAdsShowed = true;
            delay();
            return interstitialAd;
        }
        return null;
    }
}
