/* Stand-in for Google's AdMob SDK (no ad network here): a banner view that never gets an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private final AdLoader mLoader = new AdLoader();

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mLoader.mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mLoader.load();
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		mLoader.cancel();
	}
}
