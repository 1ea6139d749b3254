/*
 * Robolectric tests of what SettingsActivity writes to the "PrefsWater" preferences and shows on
 * screen. setUp opens the preferences before any activity exists and each test then calls launch,
 * so a test can seed a value first. The tests tap switches, rows, dialog items, grid cells and
 * menu items, then check the saved value and the views. ShadowDialog keeps its latest dialog
 * between calls, so the tests reset it before relying on it.
 */
package com.wellarex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private SettingsActivity activity;
	private SharedPreferences water;

	@Before
	public void setUp() {
		// Opened before launch so a test can write a starting value for the activity to read, as
		// tappingBackgroundSavesItsPath does.
		water = RuntimeEnvironment.getApplication().getSharedPreferences("PrefsWater", Context.MODE_PRIVATE);
	}

	private void launch() {
		activity = Robolectric.buildActivity(SettingsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
		// Runs tasks the activity posted while being created, so views, adapters and defaults are
		// in place before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void firstOpenWritesDefaultsAndShowsRows() {
		launch();
		// Each fallback passed to a getter differs from the expected value (null, false, -1), so
		// these pass only if the activity wrote the keys on first open.
		assertEquals("", water.getString("PrefsWaterBackgroundStr", null));
		assertTrue(water.getBoolean("PrefsWaterDrop", false));
		assertTrue(water.getBoolean("PrefsWaterDragging", false));
		assertEquals(1, water.getInt("PrefsWaterDropTime", -1));
		assertEquals(1, water.getInt("PrefsWaterDropRain", -1));
		assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(5, ((GridView) activity.findViewById(R.id.grv_list_background)).getAdapter().getCount());
		assertTrue(((SwitchCompat) activity.findViewById(R.id.btn_water_drop)).isChecked());
		assertEquals("Normal", text(R.id.txv_value_time));
		assertEquals("Normal", text(R.id.txv_value_rain));
		assertEquals(5, ((LinearLayout) activity.findViewById(R.id.lnr_more_app)).getChildCount());
	}

	@Test
	public void switchesSaveAndDropsOffDisablesRain() {
		launch();
		((SwitchCompat) activity.findViewById(R.id.btn_dragging)).setChecked(false);
		// Read right after setChecked with no looper idle, so the change listener must write the
		// preference itself.
		assertFalse(water.getBoolean("PrefsWaterDragging", true));
		((SwitchCompat) activity.findViewById(R.id.btn_water_drop)).setChecked(false);
		assertFalse(water.getBoolean("PrefsWaterDrop", true));
		int disabled = activity.getResources().getColor(R.color.text_color_disable);
		assertEquals(disabled, ((TextView) activity.findViewById(R.id.txv_title_rain)).getCurrentTextColor());
		assertEquals(disabled, ((TextView) activity.findViewById(R.id.txv_value_rain)).getCurrentTextColor());
		// Clears any earlier dialog, so the null below proves this tap on the rain row opened none
		// while drops are off.
		ShadowDialog.reset();
		activity.findViewById(R.id.rpv_rain).performClick();
		assertNull(ShadowDialog.getLatestDialog());
	}

	/**
	 * Taps a row, expects it to open an AlertDialog, and clicks the list item at index which,
	 * using which as both position and id; a row that opens no dialog ends in a
	 * NullPointerException at getListView.
	 */
	private void choose(int rowId, int which) {
		ShadowDialog.reset();
		activity.findViewById(rowId).performClick();
		ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		options.performItemClick(null, which, which);
	}

	@Test
	public void timeAndRainDialogsSaveTheChoice() {
		launch();
		// Index 2 is saved as 2 and shown as "Fast", and index 0 below as 0 and "Little", so the
		// saved value is the list index.
		choose(R.id.rpv_time, 2);
		assertEquals(2, water.getInt("PrefsWaterDropTime", -1));
		assertEquals("Fast", text(R.id.txv_value_time));
		choose(R.id.rpv_rain, 0);
		assertEquals(0, water.getInt("PrefsWaterDropRain", -1));
		assertEquals("Little", text(R.id.txv_value_rain));
	}

	@Test
	public void tappingBackgroundSavesItsPath() {
		// Seeded so the empty string expected below can only come from the tap overwriting it.
		water.edit().putString("PrefsWaterBackgroundStr", "content://old").commit();
		launch();
		GridView grid = (GridView) activity.findViewById(R.id.grv_list_background);
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		assertEquals("", water.getString("PrefsWaterBackgroundStr", null));
	}

	@Test
	public void appRowOpensStoreAfterDelayAndIgnoresTapsBetween() {
		launch();
		LinearLayout apps = (LinearLayout) activity.findViewById(R.id.lnr_more_app);
		// Two taps on different rows before any time passes: nothing starts yet, and after 500 ms
		// only the first row's store page opens; the final null shows the second tap queued
		// nothing.
		apps.getChildAt(1).findViewById(R.id.rpv_wrap).performClick();
		apps.getChildAt(2).findViewById(R.id.rpv_wrap).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Advances the main looper's clock by 500 ms and runs the delayed tasks that fall due, so
		// the activity's delay must be at most 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("market://details?id=com.livewallpaper.tiger", shadowOf(activity).getNextStartedActivity().getDataString());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuRatesSharesAndGoesUp() {
		launch();
		shadowOf(activity).clickMenuItem(R.id.action_rate);
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent, whose text must end with the Play Store web
		// link for this package.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}
}
