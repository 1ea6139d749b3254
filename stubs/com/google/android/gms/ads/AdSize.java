/* Stand-in for Google's AdMob SDK (no ad network here): a banner size. */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
