/*
 * Creates one engine per request, each owning a fresh Renderer and listening to the app's default
 * shared preferences from construction until onDestroy, where the listener is removed before the
 * base teardown runs.
 */
package com.wellarex.livewallpaper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import livewallpaper.water.hd.code.DefaultValues;

import rajawali.wallpaper.Wallpaper;

/**
 * The live wallpaper. Each engine runs a Renderer and reloads every saved value when
 * SettingActivity flips UPDATE_RENDER on closing.
 */
public class ServiceWallpaper extends Wallpaper {

	@Override
	public Engine onCreateEngine() {
		return new RendererEngine(new Renderer(this));
	}

	private class RendererEngine extends WallpaperEngine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		private final Renderer mRenderer;
		private final SharedPreferences mPreferences;

		RendererEngine(Renderer renderer) {
			super(renderer);
			mRenderer = renderer;
			mPreferences = PreferenceManager.getDefaultSharedPreferences(ServiceWallpaper.this);
			mPreferences.registerOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefers, String key) {
			// Only the key is checked, never its value: SettingActivity alternates it between true
			// and false, so every close counts as a change and triggers a reload.
			if (DefaultValues.PREFS_UPDATE_RENDER.equals(key)) {
				mRenderer.updateRenderer();
			}
		}

		@Override
		public void onDestroy() {
			mPreferences.unregisterOnSharedPreferenceChangeListener(this);
			super.onDestroy();
		}
	}
}
