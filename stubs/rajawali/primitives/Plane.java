/* Stand-in for the Rajawali 3D engine: a flat rectangle in the x-y plane, centred on the origin. */
package rajawali.primitives;

import rajawali.BaseObject3D;

public class Plane extends BaseObject3D {

	public Plane(float width, float height, int segmentsW, int segmentsH) {
		super(new float[] { -width / 2, -height / 2, 0, width / 2, height / 2, 0 });
	}
}
