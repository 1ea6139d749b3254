/* Stand-in for the Rajawali 3D engine: a turn about one axis. */
package rajawali.animation;

import rajawali.math.Number3D;

public class RotateAnimation3D extends Animation3D {
	protected final Number3D.Axis mAxis;
	protected final float mDegrees;

	public RotateAnimation3D(Number3D.Axis axis, float degrees) {
		mAxis = axis;
		mDegrees = degrees;
	}
}
