/*
 * The crop screen's circular progress view: a white ring with a black arc over the share set by
 * setProgress (0..100), drawn from the top clockwise.
 */
package net.garvedex.videcrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * With a 3 dp stroke, half of it lies outside the path, so a 4 dp inset keeps the whole ring
     * inside the view.
     */
    private final float padding;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        padding = 4 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
    }

    /**
     * No clamping: 50 sweeps 180 degrees, and the value is drawn as given.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Set on each draw so the bounds follow size changes.
        arcBounds.set(padding, padding, getWidth() - padding, getHeight() - padding);
        paint.setColor(Color.WHITE);
        // The circle's radius comes from the width alone, while the arc follows both width and
        // height; they line up when the view is square.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - padding, paint);
        paint.setColor(Color.BLACK);
        // In Android angles 0 is three o'clock and sweeps run clockwise, so 270 starts at the top;
        // 25 sweeps 90 degrees.
        canvas.drawArc(arcBounds, 270, progress / 100f * 360, false, paint);
    }
}
