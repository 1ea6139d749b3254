package livewallpaper.water.hd.code;

import android.content.Context;

/**
 * Kept by ListAppAdapter; the icons themselves are loaded by Glide.
 */
public class ImageLoader {
    public ImageLoader(Context context) {
    }
}
