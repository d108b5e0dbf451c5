// Stand-in for the ads SDK's ad listener: only the close of an interstitial is heard.
package com.google.android.gms.ads;

public interface AdListener {
    void onAdClosed();
}
