/*
 * Draws the image clipped to a circle that fits the view's shorter side, then strokes a coloured
 * ring on the circle's edge; the paint and the clip path are built once and reused on every draw.
 */
package livewallpaper.water.hd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image in a circle inside a coloured ring.
 */
public class CircleImageView extends ImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The ring is 3 dp thick, so on a density-2 screen it is 6 px.
        mBorderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the ring's colour from a colour resource.
     */
    public void setBorderColorResource(int colorRes) {
        mBorderPaint.setColor(getResources().getColor(colorRes));
        invalidate();
    }

    public int getBorderColor() {
        return mBorderPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Pulling the radius in by half the stroke keeps the whole ring inside the view: a 100×80
        // px view with a 6 px stroke gets min(50, 40) - 3 = 37.
        float radius = Math.min(cx, cy) - mBorderPaint.getStrokeWidth() / 2;
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving before the clip and restoring after it leaves the ring unclipped, so its outer
        // half is not cut away.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, mBorderPaint);
    }
}
