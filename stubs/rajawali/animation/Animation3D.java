/* Stand-in for the Rajawali 3D engine: an animation's settings; nothing moves without a GL thread. */
package rajawali.animation;

import rajawali.BaseObject3D;

public abstract class Animation3D {
	protected long mDuration;
	protected int mRepeatCount;
	protected BaseObject3D mTransformable3D;
	protected boolean mStarted;

	public void setDuration(long duration) {
		mDuration = duration;
	}

	public void setRepeatCount(int repeatCount) {
		mRepeatCount = repeatCount;
	}

	public void setTransformable3D(BaseObject3D transformable3D) {
		mTransformable3D = transformable3D;
	}

	public void start() {
		mStarted = true;
	}
}
