// Stand-in for the ad service's listener (no registry serves the ad SDK).
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the SDK's listener also has onAdClosed, onAdFailedToLoad and others.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
