/* Stand-in for the Rajawali 3D engine: a texture, holding its bitmap (nothing is uploaded to a GPU). */
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureInfo {
	private final Bitmap mTexture;

	public TextureInfo(Bitmap texture) {
		mTexture = texture;
	}
}
