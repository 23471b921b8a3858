/*
 * Stand-in for GeometricProgressView (net.bohush.geometricprogressview), which is not served
 * here. An indeterminate progress view: six dots on a hexagon whose brightness runs around the
 * ring while the view is shown.
 */
package net.bohush.geometricprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GeometricProgressView extends View {

    private static final int FIGURES = 6;
    private static final long FRAME_MS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public GeometricProgressView(Context context) {
        this(context, null);
    }

    public GeometricProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only the superclass, so none of the library's own XML attributes (figure
     * type, number of angles, colour) is read here, and each instance draws six white dots.
     */
    public GeometricProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float ring = size * 0.35f;
        float dot = size * 0.08f;
        for (int i = 0; i < FIGURES; i++) {
            double angle = 2 * Math.PI * i / FIGURES;
            int age = (step - i + FIGURES) % FIGURES;
            paint.setAlpha(255 - age * (200 / FIGURES));
            canvas.drawCircle(getWidth() / 2f + (float) (ring * Math.cos(angle)),
                    getHeight() / 2f + (float) (ring * Math.sin(angle)), dot, paint);
        }
        if (isShown()) {
            step = (step + 1) % FIGURES;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
