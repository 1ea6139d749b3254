/* Stand-in for Google's AdMob SDK (no ad network here): the callbacks of an ad load, empty by default. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
