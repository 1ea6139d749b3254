/* Stand-in for Google's AdMob SDK (no ad network here): an ad request. */
package com.google.android.gms.ads;

public class AdRequest {
	/** The answer when no ad can be had. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
