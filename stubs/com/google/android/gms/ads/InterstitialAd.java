/* Stand-in for Google's AdMob SDK (no ad network here): a full-screen ad that is never loaded. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private final AdLoader mLoader = new AdLoader();

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mLoader.mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mLoader.load();
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
