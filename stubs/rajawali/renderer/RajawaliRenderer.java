/*
 * Stand-in for the Rajawali 3D engine's renderer: it holds the scene (camera, children, textures)
 * and runs initScene once when the surface is created. No OpenGL here: onDrawFrame draws nothing,
 * and RajawaliFragmentActivity or Wallpaper call the surface and frame methods as a GL thread would.
 */
package rajawali.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.materials.TextureManager;

public class RajawaliRenderer implements GLSurfaceView.Renderer {
	protected Context mContext;
	protected Camera mCamera = new Camera();
	protected TextureManager mTextureManager = new TextureManager();
	protected GLSurfaceView mSurfaceView;
	protected final List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	private int mFrameRate = 60;
	private boolean mSceneInitialized;

	public RajawaliRenderer(Context context) {
		mContext = context;
	}

	protected void initScene() {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!mSceneInitialized) {
			mSceneInitialized = true;
			initScene();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 glUnused) {
	}

	public void addChild(BaseObject3D child) {
		mChildren.add(child);
	}

	public void setFrameRate(int frameRate) {
		mFrameRate = frameRate;
	}

	public int getFrameRate() {
		return mFrameRate;
	}

	public void setSurfaceView(GLSurfaceView surfaceView) {
		mSurfaceView = surfaceView;
	}
}
