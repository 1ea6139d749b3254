/*
 * Stand-in for the StartApp ad SDK (no ad network here): shows nothing, and counts the ads it was
 * asked to show and the back presses it saw.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	private int mShowCount;
	private int mBackPressCount;

	public StartAppAd(Context context) {
	}

	public boolean showAd() {
		mShowCount++;
		return false;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
		mBackPressCount++;
	}

	public int getShowCount() {
		return mShowCount;
	}

	public int getBackPressCount() {
		return mBackPressCount;
	}
}
