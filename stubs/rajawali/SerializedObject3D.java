/* Stand-in for the Rajawali 3D engine: the model data that a serialized model file holds. */
package rajawali;

import java.io.Serializable;

public class SerializedObject3D implements Serializable {
	private static final long serialVersionUID = 1L;

	private final float[] mVertices;

	/**
	 * @param vertices x, y, z of each vertex in turn
	 */
	public SerializedObject3D(float[] vertices) {
		mVertices = vertices;
	}

	public float[] getVertices() {
		return mVertices;
	}
}
