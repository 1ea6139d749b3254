/* Stand-in for the Rajawali 3D engine: a light's power and position. */
package rajawali.lights;

import rajawali.math.Number3D;

public abstract class ALight {
	protected float mPower = 1;
	protected final Number3D mPosition = new Number3D();

	public void setPower(float power) {
		mPower = power;
	}

	public void setPosition(float x, float y, float z) {
		mPosition.x = x;
		mPosition.y = y;
		mPosition.z = z;
	}
}
