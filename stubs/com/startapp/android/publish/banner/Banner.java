/* Stand-in for the StartApp ad SDK (no ad network here): a blank banner view. */
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
	public Banner(Context context) {
		super(context);
	}
}
