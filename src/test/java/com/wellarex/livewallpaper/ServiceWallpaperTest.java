/*
 * Runs the wallpaper service's engine under Robolectric with seeded preferences and checks the
 * scene it builds. It also checks that a settings change reaches the engine only once
 * SettingActivity closes, and that the service's metadata names SettingActivity as its settings
 * screen.
 */
package com.wellarex.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServiceWallpaperTest {

	@Test
	public void wallpaperBuildsSavedSceneAndReloadsWhenSettingsClose() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putString("NAME_STRING", "abc").putInt("NAME_COLOR", Color.BLUE).putFloat("NAME_POS_X", 700)
				.putFloat("NAME_ROTATE_X", 30).putFloat("NAME_ROTATE_Y", 60)
				.putFloat("BG_ZOOM", 1.25f).putInt("BG_IMAGE", R.drawable.background_org_4).commit();

		WallpaperService service = Robolectric.setupService(ServiceWallpaper.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onVisibilityChanged(true);
		SettingActivityTest.nextFrames();
		// The engine's renderer is private, so reflection reads it to inspect the scene.
		Renderer renderer = ReflectionHelpers.getField(engine, "mRenderer");
		// abc gives three letter children.
		assertEquals(3, renderer.mBaseObject.getNumChildren());
		assertEquals(Color.BLUE, renderer.mListObject.get(2).getColor());
		// Saved positions map as value/100 - 5, so 700 gives x 2.
		assertEquals(2f, renderer.mBaseObject.getX(), 1e-6);
		assertEquals(30f, renderer.mBaseObject.getRotX(), 0);
		assertEquals(60f, renderer.mBaseObject.getRotY(), 0);
		assertEquals(1.25f, renderer.mBackground.getScale(), 0);
		// Only the saved background's texture is attached.
		assertEquals(1, renderer.mBackground.getTextureInfoList().size());

		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
		((SeekBar) settings.get().findViewById(R.id.sbrPosNameX)).setProgress(300);
		SettingActivityTest.nextFrames();
		// While settings stay open, the engine keeps its old scene; the seek bar only saved 300.
		assertEquals(2f, renderer.mBaseObject.getX(), 1e-6);
		settings.pause().stop().destroy();
		SettingActivityTest.nextFrames();
		// Closing flips UPDATE_RENDER, the engine reloads, and 300 becomes x -2.
		assertEquals(-2f, renderer.mBaseObject.getX(), 1e-6);
	}

	@Test
	public void wallpaperNamesSettingActivityAsItsSettings() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// GET_META_DATA loads the wallpaper XML that WallpaperInfo parses; the constructor throws
		// if it is missing or malformed.
		ResolveInfo info = pm.resolveService(new Intent(WallpaperService.SERVICE_INTERFACE)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName()), PackageManager.GET_META_DATA);
		WallpaperInfo wallpaper = new WallpaperInfo(RuntimeEnvironment.getApplication(), info);
		assertEquals(SettingActivity.class.getName(), wallpaper.getSettingsActivity());
	}
}
