/* Stand-in for the Rajawali 3D engine: a light shining along one direction. */
package rajawali.lights;

import rajawali.math.Number3D;

public class DirectionalLight extends ALight {
	protected final Number3D mDirection;

	public DirectionalLight(float xDir, float yDir, float zDir) {
		mDirection = new Number3D(xDir, yDir, zDir);
	}
}
