/*
 * Opens SettingActivity under Robolectric against the default shared preferences. It checks that
 * each control saves its preference and updates the activity's own renderer, that tabs and pager
 * follow each other, and that closing toggles UPDATE_RENDER. Tests seed preferences before opening
 * so the activity starts from them, and nextFrames lets queued renderer work run.
 */
package com.wellarex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TabHost;

import com.larswerkman.holocolorpicker.ColorPicker;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import rajawali.BaseObject3D;
import rajawali.materials.TextureInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private SharedPreferences prefs;
	private ActivityController<SettingActivity> controller;
	private SettingActivity activity;
	private Renderer renderer;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private void open() {
		controller = Robolectric.buildActivity(SettingActivity.class).setup();
		activity = controller.get();
		// The preview renderer is private; reading it lets tests inspect the scene directly.
		renderer = ReflectionHelpers.getField(activity, "mRenderer");
		nextFrames();
	}

	static void nextFrames() {
		// Advancing looper time, not only idling, also runs work posted with a delay of up to 100
		// ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private int borderColor(GridView grid, int position) {
		View border = grid.getAdapter().getView(position, null, grid).findViewById(R.id.view_border);
		// The border view's fill colour marks selection, and white means not selected.
		return ((GradientDrawable) border.getBackground()).getColor().getDefaultColor();
	}

	private SeekBar bar(int id) {
		return (SeekBar) activity.findViewById(id);
	}

	@Test
	public void opensFullScreenWithLiveRendererAndTabsInStepWithPager() {
		open();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		// The default text, name, gives four letter objects.
		assertEquals(4, renderer.mListObject.size());

		TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Changing the tab moves the pager, and moving the pager moves the tab back.
		tabs.setCurrentTab(1);
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0, false);
		nextFrames();
		assertEquals(0, tabs.getCurrentTab());
	}

	@Test
	public void backgroundTabPicksImageZoomAndSpace() {
		prefs.edit().putFloat("BG_ZOOM", 0.75f).commit();
		open();
		GridView grid = (GridView) activity.findViewById(R.id.grv_list_background);
		int plain = activity.getResources().getColor(android.R.color.white);
		// With no image saved, position 1 starts selected and the rest are white.
		assertTrue(borderColor(grid, 1) != plain);
		assertEquals(plain, borderColor(grid, 0));

		TextureInfo before = renderer.mBackgroundTexture;
		// Picking item 3 saves background_org_4, moves the highlight and, after a frame, swaps the
		// texture.
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		assertEquals(R.drawable.background_org_4, prefs.getInt("BG_IMAGE", 0));
		assertTrue(borderColor(grid, 3) != plain);
		assertEquals(plain, borderColor(grid, 1));
		nextFrames();
		assertNotSame(before, renderer.mBackgroundTexture);
		assertEquals(1, renderer.mBackground.getTextureInfoList().size());
		assertTrue(renderer.mBackground.getTextureInfoList().contains(renderer.mBackgroundTexture));
		// The texture manager holds only the new texture, so the old one was removed rather than
		// kept alongside it.
		List<TextureInfo> managed = ReflectionHelpers.getField(ReflectionHelpers.getField(renderer, "mTextureManager"), "mTextureInfoList");
		assertEquals(Arrays.asList(renderer.mBackgroundTexture), managed);

		// Progress is zoom times 100: saved 0.75 shows as 75, and 150 sets 1.5.
		assertEquals(75, bar(R.id.sbrZoomBackground).getProgress());
		bar(R.id.sbrZoomBackground).setProgress(150);
		assertEquals(1.5f, prefs.getFloat("BG_ZOOM", 0), 0);
		assertEquals(1.5f, renderer.mBackground.getScale(), 0);
		bar(R.id.sbrSpaceBackground).setProgress(40);
		assertEquals(40f, prefs.getFloat("BG_SPACE", 0), 0);
		// Space is saved as given and applied as negative z, so 40 puts the background at z -40.
		assertEquals(-40f, renderer.mBackground.getZ(), 0);
	}

	@Test
	public void nameTabRebuildsLettersAndMovesThem() {
		prefs.edit().putFloat("NAME_SPACE", 0.2f).commit();
		open();
		EditText name = (EditText) activity.findViewById(R.id.edtName);
		assertEquals("name", name.getText().toString());
		name.setText("Zo7");
		// Entering a digit empties the field.
		assertEquals("", name.getText().toString());
		name.setText("Zo\u00e9e");
		assertTrue(name.requestFocus());
		// The name is saved when the field loses focus.
		name.clearFocus();
		assertEquals("Zo\u00e9e", prefs.getString("NAME_STRING", null));
		nextFrames();
		// z, o and e have models; the accented letter has none and is skipped.
		assertEquals(3, renderer.mBaseObject.getNumChildren());
		// Letters are 0.8 wide, plus the saved space of 0.2, so the centres sit at -1, 0 and 1.
		assertLetterCentres(0.8f + 0.2f);

		bar(R.id.sbrSpaceName).setProgress(50);
		nextFrames();
		// Progress 50 sets space 0.5, so the centres move to -1.3, 0 and 1.3.
		assertLetterCentres(0.8f + 0.5f);

		bar(R.id.sbrZoomName).setProgress(150);
		bar(R.id.sbrRotateNameX).setProgress(90);
		bar(R.id.sbrRotateNameY).setProgress(45);
		bar(R.id.sbrPosNameX).setProgress(600);
		bar(R.id.sbrPosNameY).setProgress(300);
		BaseObject3D name3d = renderer.mBaseObject;
		assertEquals(1.5f, name3d.getScale(), 1e-6);
		assertEquals(90f, name3d.getRotX(), 0);
		assertEquals(45f, name3d.getRotY(), 0);
		// Position progress maps as value/100 - 5: 600 gives x 1 and 300 gives y -2.
		assertEquals(1f, name3d.getX(), 1e-6);
		assertEquals(-2f, name3d.getY(), 1e-6);

		((ColorPicker) activity.findViewById(R.id.picker)).setNewCenterColor(Color.RED);
		// The picker's centre colour is saved at once and reaches every letter after a frame.
		assertEquals(Color.RED, prefs.getInt("NAME_COLOR", 0));
		nextFrames();
		for (BaseObject3D letter : renderer.mListObject) {
			assertEquals(Color.RED, letter.getColor());
		}
	}

	/** Three letters 0.8 wide, centred on x = 0, their centres one step apart. */
	private void assertLetterCentres(float step) {
		for (int i = 0; i < 3; i++) {
			// Letter i is centred at (i - 1) × step, so the middle letter stays at 0.
			assertEquals((i - 1) * step, renderer.mListObject.get(i).getPosition().x, 1e-5);
		}
	}

	@Test
	public void closingFlipsUpdateRender() {
		open();
		controller.pause().stop().destroy();
		// The first close sets the flag true and the second sets it false, so every close is a
		// change that listeners see.
		assertTrue(prefs.getBoolean("UPDATE_RENDER", false));
		open();
		controller.pause().stop().destroy();
		assertTrue(!prefs.getBoolean("UPDATE_RENDER", true));
	}
}
