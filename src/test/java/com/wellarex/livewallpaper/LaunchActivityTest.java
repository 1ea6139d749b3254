/*
 * Drives the home screen under Robolectric: it launches the activity with async work run inline,
 * taps rows of the settings and apps lists, and reads the intents it starts, the dialogs it shows
 * and the counts its ad object keeps. The static helpers are shared with AppListTest. Fallback
 * paths are reached by switching on activity checking and registering fake activities in the
 * package manager, so an intent starts only when something resolves it.
 */
package com.wellarex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import livewallpaper.water.hd.code.Singleton;
import livewallpaper.water.hd.view.CircleImageView;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
	private static final String PACKAGE = "com.wellarex.livewallpaper";

	@Before
	public void runTasksInline() {
		// Inline execution lets downloads and list loading complete inside the launch helper's
		// looper idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Each test starts as a new process would, with no ad shown yet.
		ReflectionHelpers.setStaticField(Singleton.class, "mInstance", null);
	}

	static LaunchActivity launch() {
		// setup() runs create, start, resume and visible; idling afterwards delivers anything
		// posted to the main thread during start-up.
		ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** Runs the main looper until done: Glide decodes on its own threads. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Gives up after at most 200 rounds, which is 4 s of looper time and about 2 s of real
		// sleep; the caller asserts afterwards, so a timeout shows up as a failed assertion.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
	}

	static void clickRow(android.app.Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// The id passed equals the position, so a listener reading either sees the same index; the
		// row is a fresh adapter view, not one on screen.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static String nextStartedUri(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private static StartAppAd startAppAd(LaunchActivity activity) {
		// Reads the activity's private ad field to get the show and back-press counts it records.
		return ReflectionHelpers.getField(activity, "startAppAd");
	}

	@Test
	public void opensWithTitleRowsAppsAndFallbackBanner() throws InterruptedException {
		LaunchActivity activity = launch();
		assertEquals(activity.getString(R.string.app_name),
				((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle());

		ImageView backdrop = (ImageView) activity.findViewById(R.id.backdrop);
		// Glide loads the header image off the main thread, so the test waits for a drawable
		// before checking.
		idleUntil(() -> backdrop.getDrawable() != null);
		assertTrue(backdrop.getDrawable() != null);

		ListView settings = (ListView) activity.findViewById(R.id.lsv_setting);
		// Each entry pairs title, description and ring colour in list order: set wallpaper,
		// settings, rate, more apps.
		assertEquals(4, settings.getAdapter().getCount());
		int[][] rows = { { R.string.title_set_wallpapger, R.string.desc_set_wallpapger, R.color.set_wall_color },
				{ R.string.title_setting, R.string.desc_setting, R.color.setting_color },
				{ R.string.title_rate, R.string.desc_rate, R.color.rate_color },
				{ R.string.title_more_app, R.string.desc_more_app, R.color.more_color } };
		for (int i = 0; i < rows.length; i++) {
			View row = settings.getAdapter().getView(i, null, settings);
			assertEquals(activity.getString(rows[i][0]), ((TextView) row.findViewById(R.id.txv_name)).getText().toString());
			assertEquals(activity.getString(rows[i][1]), ((TextView) row.findViewById(R.id.txv_desc)).getText().toString());
			assertEquals(activity.getResources().getColor(rows[i][2]),
					((CircleImageView) row.findViewById(R.id.img_icon)).getBorderColor());
		}

		ListView apps = (ListView) activity.findViewById(R.id.lsv_moreapp);
		// No server is started here, so the download fails and the five built-in apps show.
		assertEquals(5, apps.getAdapter().getCount());
		View first = apps.getAdapter().getView(0, null, apps);
		assertEquals("River Live Wallpaper", ((TextView) first.findViewById(R.id.txv_name)).getText().toString());

		LinearLayout ads = (LinearLayout) activity.findViewById(R.id.lrn_ads_admob);
		// The ad container holds exactly one banner view.
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof Banner);
	}

	@Test
	public void setWallpaperAsksForThisServiceThenFallsBack() throws Exception {
		LaunchActivity activity = launch();
		clickRow(activity, R.id.lsv_setting, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		ComponentName service = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(PACKAGE + ".ServiceWallpaper", service.getClassName());
		// Throws when the manifest declares no such service, which fails the test.
		activity.getPackageManager().getServiceInfo(service, 0);

		// Any result coming back from the preview counts one ad show.
		shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_OK, null);
		assertEquals(1, startAppAd(activity).getShowCount());

		// No activity takes the preview: the chooser, then nothing (dialog 0).
		Application app = activity.getApplication();
		// With checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException as on a device, which exposes the activity's fallback order.
		shadowOf(app).checkActivities(true);
		ComponentName chooser = new ComponentName(PACKAGE, "Chooser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter choose = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		choose.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, choose);
		clickRow(activity, R.id.lsv_setting, 0);
		// The preview is now unresolved, so the chooser, which does resolve, is started instead.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		shadowOf(app.getPackageManager()).removeActivity(chooser);
		clickRow(activity, R.id.lsv_setting, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void settingsRowOpensSettingActivityAndReturningShowsAd() {
		LaunchActivity activity = launch();
		clickRow(activity, R.id.lsv_setting, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("setting_name", false));
		// Even a cancelled return from settings shows an ad.
		shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_CANCELED, null);
		assertEquals(1, startAppAd(activity).getShowCount());
	}

	@Test
	public void rateRowStopsPromptAndOpensStoreWithFallbacks() {
		LaunchActivity activity = launch();
		clickRow(activity, R.id.lsv_setting, 2);
		// Tapping rate records the store visit, the same flag that stops the rating prompt.
		assertTrue(activity.getSharedPreferences("PrefsVisit", Context.MODE_PRIVATE).getBoolean("PrefsVisitAlert", false));
		assertEquals("market://details?id=" + PACKAGE, nextStartedUri(activity));

		Application app = activity.getApplication();
		shadowOf(app).checkActivities(true);
		clickRow(activity, R.id.lsv_setting, 2);
		// With no store app the market link fails; nothing starts and a toast asks for the market
		// app.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Please install the market app.", ShadowToast.getTextOfLatestToast());

		ComponentName browser = new ComponentName(PACKAGE, "Browser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
		https.addCategory(Intent.CATEGORY_DEFAULT);
		https.addDataScheme("https");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, https);
		clickRow(activity, R.id.lsv_setting, 2);
		// Once a browser handles https, the store's web page opens instead.
		assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, nextStartedUri(activity));
	}

	@Test
	public void moreAppsRowAndListedAppOpenTheirStorePages() {
		LaunchActivity activity = launch();
		clickRow(activity, R.id.lsv_setting, 3);
		// The more-apps row opens the developer's store page, and the app in position 4 opens its
		// own details page.
		assertEquals("market://developer?id=Example+Labs", nextStartedUri(activity));
		clickRow(activity, R.id.lsv_moreapp, 4);
		assertEquals("market://details?id=com.livewallpaper.coralreef", nextStartedUri(activity));
	}

	@Test
	public void ratePromptComesOnSecondLaunchThenEveryThird() {
		// Launch one shows no prompt and launch two shows it.
		assertNull(launchAndGetPrompt());
		AlertDialog prompt = launchAndGetPrompt();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.desc_rate),
				((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
		// After the negative button, launches three and four stay quiet and launch five prompts
		// again.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertNull(launchAndGetPrompt());
		assertNull(launchAndGetPrompt());
		// After the neutral button, launches six to eight show nothing, including launch eight,
		// where the every-third schedule would have fallen.
		launchAndGetPrompt().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		for (int i = 0; i < 3; i++) {
			assertNull(launchAndGetPrompt());
		}
	}

	@Test
	public void ratePromptOkRatesTheApp() {
		launchAndGetPrompt();
		launchAndGetPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets any work posted by the button click finish before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences visits = RuntimeEnvironment.getApplication().getSharedPreferences("PrefsVisit", Context.MODE_PRIVATE);
		assertTrue(visits.getBoolean("PrefsVisitAlert", false));
		assertEquals("market://details?id=" + PACKAGE,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		assertNull(launchAndGetPrompt());
	}

	private static AlertDialog launchAndGetPrompt() {
		// Clearing the dialog record first makes getLatestDialog null when this launch shows no
		// prompt.
		ShadowDialog.reset();
		launch();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void backAndHomeFinish() {
		LaunchActivity activity = launch();
		activity.onBackPressed();
		// Back is passed to the ad once, and the activity finishes.
		assertEquals(1, startAppAd(activity).getBackPressCount());
		assertTrue(activity.isFinishing());

		LaunchActivity other = launch();
		Toolbar toolbar = (Toolbar) other.findViewById(R.id.toolbar);
		View navButton = null;
		// The navigation button has no id, so it is found as the ImageButton child whose drawable
		// is the toolbar's navigation icon.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
				navButton = child;
			}
		}
		assertTrue(navButton != null && navButton.isShown());
		navButton.performClick();
		assertTrue(other.isFinishing());
	}
}
