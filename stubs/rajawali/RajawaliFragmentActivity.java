/*
 * Stand-in for the Rajawali 3D engine's activity: a support FragmentActivity whose content view
 * (mLayout) holds the GL surface (mSurfaceView). GLSurfaceView's own GL thread is never started;
 * a FrameDriver drives the renderer while the activity is resumed.
 */
package rajawali;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import rajawali.renderer.RajawaliRenderer;

public class RajawaliFragmentActivity extends FragmentActivity {
	protected GLSurfaceView mSurfaceView;
	protected FrameLayout mLayout;
	private FrameDriver mFrameDriver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSurfaceView = new GLSurfaceView(this);
		mLayout = new FrameLayout(this);
		mLayout.addView(mSurfaceView);
		setContentView(mLayout);
	}

	protected void setRenderer(RajawaliRenderer renderer) {
		mFrameDriver = new FrameDriver(renderer);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mFrameDriver != null) {
			mFrameDriver.start();
		}
	}

	@Override
	protected void onPause() {
		if (mFrameDriver != null) {
			mFrameDriver.stop();
		}
		super.onPause();
	}
}
