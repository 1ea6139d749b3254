/* Stand-in for the Rajawali 3D engine: an object's vertices and the box that bounds them. */
package rajawali;

import rajawali.math.Number3D;

/**
 * Bounds the x, y, z triples once, at construction; fewer than three values leave both corners at
 * zero.
 */
public class Geometry3D {
	private final BoundingBox mBoundingBox;

	public Geometry3D(float[] vertices) {
		mBoundingBox = new BoundingBox(vertices);
	}

	public BoundingBox getBoundingBox() {
		return mBoundingBox;
	}

	public static class BoundingBox {
		private final Number3D mMin = new Number3D();
		private final Number3D mMax = new Number3D();

		BoundingBox(float[] vertices) {
			if (vertices.length < 3) {
				return;
			}
			mMin.x = mMax.x = vertices[0];
			mMin.y = mMax.y = vertices[1];
			mMin.z = mMax.z = vertices[2];
			for (int i = 3; i + 2 < vertices.length; i += 3) {
				mMin.x = Math.min(mMin.x, vertices[i]);
				mMax.x = Math.max(mMax.x, vertices[i]);
				mMin.y = Math.min(mMin.y, vertices[i + 1]);
				mMax.y = Math.max(mMax.y, vertices[i + 1]);
				mMin.z = Math.min(mMin.z, vertices[i + 2]);
				mMax.z = Math.max(mMax.z, vertices[i + 2]);
			}
		}

		public Number3D getMin() {
			return mMin;
		}

		public Number3D getMax() {
			return mMax;
		}
	}
}
