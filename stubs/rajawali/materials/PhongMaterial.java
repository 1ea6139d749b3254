/* Stand-in for the Rajawali 3D engine: a lit, shiny material. */
package rajawali.materials;

public class PhongMaterial extends AMaterial {
	protected float mShininess;
	protected boolean mUseColor;

	public void setShininess(float shininess) {
		mShininess = shininess;
	}

	public void setUseColor(boolean useColor) {
		mUseColor = useColor;
	}
}
