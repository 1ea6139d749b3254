/* Stand-in for the Rajawali 3D engine: hands out a TextureInfo for each bitmap added. */
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureManager {

	public TextureInfo addTexture(Bitmap texture) {
		return new TextureInfo(texture);
	}
}
