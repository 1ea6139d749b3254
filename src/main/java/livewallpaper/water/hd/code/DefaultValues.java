/*
 * Collects string keys and the default values paired with them for the background and name-text
 * settings. Each PREFS_ key except PREFS_UPDATE_RENDER has a matching df constant of the type its
 * setting uses.
 */
package livewallpaper.water.hd.code;

import android.graphics.Color;

import com.wellarex.livewallpaper.R;

public class DefaultValues {
    public final static String PREFS_UPDATE_RENDER = "UPDATE_RENDER";

    public final static String PREFS_NAME_STRING = "NAME_STRING";
    public final static String PREFS_NAME_ZOOM = "NAME_ZOOM";
    public final static String PREFS_NAME_POS_X = "NAME_POS_X";
    public final static String PREFS_NAME_POS_Y = "NAME_POS_Y";
    public final static String PREFS_NAME_SPACE = "NAME_SPACE";
    public final static String PREFS_NAME_COLOR = "NAME_COLOR";
    public final static String PREFS_NAME_ROTATE_X = "NAME_ROTATE_X";
    public final static String PREFS_NAME_ROTATE_Y = "NAME_ROTATE_Y";

    public final static String PREFS_BG_IMAGE = "BG_IMAGE";
    public final static String PREFS_BG_ZOOM = "BG_ZOOM";
    public final static String PREFS_BG_SPACE = "BG_SPACE";

    /**
     * The default background is a drawable id, not a path. It is the same id CreateData gives the
     * second background entry as its imgDrawable.
     */
    public final static int dfBgImage = R.drawable.background_org_2;
    public final static float dfBgZoom = 1.0f;
    public final static float dfBgSpace = 30.0f;

    public final static String dfNameString = "name";
    public final static float dfNameZoom = 1.0f;
    public final static float dfNamePosX = 500.0f;
    public final static float dfNamePosY = 500.0f;
    public final static float dfNameSpace = 0.01f;
    /**
     * Color.GREEN is a packed ARGB int, so the color default is an int. The zoom, position,
     * spacing and rotation defaults are floats.
     */
    public final static int dfNameColor = Color.GREEN;
    public final static float dfNameRotateX = 0.0f;
    public final static float dfNameRotateY = 0.0f;
}
