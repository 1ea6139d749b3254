/*
 * Package-private helper of the AdView and InterstitialAd stand-ins (not part of the SDK): with no
 * ad network here, every load is answered later on the main thread, as a real load would be, with
 * "no fill" to the listener set by then.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoader {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	AdListener mListener;

	void load() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	void cancel() {
		mHandler.removeCallbacksAndMessages(null);
	}
}
