/*
 * Starts the app's launcher activity under Robolectric and prints its home screen. The launch
 * intent comes from the package manager and its class is loaded by name. The main looper is then
 * pumped for about three seconds before the toolbar title, both lists and the ad view's class are
 * printed.
 */
package com.wellarex.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on Robolectric as a launcher would (mvn -B test -Dtest=StartApp) and prints the
 * home screen. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> home = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(home, launcher).setup().get();
		// The app list downloads in the background; give it a few seconds.
		for (int i = 0; i < 30; i++) {
			// Sleeping lets background threads progress, and idle then runs what they posted to
			// the main looper; 30 rounds of 100 ms give about 3 s.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Started " + activity.getLocalClassName() + ": "
				+ ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle());
		print(activity, R.id.lsv_setting);
		print(activity, R.id.lsv_moreapp);
		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.lrn_ads_admob);
		System.out.println("Ad banner: " + ads.getChildAt(0).getClass().getName());
	}

	/**
	 * Builds each row through the adapter with no recycled view and prints its name, plus its
	 * description when the row has one.
	 */
	private static void print(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView desc = (TextView) row.findViewById(R.id.txv_desc);
			System.out.println("  " + ((TextView) row.findViewById(R.id.txv_name)).getText()
					+ (desc != null ? " - " + desc.getText() : ""));
		}
	}
}
