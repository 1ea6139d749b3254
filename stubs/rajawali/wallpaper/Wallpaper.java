/*
 * Stand-in for the Rajawali 3D engine's wallpaper service: each WallpaperEngine drives its
 * renderer as the engine's GL thread would, creating the surface once and drawing frames at the
 * renderer's frame rate while the wallpaper is visible.
 */
package rajawali.wallpaper;

import android.service.wallpaper.WallpaperService;

import rajawali.FrameDriver;
import rajawali.renderer.RajawaliRenderer;

public abstract class Wallpaper extends WallpaperService {

	protected class WallpaperEngine extends Engine {
		private final FrameDriver mFrameDriver;

		public WallpaperEngine(RajawaliRenderer renderer) {
			mFrameDriver = new FrameDriver(renderer);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				mFrameDriver.start();
			} else {
				mFrameDriver.stop();
			}
		}

		@Override
		public void onDestroy() {
			mFrameDriver.stop();
			super.onDestroy();
		}
	}
}
