/* Stand-in for the Rajawali 3D engine (no registry serves its old "rajawali" package): a point or vector. */
package rajawali.math;

public class Number3D {
	public enum Axis {
		X, Y, Z
	}

	public float x;
	public float y;
	public float z;

	public Number3D() {
	}

	public Number3D(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
