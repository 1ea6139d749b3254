package livewallpaper.water.hd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The clickable container of a settings or app row.
 */
public class RippleView extends LinearLayout {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
