/*
 * Stand-in for the Rajawali 3D engine's GL thread: creates the renderer's surface once, then calls
 * onDrawFrame at the renderer's frame rate on the main thread while started.
 */
package rajawali;

import android.os.Handler;
import android.os.Looper;

import rajawali.renderer.RajawaliRenderer;

public class FrameDriver implements Runnable {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final RajawaliRenderer mRenderer;
	private boolean mSurfaceCreated;

	public FrameDriver(RajawaliRenderer renderer) {
		mRenderer = renderer;
	}

	public void start() {
		if (!mSurfaceCreated) {
			mSurfaceCreated = true;
			mRenderer.onSurfaceCreated(null, null);
		}
		stop();
		mHandler.post(this);
	}

	public void stop() {
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		mRenderer.onDrawFrame(null);
		mHandler.postDelayed(this, 1000 / mRenderer.getFrameRate());
	}
}
