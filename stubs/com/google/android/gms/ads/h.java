// Stand-in for the ads SDK's interstitial ad: a load makes it ready at once, and a shown ad
// closes on a later turn of the main looper and is not ready again until it is loaded again.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private boolean ready;
    private b_2 listener;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        ready = true;
    }

    /** Says whether a loaded ad is ready to show. */
    public boolean b() {
        return ready;
    }

    /** Shows the loaded ad. */
    public void c() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }
}
